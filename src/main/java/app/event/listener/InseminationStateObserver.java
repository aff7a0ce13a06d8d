/*
 * Maps insemination save states to the screen. Loading sets the loading flag. Success clears it,
 * shows the message in a Snackbar, drops eventModel and empties the batch and bull fields. Fail
 * clears the flag and then shows the expired-token dialog, a Snackbar with a PlainErrorException's
 * text, or a cached failedDialog whose buttons save or try again.
 */
package app.event.listener;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.snackbar.Snackbar;
import com.elteren.aim.R;
import com.elteren.aim.presentation.event.activity.InseminationAnimalActivity;

import app.data.error.ErrorMessageException;
import app.data.error.PlainErrorException;
import app.domain.resource.Resource;
import app.event.coroutine.CoroutineUtils;

public final class

InseminationStateObserver implements androidx.lifecycle.Observer
{
    public final InseminationAnimalActivity activity;


    public

    InseminationStateObserver( InseminationAnimalActivity activity ) {
        this.activity = activity;
    }


    @Override
    public final void onChanged( Object data ) {
        InseminationAnimalActivity activity = this.activity;

        Resource state = ( Resource ) data;
        {
            View root;
            EditText view;
            if( state instanceof Resource . Loading ) {
                activity.setLoading( true );
            } else if( state instanceof Resource . Success ) {
                activity.setLoading( false );
                root = CoroutineUtils.getRootView( activity );
                // The Success payload must be a CharSequence. Duration 0 is Snackbar.LENGTH_LONG.
                CharSequence msg = ( CharSequence ) ( (Resource. Success ) state ).data;
                Snackbar.make( root, msg, 0 ).show();
                // With eventModel null, InseminationSaveClickListener does nothing if the dialog
                // is clicked later.
                activity.eventModel = null;

                view = activity.etBatch;
                view.setText( "" );

                view = activity.etBull;
                view.setText( "" );
            } else if( state instanceof Resource . Fail ) {
                activity.setLoading( false );

                // An expired token gets only its own dialog. The return skips the Snackbar and the
                // save dialog.
                if( ( ( Resource.Fail ) state ).error instanceof ErrorMessageException ) {
                    activity.showExpiredTokenDialog();
                    return;
                }

                if( ( ( Resource.Fail ) state ).error instanceof PlainErrorException ) {
                    root = CoroutineUtils.getRootView( activity );
                    Snackbar.make(  root, ((PlainErrorException) ((Resource.Fail) state).error).message, 0 ).show();
                    return;
                }

                // The dialog is built once and reused. Its save button runs
                // InseminationSaveClickListener, which reads eventModel at click time, and its
                // try-again button runs InseminationConfirmListener. It is not cancelable.
                if( activity.failedDialog == null) {
                    activity.failedDialog = new AlertDialog
                            . Builder( activity )
                            . setTitle( activity.getString( R.string.dialog_confirm_save ) )
                            . setMessage( activity.getString( R.string.dialog_confirm_message_save ) )
                            . setPositiveButton( activity.getString( R.string.action_save ), new InseminationSaveClickListener( activity ) )
                            . setNegativeButton( activity.getString( R.string.action_try_again ), new InseminationConfirmListener( activity ) )
                            . setCancelable( false )
                            . create();
                }

                // The dialog is shown only if it is not already on screen, so repeated failures do
                // not stack calls.
                if( !activity.failedDialog.isShowing() )
                    activity.failedDialog.show();
            }
        }
    }
}
