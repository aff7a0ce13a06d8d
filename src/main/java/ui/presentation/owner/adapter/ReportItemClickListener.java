/*
 * Click handler for one report row: it stores the holder and its bound ReportUiModel, and on a tap
 * hands that model to the holder's itemClickListener from the adapter.
 */
package ui.presentation.owner.adapter;

import android.view.View;

import app.herd.uimodel.ReportUiModel;

public final class ReportItemClickListener implements View.OnClickListener {
    public final ReportAdapter.ReportViewHolder holder;
    public final ReportUiModel item;

    public ReportItemClickListener(ReportAdapter.ReportViewHolder reportViewHolder, ReportUiModel reportUiModel) {
        this.holder = reportViewHolder;
        this.item = reportUiModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        this.holder.itemClickListener.onValue(this.item);
    }
}
