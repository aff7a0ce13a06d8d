/*
 * Shows or hides the detail fragment's ticker to match each Boolean value it observes.
 */
package i.d.a.j.a.listener;

import android.view.ViewGroup;

import com.elteren.aim.presentation.animal.fragment.AnimalDetailFragment;

import androidx.lifecycle.Observer;

public final class TickerVisibilityObserver implements Observer {
    public final AnimalDetailFragment fragment;

    public TickerVisibilityObserver(AnimalDetailFragment animalDetailFragment) {
        this.fragment = animalDetailFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean visible = (Boolean) obj;
        ViewGroup tickerView = this.fragment.tickerView;
        // 0 is VISIBLE and 8 is GONE, so a hidden ticker takes no space. A null value would throw
        // on unboxing.
        tickerView.setVisibility(visible.booleanValue() ? 0 : 8);
    }
}
