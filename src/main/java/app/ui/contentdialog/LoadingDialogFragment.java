package app.ui.contentdialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import h.m.b.l_2;

import l.l.b.g;

/**
 * Full-screen dialog that only inflates the loading layout. It holds no state and has no dismissal
 * logic of its own.
 */
public final
class LoadingDialogFragment extends l_2 {

    @Override
    public
    void V(Bundle savedInstanceState) {
        super.V(savedInstanceState);

        Q0(0, com.elteren.aim.R.style.AppTheme_Dialog_FullScreen);
    }

    @Override
    public
    View Z(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        g.e(inflater, "inflater");

        return inflater.inflate(com.elteren.aim.R.layout.dialog_load, container, false);
    }
}
