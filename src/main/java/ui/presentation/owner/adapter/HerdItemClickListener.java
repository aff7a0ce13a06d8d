/*
 * Click handler for one herd row: it keeps the holder and the model bound to it, and on a tap
 * passes that model to the holder's itemClickListener, which the adapter supplied.
 */
package ui.presentation.owner.adapter;

import android.view.View;

import app.herd.uimodel.HerdUiModel;

public final class HerdItemClickListener implements View.OnClickListener {
    public final HerdAdapter.HerdViewHolder holder;
    public final HerdUiModel item;

    public HerdItemClickListener(HerdAdapter.HerdViewHolder herdViewHolder, HerdUiModel herdUiModel) {
        this.holder = herdViewHolder;
        this.item = herdUiModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        this.holder.itemClickListener.onValue(this.item);
    }
}
