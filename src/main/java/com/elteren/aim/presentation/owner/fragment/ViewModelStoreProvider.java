/*
 * Wraps a function that produces an owner; each time it is invoked, it calls that function and
 * returns the owner's ViewModelStore. HomeFragment passes an OwnerProvider here, so the fragment's
 * own store is used.
 */
package com.elteren.aim.presentation.owner.fragment;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {

  public final Function0 $ownerProducer;

  @Override
  public Object invoke() {
    // The producer runs on every invocation, and its result must be a ViewModelStoreOwner, or the
    // cast throws ClassCastException.
    ViewModelStore store = ((ViewModelStoreOwner) $ownerProducer.invoke()).getViewModelStore();
    Intrinsics.checkExpressionValueIsNotNull(store, "ownerProducer().viewModelStore");
    return store;
  }

  public ViewModelStoreProvider(Function0 ownerProducer) {
    super(0);
    $ownerProducer = ownerProducer;
  }
}
