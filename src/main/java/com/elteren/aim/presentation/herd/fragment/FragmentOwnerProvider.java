/*
 * Returns the fragment it was built with as the view model owner. A kind 1
 * FragmentViewModelStoreProvider turns that owner into the fragment's own ViewModelStore.
 */
package com.elteren.aim.presentation.herd.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerProvider extends Lambda<Fragment> implements Function0<Fragment> {
    public final Fragment $this_viewModels;

    public FragmentOwnerProvider(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public Fragment invoke() {
        return this.$this_viewModels;
    }
}
