/*
 * Restarts the oestrus save from a dialog button. If the activity still holds an event model, it
 * launches a save in the view model's coroutine scope, with OestrusSaveCoroutine carrying the
 * model and a fresh date, plus OestrusSaveCoroutine2.
 */
package app.event.listener;

import android.content.DialogInterface;

import com.elteren.aim.data.repository.data.EventOestrusModel;
import com.elteren.aim.presentation.event.activity.OestrusAnimalActivity;
import com.elteren.aim.presentation.event.viewmodel.OestrusViewModel;

import app.event.coroutine.CoroutineUtils;
import app.event.coroutine.OestrusSaveCoroutine;
import app.event.coroutine.OestrusSaveCoroutine2;

public final class OestrusRetryListener implements DialogInterface.OnClickListener {

  public final OestrusAnimalActivity activity;

  public OestrusRetryListener(OestrusAnimalActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    EventOestrusModel model = activity.eventModel;
    // With no stored model the click does nothing and no coroutine is launched.
    if (model != null) {
      OestrusViewModel viewModel = activity.getViewModel();
      // Stamp the event with the current time
      String date = CoroutineUtils.formatDate(System.currentTimeMillis());
      // The date is taken when the button is clicked, so each retry carries the time of its own
      // click.
      CoroutineUtils.launchSafely(viewModel.coroutineScope, null, new OestrusSaveCoroutine(viewModel, date, model), new OestrusSaveCoroutine2(viewModel, null), 1);
    }
  }
}
