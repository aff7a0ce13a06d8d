package i.d.a.j.a.listener;

import com.elteren.aim.presentation.animal.fragment.AnimalDetailFragment;

import h.a.e.a;
import h.a.e.b;

/**
 * Receives the activity result from the edit screen.
 */
public final class AnimalResultObserver implements b {
    public final AnimalDetailFragment fragment;

    public AnimalResultObserver(AnimalDetailFragment animalDetailFragment) {
        this.fragment = animalDetailFragment;
    }

    @Override
    public final void a(Object obj) {
        a result = (a) obj;
        // Reload the animal once the edit screen returns with success
        if (result.e == -1) {
            this.fragment.getViewModel().reload();
        }
    }
}
