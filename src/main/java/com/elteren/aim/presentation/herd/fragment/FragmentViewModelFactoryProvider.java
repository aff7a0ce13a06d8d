/*
 * Supplies the host activity's default ViewModelProvider.Factory for view models scoped to that
 * activity. AnimalListFragment pairs it with a kind 0 store provider. invoke runs only when the
 * lazy view model is first read.
 */
package com.elteren.aim.presentation.herd.fragment;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final Fragment $this_activityViewModels;

    public FragmentViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        // requireActivity throws an IllegalStateException when the fragment is not attached, so
        // the first read must happen after attach.
        ComponentActivity activity = this.$this_activityViewModels.requireActivity();
        Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
        ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        Intrinsics.checkExpressionValueIsNotNull(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }
}
