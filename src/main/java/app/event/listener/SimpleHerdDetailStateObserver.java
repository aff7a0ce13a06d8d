/*
 * Drives the herd-detail list from its load state. Loading shows the initial loading view. Success
 * hides it and passes the List payload to showItems. Fail hides it and either opens the
 * expired-token dialog or shows a Snackbar with a retry action.
 */
package app.event.listener;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.elteren.aim.R;
import com.elteren.aim.presentation.event.activity.SimpleHerdDetailActivity;

import java.util.List;

import app.data.error.ErrorMessageException;
import app.domain.resource.Resource;
import app.event.coroutine.CoroutineUtils;

public final class

SimpleHerdDetailStateObserver implements androidx.lifecycle.Observer
{
    public final SimpleHerdDetailActivity activity;


    public

    SimpleHerdDetailStateObserver( SimpleHerdDetailActivity activity ) {
        this.activity = activity;
    }


    @Override
    public final void onChanged( Object data ) {
        SimpleHerdDetailActivity activity = this.activity;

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

                // Only an ErrorMessageException leads to the expired-token dialog; every other
                // error gets the Snackbar.
                if( ( ( Resource.Fail ) state ).error instanceof ErrorMessageException )
                    activity.showExpiredTokenDialog();
                else {
                    View root = CoroutineUtils.getRootView( activity );
                    String msg = ( ( Resource.Fail ) state ).error.getMessage();
                    // A null exception message falls back to the default_error_message string, so
                    // the Snackbar always has text.
                    if( msg == null )
                        msg = activity.getString( R.string.default_error_message );
                    Snackbar snackbar = Snackbar.make( root, msg, 0 )
                            . setAction( R.string.action_retry, new SimpleHerdRetryClickListener( state ) );
                    snackbar.show();
                }
            }
        }
    }

}
