package app.presentation.owner.listeners;

import android.widget.Button;
import android.widget.TextView;

import com.elteren.aim.presentation.owner.activity.EventDetailActivity;

import app.herd.uimodel.EventUiModel;

/**
 * Fills the event detail views from the observed EventUiModel and wires the send button.
 */
public final class EventDetailObserver implements h.p.r {

    public final EventDetailActivity activity;

    public EventDetailObserver(EventDetailActivity eventDetailActivity) {
        this.activity = eventDetailActivity;
    }

    @Override
    public final void a(Object obj) {
        EventDetailActivity eventDetailActivity = this.activity;
        EventUiModel eventUiModel = (EventUiModel) obj;
        int defaultId = EventDetailActivity.DEFAULT_ID;
        l.l.b.g.e(eventDetailActivity, "this$0");
        TextView dateView = eventDetailActivity.tvDate;
        // Each view is checked in order, and the first unbound one throws before the later ones
        // are touched.
        if (dateView != null) {
            dateView.setText(eventUiModel.date);
            TextView eventNameView = eventDetailActivity.tvEventName;
            if (eventNameView != null) {
                eventNameView.setText(eventUiModel.name);
                TextView contentView = eventDetailActivity.tvContent;
                if (contentView != null) {
                    contentView.setText(eventUiModel.content.text);
                    Button button = eventDetailActivity.btnSend;
                    if (button != null) {
                        // The listener is replaced on each emission, so the button always submits
                        // the latest model.
                        button.setOnClickListener(new SubmitEventClickListener(eventDetailActivity, eventUiModel));
                    } else {
                        l.l.b.g.l("btnSend");
                        throw null;
                    }
                } else {
                    l.l.b.g.l("tvContent");
                    throw null;
                }
            } else {
                l.l.b.g.l("tvEventName");
                throw null;
            }
        } else {
            l.l.b.g.l("tvDate");
            throw null;
        }
    }
}
