/*
 * Turns the change-id save states emitted as Resource into screen updates. Loading shows progress.
 * Success hides it, shows the message in a Snackbar, clears the new-id field and drops
 * changeIdModel. Fail hides progress and then shows either the expired-token dialog, a Snackbar
 * with the error's own text, or a cached save-or-try-again dialog.
 */
package app.event.listener;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.snackbar.Snackbar;
import com.elteren.aim.R;
import com.elteren.aim.presentation.event.activity.ChangeIdAnimalActivity;

import app.data.error.ErrorMessageException;
import app.data.error.PlainErrorException;
import app.domain.resource.Resource;
import app.event.coroutine.CoroutineUtils;

public final class

ChangeIdStateObserver implements androidx.lifecycle.Observer
{
    public final ChangeIdAnimalActivity activity;


    public

    ChangeIdStateObserver( ChangeIdAnimalActivity activity ) {
        this.activity = activity;
    }


    @Override
    public final void onChanged( Object data ) {
        ChangeIdAnimalActivity activity = this.activity;

        Resource state = ( Resource ) data;
        {
            if( state instanceof Resource . Loading )
                activity.showLoading( true );
            else if( state instanceof Resource . Success ) {
                View root;
                EditText editText;

                activity.showLoading( false );

                root = CoroutineUtils.getRootView( activity );
                // The Success payload must be a CharSequence. Duration 0 is Snackbar.LENGTH_LONG.
                CharSequence msg = ( CharSequence ) ( (Resource.Success) state ).data;
                Snackbar.make( root, msg, 0 ).show();

                editText = activity.etChangeId;
                editText.setText( "" );

                // Nulling the model turns ChangeIdSaveListener and ChangeIdRetryListener into
                // no-ops until a new model is set.
                activity.changeIdModel = null;
            } else if( state instanceof Resource . Fail ) {
                activity.showLoading( false );

                // Each error branch returns, so only one reaction runs per failure.
                if( ( ( Resource.Fail ) state ). error instanceof ErrorMessageException ) {
                    activity.showExpiredTokenDialog();

                    return;
                }

                if( ( ( Resource.Fail ) state ). error instanceof PlainErrorException ) {
                    View root = CoroutineUtils.getRootView( activity );
                    Snackbar.make(  root, ((PlainErrorException) ((Resource.Fail) state). error).message, 0 ).show();
                    return;
                }

                // The dialog is created once and kept. Its listeners read changeIdModel when
                // clicked, so the cached dialog acts on whatever model is current. It is not
                // cancelable, so the user must choose save or try again.
                if( activity.alertDialog == null) {
                    activity.alertDialog = new AlertDialog
                            . Builder( activity )
                            . setTitle( activity.getString( R.string.dialog_confirm_save ) )
                            . setMessage( activity.getString( R.string.dialog_confirm_message_save ) )
                            . setPositiveButton( activity.getString( R.string.action_save ), new ChangeIdSaveListener( activity ) )
                            . setNegativeButton( activity.getString( R.string.action_try_again ), new ChangeIdRetryListener( activity ) )
                            . setCancelable( false )
                            . create();
                }

                // This guard stops back-to-back failures from calling show on a dialog that is
                // already visible.
                if( !activity.alertDialog.isShowing() )
                    activity.alertDialog.show();
            }
        }
    }
}
