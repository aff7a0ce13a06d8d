/*
 * Handles the try-again button of the weight failure dialog by resending the activity's pending
 * weightModel.
 */
package app.event.listener;

import android.content.DialogInterface;

import com.elteren.aim.data.repository.data.EventWeightModel;
import com.elteren.aim.presentation.event.activity.WeightAnimalActivity;

public final class

WeightRetryListener implements DialogInterface.OnClickListener
{
    public final WeightAnimalActivity activity;


    public

    WeightRetryListener(WeightAnimalActivity activity ) {
        this.activity = activity;
    }


    @Override
    public final void onClick( DialogInterface dialog , int which ) {
        WeightAnimalActivity activity = this.activity;
        EventWeightModel model = activity.weightModel;
        // The click does nothing when no weight model is pending.
        if( model != null)
            activity.getViewModel().send( model );
    }
}
