package app.event.listener;

import androidx.lifecycle.Observer;

import com.elteren.aim.presentation.event.activity.SapihAnimalActivity;

/**
 * Mirrors the view model's enabled flag onto the sapih save button.
 */
public final class SapihButtonObserver implements Observer {

  public final SapihAnimalActivity activity;

  public SapihButtonObserver(SapihAnimalActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object s) {
    Boolean enabled = (Boolean) s;
    // A null edit right counts as not allowed instead of failing on unboxing.
    activity.btnSave.setEnabled(Boolean.TRUE.equals(enabled));
  }
}
