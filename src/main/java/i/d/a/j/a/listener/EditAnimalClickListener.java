/*
 * Opens UpdateAnimalActivity for the shown animal, passing its id under "animal_id". It starts the
 * screen through the fragment's activityLauncher, so the screen's result comes back to the
 * fragment. The gallery, by contrast, is started with no result.
 */
package i.d.a.j.a.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.herd.uimodel.AnimalUiModel;

import com.elteren.aim.presentation.animal.activity.UpdateAnimalActivity;
import com.elteren.aim.presentation.animal.fragment.AnimalDetailFragment;

public final class EditAnimalClickListener implements View.OnClickListener {
    public final AnimalUiModel data;
    public final AnimalDetailFragment fragment;

    public EditAnimalClickListener(AnimalDetailFragment animalDetailFragment, AnimalUiModel animalUiModel) {
        this.fragment = animalDetailFragment;
        this.data = animalUiModel;
    }

    @Override
    public final void onClick(View view) {
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // the button is tapped.
        Context context = this.fragment.requireContext();
        String animalId = this.data.id;
        Intent intent = new Intent(context, UpdateAnimalActivity.class);
        intent.putExtra("animal_id", animalId);
        // Passing null means the screen opens with no extra launch options.
        this.fragment.activityLauncher.launch(intent, null);
    }
}
