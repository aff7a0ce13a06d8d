/*
 * Base RecyclerView adapter that keeps its rows in one mutable list and binds each row by passing
 * the item at its position to the holder's bind. It tells the RecyclerView about appended or
 * cleared ranges. It can also watch downward scrolling and fire a LoadMoreListener when the last
 * item is fully visible. Subclasses supply the layout id that inflateItemView uses.
 */
package app.base.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.item.LoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T, VH extends BaseViewHolder<T>> extends RecyclerView.Adapter {
    public List<T> items = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Unchecked cast: holders from onCreateViewHolder must be BaseViewHolder, or binding
        // throws ClassCastException.
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        viewHolder.bind(items.get(position));
    }

    public final void addItems(List<? extends T> newItems) {
        // start is the old size, so new rows are announced at their new indices: with 5 items and
        // 3 added, positions 5 to 7 are reported as inserted.
        int start = getItemCount();
        items.addAll(newItems);
        int size = newItems.size();
        notifyItemRangeInserted(start, size);
    }

    public final void clearItems() {
        // The count is read before the list is cleared, since afterwards getItemCount would be
        // zero.
        int count = getItemCount();
        notifyItemRangeRemoved(0, count);
        items.clear();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // the last row gets its own view type
        return position < getItemCount() - 1 ? 2 : 1;
    }

    public final void addLoadMoreListener(RecyclerView recyclerView, LoadMoreListener loadMoreListener) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // Only downward scrolls (dy > 0) are checked; upward scrolls and passes with no
                // movement are ignored.
                if (dy > 0) {
                    RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
                    Integer lastVisiblePosition = null;
                    LinearLayoutManager manager;
                    if (layoutManager instanceof LinearLayoutManager) {
                        manager = (LinearLayoutManager) layoutManager;
                    } else {
                        manager = null;
                    }
                    // With any layout manager other than LinearLayoutManager, lastVisiblePosition
                    // stays null and load more never fires.
                    if (manager != null) {
                        lastVisiblePosition = manager.findLastCompletelyVisibleItemPosition();
                    }
                    int lastPosition = BaseListAdapter.this.getItemCount() - 1;
                    // Example: with 20 items, onLoadMore runs when position 19 is completely
                    // visible during a downward scroll.
                    if (lastVisiblePosition != null && lastVisiblePosition.intValue() == lastPosition) {
                        loadMoreListener.onLoadMore();
                    }
                }
            }
        });
    }

    public final View inflateItemView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(getLayoutResId(), parent, false);
    }

    public abstract int getLayoutResId();
}
