/*
 * Fills the event detail screen from an EventUiModel: the date, name and content go into the
 * activity's text views, and the send button is rebound to submit that exact model. The views are
 * checked in a fixed order. The first one still unset stops the update with Kotlin's
 * uninitialized-property exception, and any views before it keep their new text.
 */
package app.presentation.owner.listeners;

import android.widget.Button;
import android.widget.TextView;

import com.elteren.aim.presentation.owner.activity.EventDetailActivity;

import app.herd.uimodel.EventUiModel;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class EventDetailObserver implements Observer {

    public final EventDetailActivity activity;

    public EventDetailObserver(EventDetailActivity eventDetailActivity) {
        this.activity = eventDetailActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        EventDetailActivity eventDetailActivity = this.activity;
        // The cast assumes the observed LiveData emits EventUiModel values; any other type throws
        // ClassCastException.
        EventUiModel eventUiModel = (EventUiModel) obj;
        int defaultId = EventDetailActivity.DEFAULT_ID;
        Intrinsics.checkNotNullParameter(eventDetailActivity, "this$0");
        TextView dateView = eventDetailActivity.tvDate;
        if (dateView != null) {
            dateView.setText(eventUiModel.date);
            TextView eventNameView = eventDetailActivity.tvEventName;
            if (eventNameView != null) {
                eventNameView.setText(eventUiModel.name);
                TextView contentView = eventDetailActivity.tvContent;
                if (contentView != null) {
                    contentView.setText(eventUiModel.content.content);
                    Button button = eventDetailActivity.btnSend;
                    if (button != null) {
                        // A fresh listener is set on every emission, so a click always submits the
                        // latest model rather than one captured earlier.
                        button.setOnClickListener(new SubmitEventClickListener(eventDetailActivity, eventUiModel));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("btnSend");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("tvContent");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("tvEventName");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("tvDate");
            throw null;
        }
    }
}
