/*
 * Passes each selection change in the animal registration radio group straight to the activity's
 * updateSex as the checked view id.
 */
package app.herd.activity.observer;

import android.widget.RadioGroup;

import com.elteren.aim.presentation.herd.activity.RegisterAnimalActivity;

public final class AnimalCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final RegisterAnimalActivity activity;

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        int noValue = RegisterAnimalActivity.NO_VALUE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "this$0");
        // No mapping happens here; updateSex receives the raw id, which RadioGroup reports as -1
        // when the selection is cleared.
        this.activity.updateSex(checkedId);
    }

    public AnimalCheckedChangeListener(RegisterAnimalActivity registerAnimalActivity) {
        this.activity = registerAnimalActivity;
    }
}
