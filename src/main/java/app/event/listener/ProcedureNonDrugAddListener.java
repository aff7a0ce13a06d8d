/*
 * Opens ProcedureActivity from the non-drug procedure screen, for a result, when the listened view
 * is clicked.
 */
package app.event.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.elteren.aim.presentation.event.activity.ProcedureActivity;
import com.elteren.aim.presentation.event.activity.ProcedureNonDrugAnimalActivity;

public final class

ProcedureNonDrugAddListener implements View.OnClickListener
{
    public final ProcedureNonDrugAnimalActivity activity;


    public

    ProcedureNonDrugAddListener( ProcedureNonDrugAnimalActivity activity ) {
        this.activity = activity;
    }


    @Override
    public final void onClick( View view ) {
        ProcedureNonDrugAnimalActivity activity = this.activity;

        {
            Context context = (Context ) activity;
            // startActivityForResult delivers the outcome to the activity's onActivityResult with
            // request code 2385. That is how this result is told apart from others.
            activity . startActivityForResult( new Intent( context, ProcedureActivity.class ) , 2385 );
        }
    }
}
