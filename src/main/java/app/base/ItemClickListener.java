/*
 * Row click handler made by BaseListViewHolder.bind. It holds the holder and the item bound at
 * that moment, and on a tap hands the item to the holder's ValueListener, which on list screens is
 * the BaseListActivity itself.
 */
package app.base;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final BaseListAdapter.BaseListViewHolder holder;
    public final ListItem item;

    public ItemClickListener(BaseListAdapter.BaseListViewHolder baseListViewHolder, ListItem listItem) {
        this.holder = baseListViewHolder;
        this.item = listItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BaseListAdapter.BaseListViewHolder baseListViewHolder = this.holder;
        ListItem listItem = this.item;
        Intrinsics.checkNotNullParameter(baseListViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(listItem, "$item");
        baseListViewHolder.itemClickListener.onValue(listItem);
    }
}
