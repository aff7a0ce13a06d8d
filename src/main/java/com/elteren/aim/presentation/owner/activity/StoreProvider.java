/*
 * Returns the activity's ViewModelStore when invoked; ViewModelLazy keeps the view model in that
 * store, so the same instance is reused for as long as the store lives.
 */
package com.elteren.aim.presentation.owner.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StoreProvider extends Lambda implements Function0 {

  public final ComponentActivity $this_viewModels;

  @Override
  public Object invoke() {
    ViewModelStore store = $this_viewModels.getViewModelStore();
    // Throws instead of passing a null store to the lazy.
    Intrinsics.checkExpressionValueIsNotNull(store, "viewModelStore");
    return store;
  }

  public StoreProvider(ComponentActivity activity) {
    super(0);
    $this_viewModels = activity;
  }
}
