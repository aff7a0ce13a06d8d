/*
 * Forwards each change of the sex radio group to the activity, passing the checked button's id
 * unchanged so the activity decides which sex it stands for.
 */
package app.ui.animal.gallery;

import android.widget.RadioGroup;

import com.elteren.aim.presentation.animal.activity.UpdateAnimalActivity;

public final class GenderCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final UpdateAnimalActivity activity;

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        int defaultInt = UpdateAnimalActivity.DEFAULT_INT;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "this$0");
        // A cleared group reports -1 here, and that is passed on too.
        this.activity.selectSex(checkedId);
    }

    public GenderCheckedListener(UpdateAnimalActivity updateAnimalActivity) {
        this.activity = updateAnimalActivity;
    }
}
