/*
 * Renders an observed animal on the event detail screen: each emitted AnimalUiModel becomes a
 * multi-line text block set on the activity's animal label, which is then made visible.
 */
package app.presentation.owner.listeners;

import androidx.lifecycle.Observer;

import com.elteren.aim.R;
import com.elteren.aim.presentation.owner.activity.EventDetailActivity;

import app.event.coroutine.CoroutineUtils;
import app.herd.uimodel.AnimalUiModel;

public final class AnimalDetailObserver implements Observer {
    public final EventDetailActivity activity;

    @Override
    public final void onChanged(Object o) {
        EventDetailActivity activity = this.activity;
        // The cast assumes the observed data emits AnimalUiModel; any other type throws
        // ClassCastException.
        AnimalUiModel animal = (AnimalUiModel) o;
        // Each field sits on its own line, with a leading newline and the id in parentheses after
        // the identification.
        StringBuilder builder = new StringBuilder()
                .append("\n" + animal.identification + " (" + animal.id + ")\n")
                .append(animal.species + "\n")
                .append(animal.sexType.label + "\n")
                .append(animal.dateBirth + "\n");
        activity.tvAnimal.setText(activity.getString(R.string.animal, builder.toString()));
        CoroutineUtils.show(activity.tvAnimal);
    }

    public AnimalDetailObserver(EventDetailActivity activity) {
        this.activity = activity;
    }
}
