/*
 * Opens AnimalGalleryActivity for the shown animal, passing its id under "animal_id". It uses
 * plain startActivity, so no result comes back and the detail view is not reloaded afterwards.
 */
package i.d.a.j.a.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.herd.uimodel.AnimalUiModel;

import com.elteren.aim.presentation.animal.activity.AnimalGalleryActivity;
import com.elteren.aim.presentation.animal.fragment.AnimalDetailFragment;

public final class GalleryClickListener implements View.OnClickListener {
    public final AnimalUiModel data;
    public final AnimalDetailFragment fragment;

    public GalleryClickListener(AnimalDetailFragment animalDetailFragment, AnimalUiModel animalUiModel) {
        this.fragment = animalDetailFragment;
        this.data = animalUiModel;
    }

    @Override
    public final void onClick(View view) {
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // the picture is tapped.
        Context context = this.fragment.requireContext();
        String animalId = this.data.id;
        Intent intent = new Intent(context, AnimalGalleryActivity.class);
        intent.putExtra("animal_id", animalId);
        this.fragment.startActivity(intent);
    }
}
