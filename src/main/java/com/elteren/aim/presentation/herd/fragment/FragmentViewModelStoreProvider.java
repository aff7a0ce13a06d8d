/*
 * Picks the ViewModelStore for a lazily created view model. One class serves two cases, chosen by
 * kind, and owner holds a different type in each case.
 */
package com.elteren.aim.presentation.herd.fragment;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final int kind;
    /**
     * Holds a Fragment for kind 0, or for kind 1 a Function0 whose result must be a
     * ViewModelStoreOwner. A mismatch surfaces as a ClassCastException, and only when invoke runs.
     */
    public final Object owner;

    public FragmentViewModelStoreProvider(int kind, Object owner) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    // kind 0: store of the fragment's activity; kind 1: store of the owner returned by the given producer
    @Override
    public final ViewModelStore invoke() {
        int kind = this.kind;
        // Only kinds 0 and 1 are handled, and any other kind ends in a thrown
        // NullPointerException.
        if (kind != 0) {
            if (kind == 1) {
                ViewModelStore store = ((ViewModelStoreOwner) ((Function0) this.owner).invoke()).getViewModelStore();
                Intrinsics.checkExpressionValueIsNotNull(store, "ownerProducer().viewModelStore");
                return store;
            }
            throw null;
        }
        Fragment fragment = (Fragment) this.owner;
        // Throws an IllegalStateException if the fragment is not attached to an activity at this
        // point.
        ComponentActivity activity = fragment.requireActivity();
        Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
        ViewModelStore activityStore = activity.getViewModelStore();
        Intrinsics.checkExpressionValueIsNotNull(activityStore, "requireActivity().viewModelStore");
        return activityStore;
    }
}
