/*
 * Restarts the herd list from the first page on a tap. Page goes back to 1, which makes
 * HomeFragmentObserver clear the adapter on the next success, and fetchHerds is then called with
 * that page and the fragment's location.
 */
package ui.presentation.owner.listener;

import android.view.View;

import com.elteren.aim.presentation.owner.fragment.HomeFragment;

public final class RefreshClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public RefreshClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HomeFragment fragment = this.fragment;
        fragment.page = 1;
        fragment.getViewModel().fetchHerds(fragment.page, fragment.getLocation());
    }
}
