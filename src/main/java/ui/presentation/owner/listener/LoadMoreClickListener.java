/*
 * On a tap, resets the home fragment's page to 1 and asks its view model for updated herds at that
 * page and the fragment's current location.
 */
package ui.presentation.owner.listener;

import android.view.View;

import com.elteren.aim.presentation.owner.fragment.HomeFragment;

public final class LoadMoreClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public LoadMoreClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HomeFragment fragment = this.fragment;
        fragment.page = 1;
        fragment.getViewModel().fetchUpdatedHerd(fragment.page, fragment.getLocation());
    }
}
