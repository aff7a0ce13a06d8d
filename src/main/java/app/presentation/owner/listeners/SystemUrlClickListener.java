/*
 * Handles the apply action for choosing a system URL on the settings screen. The spinner's current
 * position is compared with activeIndex, the position captured when the listener was created. A
 * different position builds a confirmation dialog whose yes button passes the matching SYSTEM_URLS
 * entry to BaseUrlConfirmListener. The same position only shows a snackbar naming the already
 * active system. The dialog is stored on the activity's systemUrlDialog field.
 */
package app.presentation.owner.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Spinner;

import com.google.android.material.snackbar.Snackbar;
import com.elteren.aim.R;
import com.elteren.aim.presentation.owner.activity.SettingActivity;

import app.event.coroutine.CoroutineUtils;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AlertDialog;

public final class SystemUrlClickListener implements View.OnClickListener {

    public final SettingActivity activity;
    /**
     * The spinner position of the system in use when this listener was built; it does not change
     * afterwards.
     */
    public final int activeIndex;

    public SystemUrlClickListener(SettingActivity settingActivity, int activeIndex) {
        this.activity = settingActivity;
        this.activeIndex = activeIndex;
    }

    @Override
    public final void onClick(View view) {
        SettingActivity settingActivity = this.activity;
        int activeIndex = this.activeIndex;
        int initialIndex = SettingActivity.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter(settingActivity, "this$0");
        Spinner spinner = settingActivity.spSystemUrl;
        if (spinner != null) {
            int selectedItemPosition = spinner.getSelectedItemPosition();
            if (selectedItemPosition != activeIndex) {
                // The spinner position indexes SYSTEM_URLS directly, so the spinner entries and
                // the array must stay in the same order; position 2 selects SYSTEM_URLS[2].
                String systemUrl = settingActivity.SYSTEM_URLS[selectedItemPosition];
                // Rebuilt on each click so the confirm action uses the currently selected URL.
                {
                    AlertDialog.Builder builder = new AlertDialog.Builder(settingActivity);
                    String string = settingActivity.getString(R.string.confirmation);
                    builder.setTitle(string);
                    builder.setMessage(settingActivity.getString(R.string.change_system_url_message));
                    builder.setPositiveButton(settingActivity.getString(R.string.action_yes), new BaseUrlConfirmListener(settingActivity, systemUrl));
                    // Cancel uses the shared SettingDismissListener instance, so no per-dialog
                    // state is needed for it.
                    builder.setNegativeButton(settingActivity.getString(R.string.action_cancel), SettingDismissListener.instance);
                    AlertDialog alertDialog = builder.create();
                    Intrinsics.checkNotNullExpressionValue(alertDialog, "Builder(this)\n          \u2026  }\n            .create()");
                    settingActivity.systemUrlDialog = alertDialog;
                }
                Dialog dialog = settingActivity.systemUrlDialog;
                if (dialog != null) {
                    // Showing only when the dialog is not already visible keeps repeated taps from
                    // reshowing the same dialog.
                    if (!dialog.isShowing()) {
                        Dialog dialogToShow = settingActivity.systemUrlDialog;
                        if (dialogToShow != null) {
                            dialogToShow.show();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("systemUrlDialog");
                            throw null;
                        }
                    }
                } else {
                    // The field is assigned just above, so this branch runs only if it is null at
                    // this point, and it raises the uninitialized-property exception.
                    Intrinsics.throwUninitializedPropertyAccessException("systemUrlDialog");
                    throw null;
                }
            } else {
                // When the position matches the active one, no dialog is built; a snackbar shows
                // the active-system message filled with the selected spinner item.
                View rootView = CoroutineUtils.getRootView(settingActivity);
                Object[] formatArgs = new Object[1];
                Spinner selectedSpinner = settingActivity.spSystemUrl;
                if (selectedSpinner != null) {
                    formatArgs[0] = selectedSpinner.getSelectedItem();
                    String activeSystemMessage = settingActivity.getString(R.string.active_system_message, formatArgs);
                    Snackbar.make(rootView, activeSystemMessage, 0).show();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("spSystemUrl");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("spSystemUrl");
            throw null;
        }
    }
}
