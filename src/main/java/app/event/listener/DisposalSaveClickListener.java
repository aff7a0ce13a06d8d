package app.event.listener;

import android.view.View;

import com.elteren.aim.data.repository.data.EventDisposalModel;
import com.elteren.aim.presentation.event.activity.DisposalAnimalActivity;

/**
 * Builds a disposal event from the current animal and type without validation; the type starts as
 * the activity's default, so it is never null.
 */
final public class DisposalSaveClickListener implements View.OnClickListener {

    final private DisposalAnimalActivity activity;

    public DisposalSaveClickListener(DisposalAnimalActivity activity){
        this.activity = activity;
    }

    @Override
    final public void onClick(View it) {
        DisposalAnimalActivity activity = this.activity;
        // Stored on the activity so the confirm dialog can save this same event.
        EventDisposalModel eventModel = activity.eventModel = new EventDisposalModel(
                activity.animalId,
                activity.disposalType
        );
        activity.getViewModel().send(eventModel);
    }
}
