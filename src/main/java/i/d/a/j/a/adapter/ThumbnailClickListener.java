/*
 * On a tap, hands the thumbnail's string to the listener stored in the view holder, which is the
 * one ThumbnailAdapter received.
 */
package i.d.a.j.a.adapter;

import android.view.View;

public final class ThumbnailClickListener implements View.OnClickListener {
    public final ThumbnailAdapter.ThumbnailViewHolder holder;
    public final String item;

    public ThumbnailClickListener(ThumbnailAdapter.ThumbnailViewHolder thumbnailViewHolder, String str) {
        this.holder = thumbnailViewHolder;
        this.item = str;
    }

    @Override
    public final void onClick(View view) {
        this.holder.clickListener.onValue(this.item);
    }
}
