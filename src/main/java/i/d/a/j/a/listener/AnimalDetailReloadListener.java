/*
 * Ticker action handler: it asks the detail fragment's view model to fetch the animal again. The
 * new data does not come back here but to whoever observes that view model.
 */
package i.d.a.j.a.listener;

import android.view.View;

import com.elteren.aim.presentation.animal.fragment.AnimalDetailFragment;

public final class AnimalDetailReloadListener implements View.OnClickListener {
    public final AnimalDetailFragment fragment;

    public AnimalDetailReloadListener(AnimalDetailFragment animalDetailFragment) {
        this.fragment = animalDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.getViewModel().fetchUpdatedAnimal();
    }
}
