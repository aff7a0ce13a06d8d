/*
 * On a tap, passes the item string captured at bind time to the clickListener of the view holder
 * it was created with.
 */
package disease.image;

import android.view.View;

import disease.image.DiseaseImageAdapter.DiseaseImageViewHolder;

public final class ItemClickListener implements View.OnClickListener {
    public final DiseaseImageViewHolder holder;
    public final String item;

    @Override
    public final void onClick(View view) {
        holder.clickListener.onValue(item);
    }

    public ItemClickListener(DiseaseImageViewHolder holder, String item) {
        this.holder = holder;
        this.item = item;
    }
}
