/*
 * Dialog built with a given theme whose back key dismisses it outright, bypassing the cancelable
 * flag.
 */
package app.ui.contentdialog;

import android.app.Dialog;
import android.content.Context;

public final
class FullScreenDialog extends Dialog {

    public
    FullScreenDialog(Context context,
                     int theme) {
        super(context,
              theme);
    }

    @Override
    public
    void onBackPressed() {
        dismiss();
    }
}
