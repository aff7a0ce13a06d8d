/*
 * A zero-argument function that returns the fragment it was built with, so ViewModelStoreProvider
 * can find the store owner when it is needed.
 */
package com.elteren.aim.presentation.owner.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerProvider extends Lambda implements Function0 {

  public final Fragment $this_viewModels;

  @Override
  public Object invoke() {
    return $this_viewModels;
  }

  public OwnerProvider(Fragment fragment) {
    super(0);
    $this_viewModels = fragment;
  }
}
