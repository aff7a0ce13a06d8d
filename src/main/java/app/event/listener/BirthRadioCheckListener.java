/*
 * Forwards every checked radio button id, unmapped, to the activity's setSex, which decides how an
 * id maps to a sex.
 */
package app.event.listener;

import android.widget.RadioGroup;

import com.elteren.aim.presentation.event.activity.BirthAnimalActivity;

final public class BirthRadioCheckListener implements RadioGroup.OnCheckedChangeListener {

    final private BirthAnimalActivity activity;

    public BirthRadioCheckListener(BirthAnimalActivity activity){
        this.activity = activity;
    }

    @Override
    final public void onCheckedChanged(RadioGroup group, int checkedId) {
        BirthAnimalActivity activity = this.activity;
        // A cleared group reports -1, and that value is passed on as is.
        activity.setSex(checkedId);
    }
}
