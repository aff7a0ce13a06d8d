/*
 * Sends the activity's current oestrus event model through the view model when a dialog button is
 * clicked.
 */
package app.event.listener;

import android.content.DialogInterface;

import com.elteren.aim.data.repository.data.EventOestrusModel;
import com.elteren.aim.presentation.event.activity.OestrusAnimalActivity;

public final class OestrusSaveListener implements DialogInterface.OnClickListener {

  public final OestrusAnimalActivity activity;

  public OestrusSaveListener(OestrusAnimalActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    EventOestrusModel model = activity.eventModel;
    // The model is read at click time rather than when the listener is built, and a null model
    // makes the click do nothing.
    if (model != null) {
      activity.getViewModel().send(model);
    }
  }
}
