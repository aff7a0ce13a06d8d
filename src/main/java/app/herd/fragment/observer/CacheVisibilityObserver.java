/*
 * Shows or removes the herd detail fragment's cache ticker view according to each Boolean emitted;
 * false uses GONE, so the ticker takes up no layout space.
 */
package app.herd.fragment.observer;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.elteren.aim.presentation.herd.fragment.HerdDetailFragment;

import kotlin.jvm.internal.Intrinsics;

public final class CacheVisibilityObserver implements Observer {
    public final HerdDetailFragment fragment;

    @Override
    public final void onChanged(final Object t) {
        HerdDetailFragment fragment = this.fragment;
        // A null value would throw when unboxed, and tickerCacheView must be assigned before the
        // first emission arrives.
        Boolean visible = (Boolean) t;
        ViewGroup tickerCacheView = fragment.tickerCacheView;
        if (tickerCacheView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tickerCacheView");
            throw null;
        }
        tickerCacheView.setVisibility(visible.booleanValue() ? View.VISIBLE : View.GONE);
    }

    public CacheVisibilityObserver(HerdDetailFragment fragment) {
        this.fragment = fragment;
    }
}
