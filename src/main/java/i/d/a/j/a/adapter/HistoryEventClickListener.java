/*
 * Handles a tap on one event line of a history row. It keeps the view holder and the event, and on
 * a tap forwards the event to the holder's listener, which is the one HistoryAdapter was built
 * with.
 */
package i.d.a.j.a.adapter;

import android.view.View;

import app.herd.uimodel.AnimalEventHistoryUiModel;

public final class HistoryEventClickListener implements View.OnClickListener {
    public final HistoryAdapter.HistoryViewHolder holder;
    public final AnimalEventHistoryUiModel event;

    public HistoryEventClickListener(HistoryAdapter.HistoryViewHolder historyViewHolder, AnimalEventHistoryUiModel animalEventHistoryUiModel) {
        this.holder = historyViewHolder;
        this.event = animalEventHistoryUiModel;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read through the holder at click time, not copied when this object is
        // created.
        this.holder.clickListener.onValue(this.event);
    }
}
