package app.event.listener;

import androidx.lifecycle.Observer;

import com.elteren.aim.presentation.event.activity.AbortionAnimalActivity;

/**
 * Mirrors the view model's enabled flag onto the abortion save button.
 */
public final class AbortionButtonObserver implements Observer {

  public final AbortionAnimalActivity activity;

  public AbortionButtonObserver(AbortionAnimalActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object s) {
    Boolean enabled = (Boolean) s;
    // A null edit right counts as not allowed instead of failing on unboxing.
    activity.btnSave.setEnabled(Boolean.TRUE.equals(enabled));
  }
}
