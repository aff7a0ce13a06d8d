/*
 * Forwards a row click to the listener stored on the holder, passing the AnimalUiModel captured at
 * bind time rather than looking the item up by adapter position.
 */
package app.herd.adapter;

import android.view.View;

import app.herd.uimodel.AnimalUiModel;

public final class ItemClickListener implements View.OnClickListener {
    public final AnimalListAdapter.AnimalViewHolder holder;
    public final AnimalUiModel item;

    @Override
    public final void onClick(final View view) {
        AnimalListAdapter.AnimalViewHolder holder = this.holder;
        AnimalUiModel item = this.item;
        holder.clickListener.onValue(item);
    }

    public ItemClickListener(AnimalListAdapter.AnimalViewHolder holder, AnimalUiModel item) {
        this.holder = holder;
        this.item = item;
    }
}
