/*
 * Lists reports with a title and a description each. The adapter inflates item_report through
 * inflateItemView and gives every ReportViewHolder the adapter's listener. On each bind, the
 * holder sets its two texts and installs a ReportItemClickListener that forwards the bound
 * ReportUiModel when the row is tapped.
 */
package ui.presentation.owner.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.elteren.aim.R;

import app.base.adapter.BaseListAdapter;
import app.base.adapter.BaseViewHolder;
import app.base.item.ValueListener;
import app.herd.uimodel.ReportUiModel;

public final class ReportAdapter extends BaseListAdapter {
    public final ValueListener<ReportUiModel> itemClickListener;

    public static final class ReportViewHolder extends BaseViewHolder {
        public final ValueListener<ReportUiModel> itemClickListener;
        public final AppCompatTextView titleView;
        public final AppCompatTextView descView;

        @Override // app.base.adapter.BaseViewHolder
        public void bind(Object obj) {
            ReportUiModel reportUiModel = (ReportUiModel) obj;
            this.titleView.setText(reportUiModel.title);
            this.descView.setText(reportUiModel.description);
            // Replacing the click listener on every bind keeps a recycled row tied to the report
            // it currently shows.
            this.itemView.setOnClickListener(new ReportItemClickListener(this, reportUiModel));
        }

        public ReportViewHolder(View view, ValueListener<ReportUiModel> valueListener) {
            super(view);
            this.itemClickListener = valueListener;
            // Both views are found once per holder, because the holder is reused across many
            // positions.
            this.titleView = (AppCompatTextView) view.findViewById(R.id.tv_title_report);
            this.descView = (AppCompatTextView) view.findViewById(R.id.tv_desc_report);
        }
    }

    public ReportAdapter(ValueListener<ReportUiModel> valueListener) {
        this.itemClickListener = valueListener;
    }

    @Override // app.base.adapter.BaseListAdapter
    public int getLayoutResId() {
        return R.layout.item_report;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ReportViewHolder(inflateItemView(viewGroup), this.itemClickListener);
    }
}
