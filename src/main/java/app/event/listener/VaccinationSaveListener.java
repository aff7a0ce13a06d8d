/*
 * Resends the vaccination model stored on the activity. VaccinationStateObserver uses it as the
 * try-again button of its failure dialog.
 */
package app.event.listener;

import android.content.DialogInterface;

import com.elteren.aim.data.repository.data.EventVaccinationModel;
import com.elteren.aim.presentation.event.activity.VaccinationProgramActivity;

public final class VaccinationSaveListener implements DialogInterface.OnClickListener {

  public final VaccinationProgramActivity activity;

  public VaccinationSaveListener(VaccinationProgramActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    EventVaccinationModel model = activity.vaccinationModel;
    // After a successful save the observer clears this model, so a later click sends nothing.
    if (model != null) {
      activity.getViewModel().send(model);
    }
  }
}
