/*
 * Handles the try-again button of the change-id failure dialog by sending the activity's pending
 * changeIdModel to the view model again.
 */
package app.event.listener;

import android.content.DialogInterface;

import com.elteren.aim.data.repository.data.EventChangeIdentificationModel;
import com.elteren.aim.presentation.event.activity.ChangeIdAnimalActivity;

public final class

ChangeIdRetryListener implements DialogInterface.OnClickListener
{
    public final ChangeIdAnimalActivity activity;


    public

    ChangeIdRetryListener( ChangeIdAnimalActivity activity ) {
        this.activity = activity;
    }


    @Override
    public final void onClick( DialogInterface dialog , int which ) {
        ChangeIdAnimalActivity activity = this.activity;

        {
            EventChangeIdentificationModel model = activity.changeIdModel;
            // ChangeIdStateObserver nulls the model after a success; the click then does nothing.
            if( model != null)
                activity.getViewModel().send( model );
        }
    }
}
