/*
 * Handles the save button of the non-drug procedure failure dialog. If a procedureModel is
 * pending, it launches ProcedureSaveContinuation, with ProcedureNonDrugSaveCoroutine as its
 * continuation, on the view model's coroutineScope. The model and the current time, formatted by
 * CoroutineUtils.formatDate, are passed along.
 */
package app.event.listener;

import android.content.DialogInterface;

import com.elteren.aim.data.repository.data.EventProcedureModel;
import com.elteren.aim.presentation.event.activity.ProcedureNonDrugAnimalActivity;
import com.elteren.aim.presentation.event.viewmodel.ProcedureNonDrugViewModel;

import app.event.coroutine.CoroutineUtils;
import app.event.coroutine.ProcedureNonDrugSaveCoroutine;
import app.event.coroutine.ProcedureSaveContinuation;

public final class

ProcedureNonDrugSaveClickListener2 implements DialogInterface.OnClickListener
{
    public final ProcedureNonDrugAnimalActivity activity;


    public

    ProcedureNonDrugSaveClickListener2(ProcedureNonDrugAnimalActivity activity ) {
        this.activity = activity;
    }


    @Override
    public final void onClick( DialogInterface dialog, int which ) {
        ProcedureNonDrugAnimalActivity activity = ProcedureNonDrugSaveClickListener2.this.activity;

        {
            EventProcedureModel model = activity.procedureModel;
            // Without a pending model there is nothing to save, so the click is ignored.
            if ( model != null) {
                ProcedureNonDrugViewModel switchViewModel = activity.getViewModel();

                // The formatted time is taken when this button is pressed.
                String string = CoroutineUtils.formatDate( System.currentTimeMillis() );
                // save the event in the view model's coroutine scope
                CoroutineUtils.launch( switchViewModel.coroutineScope, null, new ProcedureSaveContinuation( switchViewModel, string, model ), new ProcedureNonDrugSaveCoroutine( switchViewModel, null ), 1 );
            }
        }
    }
}
