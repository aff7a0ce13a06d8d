/*
 * Shows an animal's history as a list of rows. Each row has a date title and a vertical stack of
 * event lines, built when the row is bound. The adapter passes the listener it received to every
 * view holder it creates. Each event line gets a HistoryEventClickListener, which reports the
 * tapped event back through that listener. Inflating rows and storing items come from
 * BaseListAdapter, which takes the row layout from getLayoutResId.
 */
package i.d.a.j.a.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.base.adapter.BaseListAdapter;
import app.base.adapter.BaseViewHolder;
import app.base.item.ValueListener;
import app.herd.uimodel.AnimalEventHistoryUiModel;
import app.herd.uimodel.AnimalHistoryUiModel;

import com.elteren.aim.R;

import java.util.Iterator;

public final class HistoryAdapter extends BaseListAdapter {
    /**
     * Receives the event the user tapped; one instance is shared by every row this adapter
     * creates.
     */
    public final ValueListener<AnimalEventHistoryUiModel> clickListener;

    public static final class HistoryViewHolder extends BaseViewHolder {
        public final ValueListener<AnimalEventHistoryUiModel> clickListener;
        public final AppCompatTextView dateView;
        public final LinearLayout eventsContainer;

        public HistoryViewHolder(View view, ValueListener<AnimalEventHistoryUiModel> valueListener) {
            super(view);
            this.clickListener = valueListener;
            this.dateView = (AppCompatTextView) view.findViewById(R.id.tv_animal_history_date);
            this.eventsContainer = (LinearLayout) view.findViewById(R.id.ll_animal_history_event);
        }

        @Override
        public void bind(Object item) {
            // Every item given to this adapter must be an AnimalHistoryUiModel, or the cast throws
            // ClassCastException.
            AnimalHistoryUiModel animalHistoryUiModel = (AnimalHistoryUiModel) item;
            // A recycled row still holds the event rows of its previous entry.
            this.eventsContainer.removeAllViews();
            // An entry with an empty event list leaves the container empty and shows only the date
            // title.
            Iterator<AnimalEventHistoryUiModel> it = animalHistoryUiModel.events.iterator();
            // One clickable row per event of this history entry
            while (it.hasNext()) {
                AnimalEventHistoryUiModel animalEventHistoryUiModel = (AnimalEventHistoryUiModel) it.next();
                AppCompatTextView appCompatTextView = new AppCompatTextView(this.itemView.getContext(), null);
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each line spans the container's
                // width and is as tall as its text.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                // The values are raw pixels, not dp, so the spacing looks smaller on denser
                // screens.
                appCompatTextView.setPadding(0, 16, 0, 16);
                // The line reads as the event type, a spaced dash, then the description, for
                // example "A - B".
                appCompatTextView.setText(animalEventHistoryUiModel.eventType + " - " + animalEventHistoryUiModel.description);
                appCompatTextView.setLayoutParams(layoutParams);
                // Each line gets its own listener holding its own event, so a tap reports that
                // event rather than the whole row.
                appCompatTextView.setOnClickListener(new HistoryEventClickListener(this, animalEventHistoryUiModel));
                this.eventsContainer.addView(appCompatTextView);
            }
            this.dateView.setText(animalHistoryUiModel.title);
        }
    }

    public HistoryAdapter(ValueListener<AnimalEventHistoryUiModel> valueListener) {
        this.clickListener = valueListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type is ignored, so every row uses the same layout and holder.
        return new HistoryViewHolder(inflateItemView(viewGroup), this.clickListener);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_animal_history;
    }
}
