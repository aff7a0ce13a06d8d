/*
 * Drives the herd list from its load state. Loading shows the initial loading view. Success hides
 * it and passes the List payload to showItems. Fail hides it and either opens the expired-token
 * dialog or shows a Snackbar whose retry action re-runs the failed operation.
 */
package app.event.listener;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.elteren.aim.R;
import com.elteren.aim.presentation.event.activity.SimpleHerdActivity;

import java.util.List;

import app.data.error.ErrorMessageException;
import app.domain.resource.Resource;
import app.event.coroutine.CoroutineUtils;

public final class

SimpleHerdStateObserver implements androidx.lifecycle.Observer
{
    public final SimpleHerdActivity activity;


    public

    SimpleHerdStateObserver( SimpleHerdActivity activity ) {
        this.activity = activity;
    }


    @Override
    public final void onChanged( Object data ) {
        SimpleHerdActivity activity = this.activity;

        Resource state = ( Resource ) data;
        {
            if( state instanceof Resource . Loading ) {
                activity.showInitialLoading();
            } else if( state instanceof Resource . Success ) {
                activity.hideInitialLoading();
                // The Success payload must be a List, or this cast throws.
                activity.showItems( (List) ( (Resource.Success) state ).data );
            } else if( state instanceof Resource . Fail ) {
                activity.hideInitialLoading();

                // Only an ErrorMessageException opens the expired-token dialog; any other error
                // falls through to the Snackbar.
                if( ( ( Resource.Fail ) state ).error instanceof ErrorMessageException )
                    activity.showExpiredTokenDialog();
                else {
                    View root = CoroutineUtils.getRootView( activity );
                    String msg = ( ( Resource.Fail ) state ).error.getMessage();
                    // An error with no message uses default_error_message instead.
                    if( msg == null )
                        msg = activity.getString( R.string.default_error_message );
                    Snackbar snackbar = Snackbar.make( root, msg, 0 )
                                                . setAction( R.string.action_retry, new RetryClickListener( state ) );
                    snackbar.show();
                }
            }
        }
    }

}
