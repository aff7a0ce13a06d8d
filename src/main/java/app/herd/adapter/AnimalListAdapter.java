/*
 * Binds AnimalUiModel items into the item_animal row layout for a RecyclerView list. The adapter
 * inflates each row through the base class's inflateItemView and hands every holder the same click
 * listener. Each bind call fills the text views, attaches a fresh ItemClickListener for that item,
 * and either loads or hides the profile picture.
 */
package app.herd.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.elteren.aim.R;

import app.base.adapter.BaseListAdapter;
import app.base.adapter.BaseViewHolder;
import app.base.item.ValueListener;
import app.event.coroutine.CoroutineUtils;
import app.herd.uimodel.AnimalUiModel;

import kotlin.text.StringsKt;

public final class AnimalListAdapter extends BaseListAdapter {

    public static final class AnimalViewHolder extends BaseViewHolder {
        public final ValueListener<AnimalUiModel> clickListener;

        public final AppCompatTextView identificationView;
        public final AppCompatTextView sexView;
        public final AppCompatTextView ageView;
        public final AppCompatImageView profilePictureView;


        /**
         * The view lookups run once per holder, so bind only sets content on views that were
         * already found.
         */
        public AnimalViewHolder(View view, ValueListener<AnimalUiModel> clickListener) {
            super(view);
            this.clickListener = clickListener;

            identificationView = view.findViewById(R.id.tv_identification);
            sexView = view.findViewById(R.id.tv_sex);
            ageView = view.findViewById(R.id.tv_age);
            profilePictureView = view.findViewById(R.id.iv_profile);
        }

        @Override
        public void bind(Object item) {
            AnimalUiModel animal = (AnimalUiModel) item;
            {
                // For identification A12 and national code NL01 the text becomes "A12 / NL01"; an
                // empty or whitespace-only code leaves just "A12".
                StringBuilder builder = new StringBuilder();
                builder.append(animal.identification);
                if (!StringsKt.isBlank(animal.nationalCode)) {
                    builder.append(" / ");
                    builder.append(animal.nationalCode);
                }

                this.identificationView.setText(builder);
            }
            {
                // The second line joins the species and the sex label, giving for example "Cow,
                // Female".
                this.sexView.setText(animal.species + ", " + animal.sexType.label);
            }
            {
                this.ageView.setText(animal.age.value);
            }
            {
                // Rebinding a recycled row replaces its listener, so a click always reports the
                // item that was bound last.
                this.itemView.setOnClickListener(new ItemClickListener(this, animal));
            }
            // An empty imageUrl hides the picture view. Otherwise the view is shown and the image
            // is loaded center-cropped, with ic_cow drawn if loading fails.
            if (animal.imageUrl.length() > 0) {
                CoroutineUtils.show(this.profilePictureView);
                ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this.itemView.getContext())
                        .load(animal.imageUrl)
                        .error(R.drawable.ic_cow))
                        .centerCrop())
                        .into(this.profilePictureView);
            } else {
                CoroutineUtils.hide(this.profilePictureView);
            }
        }
    }

    public final ValueListener<AnimalUiModel> itemClickListener;

    public AnimalListAdapter(ValueListener<AnimalUiModel> itemClickListener) {
        super();
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_animal;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Each new holder gets the adapter's listener, which receives the tapped AnimalUiModel.
        return new AnimalViewHolder(this.inflateItemView(parent), this.itemClickListener);
    }
}
