/*
 * Click listener that dismisses the ContentDialogFragment it was built with; the dialog's close
 * button uses it.
 */
package app.ui.contentdialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final
class DismissClickListener implements View.OnClickListener {

    public final ContentDialogFragment fragment;

    public
    DismissClickListener(ContentDialogFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final
    void onClick(View v) {
        ContentDialogFragment fragment = this.fragment;
        int defaultIndex = ContentDialogFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // dismiss removes the fragment and its dialog even though the dialog is non-cancelable.
        fragment.dismiss();
    }
}
