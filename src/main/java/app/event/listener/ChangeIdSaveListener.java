/*
 * Handles the save button of the change-id failure dialog. When a changeIdModel is still pending,
 * it launches a SaveChangeIdentification block, with ChangeIdSaveCoroutine as its continuation, on
 * the view model's coroutineScope. The block gets the model and the current time formatted by
 * CoroutineUtils.formatDate.
 */
package app.event.listener;

import android.content.DialogInterface;

import com.elteren.aim.data.repository.data.EventChangeIdentificationModel;
import com.elteren.aim.presentation.event.activity.ChangeIdAnimalActivity;
import com.elteren.aim.presentation.event.viewmodel.ChangeIdViewModel;

import app.event.coroutine.ChangeIdSaveCoroutine;
import app.event.coroutine.CoroutineUtils;
import app.event.coroutine.SaveChangeIdentification;

public final class

ChangeIdSaveListener implements DialogInterface.OnClickListener
{
    public final ChangeIdAnimalActivity activity;


    public

    ChangeIdSaveListener( ChangeIdAnimalActivity activity ) {
        this.activity = activity;
    }


    @Override
    public final void onClick( DialogInterface dialog, int which ) {
        ChangeIdAnimalActivity activity = this.activity;

        {
            EventChangeIdentificationModel model = activity.changeIdModel;
            // With no pending model, as after a success cleared it, there is nothing to save and
            // the click is ignored.
            if( model != null) {
                ChangeIdViewModel switchViewModel = activity.getViewModel();

                // The timestamp is taken when save is clicked, not when the first send was made.
                String string = CoroutineUtils.formatDate( System.currentTimeMillis() );
                // save the event in the view model's coroutine scope
                CoroutineUtils.launch( switchViewModel.coroutineScope, null, new SaveChangeIdentification( switchViewModel, string, model ), new ChangeIdSaveCoroutine( switchViewModel, null ), 1 );
            }
        }
    }
}
