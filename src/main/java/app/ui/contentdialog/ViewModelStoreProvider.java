package app.ui.contentdialog;

import androidx.activity.ComponentActivity;

import h.m.b.m_2;
import h.p.b0;

import l.l.b.g;
import l.l.b.h_2;

/**
 * Supplies the hosting activity's ViewModelStore, which scopes the view model to the activity
 * rather than the fragment.
 */
public final
class ViewModelStoreProvider extends h_2 implements l.l.a.a {

    public final m_2 fragment;

    public
    ViewModelStoreProvider(m_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    /**
     * Resolved lazily, so the fragment must be attached to an activity when the view model is
     * first read.
     */
    @Override
    public
    Object a() {
        ComponentActivity activity = fragment.y0();
        g.b(activity,
            "requireActivity()");

        b0 viewModelStore = activity.n();
        g.b(viewModelStore,
            "requireActivity().viewModelStore");

        return viewModelStore;
    }
}
