package app.presentation.owner.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Spinner;

import com.google.android.material.snackbar.Snackbar;
import com.elteren.aim.R;
import com.elteren.aim.presentation.owner.activity.SettingActivity;

import app.event.coroutine.CoroutineUtils;

/**
 * Handles confirming a switch of the system URL chosen in the spinner.
 */
public final class SystemUrlClickListener implements View.OnClickListener {

    public final SettingActivity activity;
    /**
     * Spinner position of the URL already in use. Choosing it again only shows a notice.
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
        l.l.b.g.e(settingActivity, "this$0");
        Spinner spinner = settingActivity.spSystemUrl;
        if (spinner != null) {
            int selectedItemPosition = spinner.getSelectedItemPosition();
            if (selectedItemPosition != activeIndex) {
                // The selected position indexes systemUrls directly, so the array must match the
                // spinner's items in order.
                String systemUrl = settingActivity.systemUrls[selectedItemPosition];
                // The dialog is cached after it is first built, so its confirm listener keeps the
                // URL chosen then. Later selections reuse that same URL.
                if (settingActivity.systemUrlDialog == null) {
                    h.b.c.h_2.a builder = new h.b.c.h_2.a(settingActivity);
                    String string = settingActivity.getString(R.string.confirmation);
                    builder.a.d = string;
                    builder.a.f = settingActivity.getString(R.string.change_system_url_message);
                    builder.c(settingActivity.getString(R.string.action_yes), new BaseUrlConfirmListener(settingActivity, systemUrl));
                    builder.b(settingActivity.getString(R.string.action_cancel), SettingDismissListener.instance);
                    h.b.c.h_2 alertDialog = builder.a();
                    l.l.b.g.d(alertDialog, "Builder(this)\n          \u2026  }\n            .create()");
                    settingActivity.systemUrlDialog = alertDialog;
                }
                Dialog dialog = settingActivity.systemUrlDialog;
                if (dialog != null) {
                    if (!dialog.isShowing()) {
                        Dialog dialogToShow = settingActivity.systemUrlDialog;
                        if (dialogToShow != null) {
                            dialogToShow.show();
                        } else {
                            l.l.b.g.l("systemUrlDialog");
                            throw null;
                        }
                    }
                } else {
                    l.l.b.g.l("systemUrlDialog");
                    throw null;
                }
            } else {
                // The active URL was chosen again, so the snackbar names the current system
                // instead of opening a dialog.
                View rootView = CoroutineUtils.getRootView(settingActivity);
                Object[] formatArgs = new Object[1];
                Spinner selectedSpinner = settingActivity.spSystemUrl;
                if (selectedSpinner != null) {
                    formatArgs[0] = selectedSpinner.getSelectedItem();
                    String activeSystemMessage = settingActivity.getString(R.string.active_system_message, formatArgs);
                    Snackbar.j(rootView, activeSystemMessage, 0).m();
                    return;
                }
                l.l.b.g.l("spSystemUrl");
                throw null;
            }
        } else {
            l.l.b.g.l("spSystemUrl");
            throw null;
        }
    }
}
