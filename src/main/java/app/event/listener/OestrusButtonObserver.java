package app.event.listener;

import androidx.lifecycle.Observer;

import com.elteren.aim.presentation.event.activity.OestrusAnimalActivity;

/**
 * Mirrors the view model's enabled flag onto the save button.
 */
public final class OestrusButtonObserver implements Observer {

  public final OestrusAnimalActivity activity;

  public OestrusButtonObserver(OestrusAnimalActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object s) {
    Boolean enabled = (Boolean) s;
    // A null edit right counts as not allowed instead of failing on unboxing.
    activity.btnSave.setEnabled(Boolean.TRUE.equals(enabled));
  }
}
