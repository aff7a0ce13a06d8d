/*
 * Restarts the pregnancy save from a dialog button. If the activity still holds an event model, it
 * launches a save in the view model's coroutine scope, with PregnantSaveContinuation carrying the
 * model and a fresh date, plus PregnantSaveCoroutine.
 */
package app.event.listener;

import android.content.DialogInterface;

import com.elteren.aim.data.repository.data.EventPregnancyModel;
import com.elteren.aim.presentation.event.activity.PregnantAnimalActivity;
import com.elteren.aim.presentation.event.viewmodel.PregnantViewModel;

import app.event.coroutine.CoroutineUtils;
import app.event.coroutine.PregnantSaveContinuation;
import app.event.coroutine.PregnantSaveCoroutine;

public final class PregnancyRetryListener implements DialogInterface.OnClickListener {

  public final PregnantAnimalActivity activity;

  public PregnancyRetryListener(PregnantAnimalActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    EventPregnancyModel model = activity.eventModel;
    // With no stored model the click does nothing and no coroutine is launched.
    if (model != null) {
      PregnantViewModel viewModel = activity.getViewModel();
      // Stamp the event with the current time
      String date = CoroutineUtils.formatDate(System.currentTimeMillis());
      // The date is taken when the button is clicked, so each retry carries the time of its own
      // click.
      CoroutineUtils.launchSafely(viewModel.coroutineScope, null, new PregnantSaveContinuation(viewModel, date, model), new PregnantSaveCoroutine(viewModel, null), 1);
    }
  }
}
