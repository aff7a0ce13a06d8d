/*
 * Keeps the weight unit in step with the radio group. Each check change passes the checked id to
 * the activity's setScaleType, and the unit label then shows weightScale's unit.
 */
package app.event.listener;

import android.widget.RadioGroup;
import android.widget.TextView;

import com.elteren.aim.presentation.event.activity.WeightAnimalActivity;

public final class

WeightUnitChangeListener implements RadioGroup.OnCheckedChangeListener
{
    public final WeightAnimalActivity activity;


    public

    WeightUnitChangeListener( WeightAnimalActivity activity ) {
        this.activity = activity;
    }


    @Override
    public final void onCheckedChanged( RadioGroup radioGroup, int checkedId ) {
        WeightAnimalActivity activity = this.activity;

        {
            // setScaleType runs before the label update, so the label reads weightScale only after
            // the checked id has been applied.
            activity.setScaleType( checkedId );
            TextView unitView = activity.unitLabel;

            unitView.setText( activity.weightScale.unit );
        }
    }
}
