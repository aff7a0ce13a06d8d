/*
 * Opens the breed picker for the species already chosen on the register animal screen. It passes
 * the species id as the "species_id" extra and starts BreedActivity for a result with request code
 * 8878, so the pick returns to the activity's onActivityResult. Without a chosen species, it shows
 * a snackbar asking for one instead.
 */
package app.herd.activity.observer;

import android.content.Intent;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.elteren.aim.R;
import com.elteren.aim.presentation.herd.activity.BreedActivity;
import com.elteren.aim.presentation.herd.activity.RegisterAnimalActivity;

import app.event.coroutine.CoroutineUtils;
import app.herd.uimodel.AnimalSpeciesUiModel;

public final class OpenBreedListener implements View.OnClickListener {
    public final RegisterAnimalActivity activity;

    @Override
    public final void onClick(View view) {
        int noValue = RegisterAnimalActivity.NO_VALUE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "this$0");
        AnimalSpeciesUiModel species = this.activity.species;
        if (species != null) {
            String str = species.id;
            // A chosen species whose id is null still opens the picker, with an empty species id.
            if (str == null) {
                str = "";
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "context");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "speciesId");
            Intent intent = new Intent(this.activity, BreedActivity.class);
            intent.putExtra("species_id", str);
            this.activity.startActivityForResult(intent, 8878);
            return;
        }
        // Reached only when no species is chosen; the breed picker is not opened.
        Snackbar snackbar = Snackbar.make(CoroutineUtils.getRootView(this.activity), this.activity.getString(R.string.message_require_species), 0);
        snackbar.show();
    }

    public OpenBreedListener(RegisterAnimalActivity registerAnimalActivity) {
        this.activity = registerAnimalActivity;
    }
}
