package app.ui.contentdialog;

import androidx.activity.ComponentActivity;

import h.m.b.m_2;
import h.p.a0;

import l.l.b.g;
import l.l.b.h_2;

/**
 * Supplies the hosting activity's default view model factory, paired with the activity-scoped
 * store.
 */
public final
class ViewModelFactoryProvider extends h_2 implements l.l.a.a {

    public final m_2 fragment;

    public
    ViewModelFactoryProvider(m_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    /**
     * Resolved lazily, so the fragment must be attached when the view model is first read.
     */
    @Override
    public
    Object a() {
        ComponentActivity activity = fragment.y0();
        g.b(activity,
            "requireActivity()");

        a0.b factory = activity.u();
        g.b(factory,
            "requireActivity().defaultViewModelProviderFactory");

        return factory;
    }
}
