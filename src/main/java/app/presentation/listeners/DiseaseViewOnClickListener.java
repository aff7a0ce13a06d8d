/*
 * Turns clicks on a view into calls of a stored Function0. The clicked view is not passed on, so
 * the callback gets no arguments.
 */
package app.presentation.listeners;

import android.view.View;

import com.elteren.aim.presentation.ui.custom.DiseaseView;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class DiseaseViewOnClickListener implements View.OnClickListener {
  public final Function0 onClickListener;

  public DiseaseViewOnClickListener(Function0 onClickListener) {
    this.onClickListener = onClickListener;
  }

  @Override
  public final void onClick(View view) {
    Function0 onClickListener = this.onClickListener;
    int defaultId = DiseaseView.DEFAULT_ID;
    // A null callback fails here with an exception instead of at the invoke call.
    Intrinsics.checkNotNullParameter(onClickListener, "$onClickListener");
    onClickListener.invoke();
  }
}
