/*
 * Reacts to each save state the birth screen observes, cast to Resource. Loading turns the
 * progress indicator on. Success turns it off, shows the carried message in a Snackbar, empties
 * the identity and birth-date fields and drops the pending birthModel. Fail turns it off and
 * handles the error in one of three ways, chosen by its type. All shared state lives on the
 * activity: its loading view, input fields, model and cached alertDialog.
 */
package app.event.listener;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.snackbar.Snackbar;
import com.elteren.aim.R;
import com.elteren.aim.presentation.event.activity.BirthAnimalActivity;

import app.data.error.ErrorMessageException;
import app.data.error.PlainErrorException;
import app.domain.resource.Resource;
import app.event.coroutine.CoroutineUtils;

public final class

BirthAnimalStateObserver implements androidx.lifecycle.Observer
{
    public final BirthAnimalActivity activity;


    public

    BirthAnimalStateObserver( BirthAnimalActivity activity ) {
        this.activity = activity;
    }


    @Override
    public final void onChanged( Object data ) {
        BirthAnimalActivity activity = this.activity;

        Resource state = ( Resource ) data;
        {
            if( state instanceof Resource . Loading )
                activity.showLoading( true );
            else if( state instanceof Resource . Success ) {
                View root;
                EditText editText;

                activity.showLoading( false );

                root = CoroutineUtils.getRootView( activity );
                // The Success payload must be a CharSequence, or this cast throws. Duration 0 is
                // Snackbar.LENGTH_LONG.
                CharSequence msg = ( CharSequence ) ((Resource.Success) state).data;
                Snackbar.make( root, msg, 0 ).show();

                editText = activity.etIdentity;
                editText.setText( "" );

                editText = activity.etBirthDate;
                editText.setText( "" );

                // Clearing the model together with the fields leaves the screen with no pending
                // birth record.
                activity.birthModel = null;
            } else if( state instanceof Resource . Fail ) {
                activity.showLoading( false );

                // An ErrorMessageException gets only the expired-token dialog. Returning here
                // keeps the save dialog from opening as well.
                if( ( ( Resource.Fail ) state ).error instanceof ErrorMessageException ) {
                    activity.showExpiredTokenDialog();

                    return;
                }

                if( ( ( Resource.Fail ) state ).error instanceof PlainErrorException ) {
                    View root = CoroutineUtils.getRootView( activity );
                    Snackbar.make(  root, ((PlainErrorException) ((Resource.Fail) state).error).message, 0 ).show();
                    return;
                }

                // Any other error opens a save-or-try-again dialog. It is built once and cached on
                // the activity, so later failures reuse it. Because it is not cancelable, the user
                // must pick one of its buttons.
                if( activity.alertDialog == null) {
                    activity.alertDialog = new AlertDialog
                            . Builder( activity )
                            . setTitle( activity.getString( R.string.dialog_confirm_save ) )
                            . setMessage( activity.getString( R.string.dialog_confirm_message_save ) )
                            . setPositiveButton( activity.getString( R.string.action_save ), new BirthConfirmDialogListener( activity ) )
                            . setNegativeButton( activity.getString( R.string.action_try_again ), new BirthTryAgainDialogListener( activity ) )
                            . setCancelable( false )
                            . create();
                }

                // The isShowing check stops a repeated failure from showing the dialog twice.
                if( !activity.alertDialog.isShowing() )
                    activity.alertDialog.show();
            }
        }
    }
}
