/*
 * Sends the abortion event held by the activity through its view model when a dialog button is
 * clicked. The activity's abortionModel is read at click time, so whatever model is current then
 * is the one resent.
 */
package app.event.listener;

import android.content.DialogInterface;

import com.elteren.aim.data.repository.data.EventAbortionModel;
import com.elteren.aim.presentation.event.activity.AbortionAnimalActivity;

public final class AbortionRetryListener implements DialogInterface.OnClickListener {

  public final AbortionAnimalActivity activity;

  public AbortionRetryListener(AbortionAnimalActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    EventAbortionModel model = activity.abortionModel;
    // With no stored model the click does nothing.
    if (model != null) {
      activity.getViewModel().send(model);
    }
  }
}
