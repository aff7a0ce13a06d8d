/*
 * Handles the save button of the insemination failure dialog. If eventModel is still set, it
 * launches InseminationSaveCoroutine, with InseminationSaveCoroutine2 as its continuation, on the
 * view model's coroutineScope. The model and the current time, formatted by
 * CoroutineUtils.formatDate, are passed along.
 */
package app.event.listener;

import android.content.DialogInterface;

import com.elteren.aim.data.repository.data.EventInseminationModel;
import com.elteren.aim.presentation.event.activity.InseminationAnimalActivity;
import com.elteren.aim.presentation.event.viewmodel.InseminationViewModel;

import app.event.coroutine.CoroutineUtils;
import app.event.coroutine.InseminationSaveCoroutine;
import app.event.coroutine.InseminationSaveCoroutine2;

public final class

InseminationSaveClickListener implements DialogInterface.OnClickListener
{
    public final InseminationAnimalActivity activity;


    public

    InseminationSaveClickListener( InseminationAnimalActivity activity ) {
        this.activity = activity;
    }


    @Override
    public final void onClick( DialogInterface dialog, int i ) {
        InseminationAnimalActivity activity = InseminationSaveClickListener.this.activity;

        {
            EventInseminationModel model = activity.eventModel;
            // InseminationStateObserver clears eventModel after a success; a click after that does
            // nothing.
            if( model != null) {
                InseminationViewModel switchViewModel = activity.getViewModel();

                // The date string reflects the moment of this click.
                String string = CoroutineUtils.formatDate( System.currentTimeMillis() );
                // save the event in the view model's coroutine scope
                CoroutineUtils.launch( switchViewModel.coroutineScope, null, new InseminationSaveCoroutine( switchViewModel, string, model ), new InseminationSaveCoroutine2( switchViewModel, null ), 1 );
            }
        }
    }
}
