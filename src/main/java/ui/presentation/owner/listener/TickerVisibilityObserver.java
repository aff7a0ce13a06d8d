/*
 * Shows or hides the home fragment's tickerCacheView from each emitted Boolean. True makes it
 * VISIBLE, and false makes it GONE, so it also gives up its layout space. Each value must be
 * non-null, since it is unboxed.
 */
package ui.presentation.owner.listener;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.elteren.aim.presentation.owner.fragment.HomeFragment;

public final class TickerVisibilityObserver implements Observer {
    public final HomeFragment fragment;

    public TickerVisibilityObserver(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Boolean visible = (Boolean) obj;
        ViewGroup tickerCacheView = this.fragment.tickerCacheView;
        tickerCacheView.setVisibility(visible.booleanValue() ? View.VISIBLE : View.GONE);
    }
}
