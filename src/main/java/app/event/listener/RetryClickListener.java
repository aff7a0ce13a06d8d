/*
 * Re-runs a failed operation by invoking the onRetry callback of the Resource.Fail it was built
 * with. The state must be a Fail; any other Resource fails the cast on click.
 */
package app.event.listener;

import android.view.View;

import app.domain.resource.Resource;

public final class

RetryClickListener implements View.OnClickListener
{
    public final Resource state;


    public

    RetryClickListener( Resource state ) {
        this.state = state;
    }


    @Override
    public final void onClick( View view ) {
        Resource it = RetryClickListener.this.state;

        {
            ( ( Resource.Fail ) it ).onRetry.invoke();
        }
    }
}
