/*
 * Shows a list of image thumbnails, where each item is an image address string. Each thumbnail is
 * loaded into its row's image view with Glide, centre-cropped, with a cow placeholder. Tapping a
 * row passes its string, through ThumbnailClickListener, to the listener the adapter was built
 * with.
 */
package i.d.a.j.a.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.base.adapter.BaseListAdapter;
import app.base.adapter.BaseViewHolder;
import app.base.item.ValueListener;

import com.elteren.aim.R;

public final class ThumbnailAdapter extends BaseListAdapter {
    public final ValueListener<String> clickListener;

    public static final class ThumbnailViewHolder extends BaseViewHolder {
        public final ValueListener<String> clickListener;
        public final AppCompatImageView thumbnailView;

        public ThumbnailViewHolder(View view, ValueListener<String> valueListener) {
            super(view);
            this.clickListener = valueListener;
            this.thumbnailView = (AppCompatImageView) view.findViewById(R.id.iv_thumbnail_image);
        }

        @Override
        public void bind(Object item) {
            // Every item must be a String, or the cast throws ClassCastException.
            String str = (String) item;
            ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this.itemView.getContext()).load(str).placeholder(R.drawable.ic_cow)).centerCrop()).into(this.thumbnailView);
            // The listener is replaced on every bind, so a recycled row reports its current
            // string.
            this.itemView.setOnClickListener(new ThumbnailClickListener(this, str));
        }
    }

    public ThumbnailAdapter(ValueListener<String> valueListener) {
        this.clickListener = valueListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type is ignored, so every row uses the thumbnail layout.
        return new ThumbnailViewHolder(inflateItemView(viewGroup), this.clickListener);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_thumbnail_profile;
    }
}
