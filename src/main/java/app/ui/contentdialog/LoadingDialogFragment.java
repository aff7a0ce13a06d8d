/*
 * Dialog fragment that shows the dialog_load layout in the same full-screen dialog style as the
 * content dialog, doing nothing beyond inflating it.
 */
package app.ui.contentdialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final
class LoadingDialogFragment extends DialogFragment {

    @Override
    public
    void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Style must be set in onCreate, before the dialog is created; 0 is STYLE_NORMAL.
        setStyle(0, com.elteren.aim.R.style.AppTheme_Dialog_FullScreen);
    }

    @Override
    public
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        return inflater.inflate(com.elteren.aim.R.layout.dialog_load, container, false);
    }
}
