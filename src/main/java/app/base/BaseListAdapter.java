/*
 * Adapter for the simple list screens. Each row inflates item_base_list and shows the item's
 * displayText in tv_title_label. A tap passes that item to the ValueListener given at
 * construction. The listener is handed from the adapter to each view holder, and from the holder
 * to an ItemClickListener created at bind time.
 */
package app.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.base.adapter.BaseViewHolder;
import app.base.item.ValueListener;

import com.elteren.aim.R;
import kotlin.jvm.internal.Intrinsics;

public final class BaseListAdapter<T extends ListItem> extends app.base.adapter.BaseListAdapter {
    public final ValueListener<T> itemClickListener;

    public static final class BaseListViewHolder<T extends ListItem> extends BaseViewHolder {
        public final ValueListener<T> itemClickListener;
        public final AppCompatTextView titleLabel;

        public BaseListViewHolder(View view, ValueListener<T> valueListener) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
            Intrinsics.checkNotNullParameter(valueListener, "onItemClickListener");
            this.itemClickListener = valueListener;
            this.titleLabel = (AppCompatTextView) view.findViewById(R.id.tv_title_label);
        }

        /**
         * Rebinding replaces the click listener, so a recycled row reports the item now bound to
         * it, not the one it showed before.
         */
        @Override // app.base.adapter.BaseViewHolder
        public void bind(Object obj) {
            ListItem listItem = (ListItem) obj;
            Intrinsics.checkNotNullParameter(listItem, "item");
            this.titleLabel.setText(listItem.displayText());
            this.itemView.setOnClickListener(new ItemClickListener(this, listItem));
        }
    }

    public BaseListAdapter(ValueListener<T> valueListener) {
        Intrinsics.checkNotNullParameter(valueListener, "onItemClickListener");
        this.itemClickListener = valueListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new BaseListViewHolder<>(inflateItemView(viewGroup), this.itemClickListener);
    }

    /**
     * Row layout for every item; it must contain tv_title_label for the holder to find.
     */
    @Override // app.base.adapter.LoadMoreAdapter
    public int getLayoutResId() {
        return R.layout.item_base_list;
    }
}
