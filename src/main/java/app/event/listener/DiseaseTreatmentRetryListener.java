/*
 * Runs the retry callback of a failed state when its snackbar action is clicked. The state given
 * must be a Resource.Fail, as the cast requires.
 */
package app.event.listener;

import android.view.View;

import app.domain.resource.Resource;

public final class DiseaseTreatmentRetryListener implements View.OnClickListener {

  public final Resource state;

  public DiseaseTreatmentRetryListener(Resource state) {
    this.state = state;
  }

  @Override
  public final void onClick(View view) {
    ((Resource.Fail) state).onRetry.invoke();
  }
}
