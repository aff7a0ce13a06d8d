/*
 * Drives the event list screen from a Resource state: Loading shows the progress view, Success
 * hides it and refills the adapter with the delivered list, and Fail hides it and reports the
 * error in a snackbar.
 */
package app.presentation.owner.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;
import com.elteren.aim.R;
import com.elteren.aim.presentation.owner.activity.EventActivity;

import app.base.BaseListAdapter;
import app.domain.resource.Resource;
import app.event.coroutine.CoroutineUtils;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class EventStateObserver implements Observer {
    public final EventActivity activity;

    @Override
    public final void onChanged(Object o) {
        EventActivity activity = this.activity;
        // A null value fails every instanceof check below and is ignored.
        Resource state = (Resource) o;
        if (state instanceof Resource.Loading) {
            CoroutineUtils.show(activity.loadingView);
        } else if (state instanceof Resource.Success) {
            CoroutineUtils.hide(activity.loadingView);
            List sortedEvents = (List) ((Resource.Success) state).data;
            // INVISIBLE rather than GONE keeps the empty view's layout space while the list has
            // items.
            activity.emptyView.setVisibility(sortedEvents.isEmpty() ? View.VISIBLE : View.INVISIBLE);
            BaseListAdapter adapter = activity.adapter;
            // toMutableList gives the adapter its own list, so edits there leave the emitted list
            // alone; notifyDataSetChanged then redraws every row.
            adapter.items = CollectionsKt.toMutableList((Collection) sortedEvents);
            adapter.notifyDataSetChanged();
        } else if (state instanceof Resource.Fail) {
            CoroutineUtils.hide(activity.loadingView);
            View rootView = CoroutineUtils.getRootView(activity);
            String message = ((Resource.Fail) state).error.getMessage();
            // An exception without a message falls back to the default error string, so the
            // snackbar never gets null text.
            if (message == null) {
                message = activity.getString(R.string.default_error_message);
            }
            Snackbar.make(rootView, message, Snackbar.LENGTH_LONG).show();
        }
    }

    public EventStateObserver(EventActivity activity) {
        this.activity = activity;
    }
}
