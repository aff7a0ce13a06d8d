/*
 * Reacts to a boolean result from the event detail screen: true closes the activity, while false
 * keeps it open and shows a generic error snackbar.
 */
package app.presentation.owner.listeners;

import com.google.android.material.snackbar.Snackbar;
import com.elteren.aim.R;
import com.elteren.aim.presentation.owner.activity.EventDetailActivity;

import app.event.coroutine.CoroutineUtils;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class EventDetailFinishObserver implements Observer {

    public final EventDetailActivity activity;

    public EventDetailFinishObserver(EventDetailActivity eventDetailActivity) {
        this.activity = eventDetailActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        EventDetailActivity eventDetailActivity = this.activity;
        Boolean bool = (Boolean) obj;
        int defaultId = EventDetailActivity.DEFAULT_ID;
        Intrinsics.checkNotNullParameter(eventDetailActivity, "this$0");
        // The emitted value must be non-null; a null Boolean fails this Kotlin null check before
        // the branch is taken.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool.booleanValue()) {
            eventDetailActivity.finish();
        } else {
            // The text is always the default error string, because only a boolean arrives and no
            // error detail is available.
            Snackbar.make(CoroutineUtils.getRootView(eventDetailActivity), eventDetailActivity.getString(R.string.default_error_message), 0).show();
        }
    }
}
