/*
 * Renders a workplan as one flat list in which date header rows and event rows are mixed in a
 * single items list. getItemViewType maps each entry to 0 for a header or 1 for an event, and
 * onCreateViewHolder turns that number into the matching layout and holder. onBindViewHolder
 * checks the holder type first and then the item type before filling any text. The adapter never
 * notifies on its own, so code that changes the public items list must call the notify methods
 * itself.
 */
package ui.presentation.owner.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.elteren.aim.R;

import app.herd.uimodel.WorkplanDateUiModel;
import app.herd.uimodel.WorkplanEventUiModel;
import app.herd.uimodel.WorkplanItem;

import java.util.ArrayList;
import java.util.List;

public final class WorkplanAdapter<T extends WorkplanItem> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list starts empty, so getItemCount returns zero until items are added.
     */
    public List<T> items = new ArrayList<>();

    public static final class WorkplanChildViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatTextView eventView;
        public final AppCompatTextView nameView;
        public final AppCompatTextView regionView;

        public WorkplanChildViewHolder(View view) {
            super(view);
            this.eventView = (AppCompatTextView) view.findViewById(R.id.tv_workplan_event);
            this.nameView = (AppCompatTextView) view.findViewById(R.id.tv_workplan_name);
            this.regionView = (AppCompatTextView) view.findViewById(R.id.tv_workplan_region);
        }
    }

    public static final class WorkplanParentViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatTextView dateView;

        public WorkplanParentViewHolder(View view) {
            super(view);
            this.dateView = (AppCompatTextView) view.findViewById(R.id.tv_workplan_date);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // A header holder is filled only from a WorkplanDateUiModel; any other item leaves its
        // text untouched.
        if (viewHolder instanceof WorkplanParentViewHolder) {
            WorkplanParentViewHolder workplanParentViewHolder = (WorkplanParentViewHolder) viewHolder;
            T item = this.items.get(position);
            if (item instanceof WorkplanDateUiModel) {
                AppCompatTextView dateView = workplanParentViewHolder.dateView;
                StringBuilder sb = new StringBuilder();
                WorkplanDateUiModel workplanDateUiModel = (WorkplanDateUiModel) item;
                // The header reads the date, one space, then the title. For example, date "Mon 3"
                // and title "Visit" give "Mon 3 Visit".
                sb.append(workplanDateUiModel.date);
                sb.append(' ');
                sb.append(workplanDateUiModel.title);
                dateView.setText(sb.toString());
                return;
            }
            return;
        }
        if (viewHolder instanceof WorkplanChildViewHolder) {
            WorkplanChildViewHolder workplanChildViewHolder = (WorkplanChildViewHolder) viewHolder;
            T item = this.items.get(position);
            if (item instanceof WorkplanEventUiModel) {
                TextView textView = workplanChildViewHolder.eventView;
                WorkplanEventUiModel workplanEventUiModel = (WorkplanEventUiModel) item;
                // The identification goes in parentheses after the event, so "Vaccination" with
                // "A12" shows "Vaccination (A12)". The region line joins the village and the phone
                // with " / ".
                textView.setText(workplanEventUiModel.event + " (" + workplanEventUiModel.identification + ')');
                workplanChildViewHolder.nameView.setText(workplanEventUiModel.herd);
                AppCompatTextView regionView = workplanChildViewHolder.regionView;
                regionView.setText(workplanEventUiModel.village + " / " + workplanEventUiModel.phone);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Type 0 builds a header from item_workplan_parent and type 1 builds an event row from
        // item_workplan_child; any other number throws.
        if (viewType != 0) {
            if (viewType == 1) {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_workplan_child, viewGroup, false);
                viewHolder = new WorkplanChildViewHolder(view);
            } else {
                throw new IllegalStateException("Incorrect ViewType found");
            }
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_workplan_parent, viewGroup, false);
            viewHolder = new WorkplanParentViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        // An item gets type 1 only when it is a WorkplanEventUiModel and not a
        // WorkplanDateUiModel. Every other item, including one that is neither, gets 0 and a
        // header holder.
        if (!(this.items.get(position) instanceof WorkplanDateUiModel) && (this.items.get(position) instanceof WorkplanEventUiModel)) {
            return 1;
        }
        return 0;
    }
}
