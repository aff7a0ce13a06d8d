/*
 * Handles the try-again button of the non-drug procedure failure dialog by resending the
 * activity's pending procedureModel through the view model.
 */
package app.event.listener;

import android.content.DialogInterface;

import com.elteren.aim.data.repository.data.EventProcedureModel;
import com.elteren.aim.presentation.event.activity.ProcedureNonDrugAnimalActivity;

public final class

ProcedureNonDrugRetryListener  implements DialogInterface.OnClickListener
{
    public final ProcedureNonDrugAnimalActivity activity;


    public

    ProcedureNonDrugRetryListener( ProcedureNonDrugAnimalActivity activity ) {
        this.activity = activity;
    }


    @Override
    public final void onClick( DialogInterface dialog, int which ) {
        ProcedureNonDrugAnimalActivity activity = ProcedureNonDrugRetryListener.this.activity;

        {
            EventProcedureModel model = activity.procedureModel;
            // Once procedureModel is null, no request is made and the click is ignored.
            if( model != null)
                activity.getViewModel().send( model );
        }
    }
}
