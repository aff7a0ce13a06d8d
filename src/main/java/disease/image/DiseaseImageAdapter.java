/*
 * Shows a list of image strings, each loaded with Glide into a centre-cropped image view with the
 * cow drawable as placeholder. The adapter hands its listener to every view holder it creates, and
 * each bind installs a new ItemClickListener holding that holder and the string, so a tap reports
 * the row's string to the listener.
 */
package disease.image;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.base.adapter.BaseListAdapter;
import app.base.adapter.BaseViewHolder;
import app.base.item.ValueListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.elteren.aim.R;

public final class DiseaseImageAdapter extends BaseListAdapter {
    public final ValueListener<String> itemClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DiseaseImageViewHolder(inflateItemView(parent), itemClickListener);
    }

    public DiseaseImageAdapter(ValueListener<String> itemClickListener) {
        super();
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_disease_image;
    }

    public static final class DiseaseImageViewHolder extends BaseViewHolder {
        public final ValueListener<String> clickListener;
        public final AppCompatImageView imageView;

        @Override
        public void bind(Object item) {
            // Items are cast to String, so any other item type throws ClassCastException here.
            String s = (String) item;
            ((RequestBuilder) ((RequestBuilder) Glide.with(itemView.getContext()).load(s).placeholder(R.drawable.ic_cow)).centerCrop()).into(imageView);
            // Each bind replaces the previous listener, so a recycled row reports its current
            // string.
            itemView.setOnClickListener(new ItemClickListener(this, s));
        }

        public DiseaseImageViewHolder(View itemView, ValueListener<String> clickListener) {
            super(itemView);
            this.clickListener = clickListener;
            imageView = (AppCompatImageView) itemView.findViewById(R.id.iv_disease_image);
        }
    }
}
