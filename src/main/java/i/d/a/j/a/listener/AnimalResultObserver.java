/*
 * Receives the result of the edit screen opened from the detail fragment. When that screen reports
 * success, it reloads the animal so the detail view shows the edits.
 */
package i.d.a.j.a.listener;

import com.elteren.aim.presentation.animal.fragment.AnimalDetailFragment;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class AnimalResultObserver implements ActivityResultCallback {
    public final AnimalDetailFragment fragment;

    public AnimalResultObserver(AnimalDetailFragment animalDetailFragment) {
        this.fragment = animalDetailFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        // Reload the animal once the edit screen returns with success
        if (result.getResultCode() == -1) {
            this.fragment.getViewModel().fetchUpdatedAnimal();
        }
    }
}
