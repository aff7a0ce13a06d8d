/*
 * Returns the activity's default ViewModel factory each time it is invoked, so a ViewModelLazy can
 * build its view model on first access, paired with StoreProvider for the store.
 */
package com.elteren.aim.presentation.owner.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FactoryProvider extends Lambda implements Function0 {

  public final ComponentActivity $this_viewModels;

  @Override
  public Object invoke() {
    ViewModelProvider.Factory factory = $this_viewModels.getDefaultViewModelProviderFactory();
    // The check throws if the activity gives back a null factory, so the lazy never receives null.
    Intrinsics.checkExpressionValueIsNotNull(factory, "defaultViewModelProviderFactory");
    return factory;
  }

  public FactoryProvider(ComponentActivity activity) {
    super(0);
    $this_viewModels = activity;
  }
}
