/*
 * Restarts the sapih save from a dialog button. If the activity still holds a sapih model, it
 * launches a save in the view model's coroutine scope, with SapihSaveCoroutine carrying the model
 * and a fresh date, plus SapihSaveCoroutine2.
 */
package app.event.listener;

import android.content.DialogInterface;

import com.elteren.aim.data.repository.data.EventSapihModel;
import com.elteren.aim.presentation.event.activity.SapihAnimalActivity;
import com.elteren.aim.presentation.event.viewmodel.SapihViewModel;

import app.event.coroutine.CoroutineUtils;
import app.event.coroutine.SapihSaveCoroutine;
import app.event.coroutine.SapihSaveCoroutine2;

public final class SapihRetryListener implements DialogInterface.OnClickListener {

  public final SapihAnimalActivity activity;

  public SapihRetryListener(SapihAnimalActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    EventSapihModel model = activity.sapihModel;
    // With no stored model the click does nothing and no coroutine is launched.
    if (model != null) {
      SapihViewModel viewModel = activity.getViewModel();
      // Stamp the event with the current time
      String date = CoroutineUtils.formatDate(System.currentTimeMillis());
      // The date is taken when the button is clicked, so each retry carries the time of its own
      // click.
      CoroutineUtils.launchSafely(viewModel.coroutineScope, null, new SapihSaveCoroutine(viewModel, date, model), new SapihSaveCoroutine2(viewModel, null), 1);
    }
  }
}
