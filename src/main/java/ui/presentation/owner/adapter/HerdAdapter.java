/*
 * Shows herd entries in a list. The adapter inflates the item_herd layout through the base class's
 * inflateItemView and wraps each row in a HerdViewHolder that holds the adapter's own click
 * listener. bind fills the name, location, phone and animal count from a HerdUiModel, and installs
 * a HerdItemClickListener that passes the bound model back to that listener when the row is
 * tapped.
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
import app.herd.uimodel.HerdUiModel;

import kotlin.text.StringsKt;

public final class HerdAdapter extends BaseListAdapter {
    public final ValueListener<HerdUiModel> itemClickListener;

    public static final class HerdViewHolder extends BaseViewHolder {
        public final ValueListener<HerdUiModel> itemClickListener;
        public final AppCompatTextView nameView;
        public final AppCompatTextView locationView;
        public final AppCompatTextView phoneView;
        public final AppCompatTextView animalQtyView;

        @Override // app.base.adapter.BaseViewHolder
        public void bind(Object obj) {
            HerdUiModel item = (HerdUiModel) obj;
            StringBuilder sb = new StringBuilder();
            sb.append(item.name);
            // The nik is appended only when it is not blank. For example, name "Ana" with nik "12"
            // shows "Ana / 12", while a blank nik shows just "Ana".
            if (!StringsKt.isBlank(item.nik)) {
                sb.append(" / ");
                sb.append(item.nik);
            }
            this.nameView.setText(sb.toString());
            this.locationView.setText(item.location.label);
            this.phoneView.setText(item.identity.number);
            this.animalQtyView.setText(item.animalQty);
            // A new listener is set on every bind, so a recycled row reports the item it shows
            // now, not one it showed before.
            this.itemView.setOnClickListener(new HerdItemClickListener(this, item));
        }

        public HerdViewHolder(View view, ValueListener<HerdUiModel> valueListener) {
            super(view);
            this.itemClickListener = valueListener;
            // Views are looked up once per holder, and bind only sets text on them.
            this.nameView = (AppCompatTextView) view.findViewById(R.id.tv_name);
            this.locationView = (AppCompatTextView) view.findViewById(R.id.tv_location);
            this.phoneView = (AppCompatTextView) view.findViewById(R.id.tv_phone);
            this.animalQtyView = (AppCompatTextView) view.findViewById(R.id.tv_animal_qty);
        }
    }

    public HerdAdapter(ValueListener<HerdUiModel> valueListener) {
        this.itemClickListener = valueListener;
    }

    @Override // app.base.adapter.BaseListAdapter
    public int getLayoutResId() {
        return R.layout.item_herd;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new HerdViewHolder(inflateItemView(viewGroup), this.itemClickListener);
    }
}
