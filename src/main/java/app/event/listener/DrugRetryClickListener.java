/*
 * Runs the retry callback stored in a failed drug-list state when the snackbar action is clicked;
 * the state must be a Resource.Fail, or the cast throws.
 */
package app.event.listener;

import android.view.View;

import app.domain.resource.Resource;

import com.elteren.aim.presentation.event.activity.DrugActivity;

public final class DrugRetryClickListener implements View.OnClickListener {

    public final Resource state;

    public DrugRetryClickListener(Resource state) {
        this.state = state;
    }

    @Override public void onClick(View view) {
        Resource state = this.state;
        int itemTypeId = DrugActivity.ITEM_TYPE_ID;

        ((Resource.Fail) state).onRetry.invoke();
    }
}
