/*
 * Positive-button handler for the dialog that confirms a new base URL on the settings screen. On
 * click it takes the main view model from SettingActivity and launches ChangeSystemUrlCoroutine
 * with the stored URL in that view model's coroutine scope. ChangeSystemUrlErrorCoroutine is
 * passed alongside it, and the dialog is then dismissed.
 */
package app.presentation.owner.listeners;

import android.content.DialogInterface;

import app.base.BaseMainActivity;
import app.base.ChangeSystemUrlCoroutine;
import app.base.ChangeSystemUrlErrorCoroutine;
import app.event.coroutine.CoroutineUtils;
import com.elteren.aim.presentation.base.BaseMainViewModel;
import com.elteren.aim.presentation.owner.activity.SettingActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class BaseUrlConfirmListener implements DialogInterface.OnClickListener {

    public final SettingActivity activity;

    /**
     * URL captured when the dialog was built; this value is applied, not anything typed
     * afterwards.
     */
    public final String baseUrl;

    public BaseUrlConfirmListener(SettingActivity activity, String baseUrl) {
        this.activity = activity;
        this.baseUrl = baseUrl;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        BaseMainActivity this_ = this.activity;
        String baseUrl = this.baseUrl;
        int defaultId = SettingActivity.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        Intrinsics.checkNotNullParameter(baseUrl, "$url");
        BaseMainViewModel viewModel = this_.getMainViewModel();
        // Throws NullPointerException before any coroutine starts if the activity has no main view
        // model.
        Objects.requireNonNull(viewModel);
        CoroutineUtils.launch(viewModel.coroutineScope, null, new ChangeSystemUrlCoroutine(viewModel, baseUrl), new ChangeSystemUrlErrorCoroutine(null), 1);
        // Dismissed straight after launching, so the dialog closes without waiting for the URL
        // change to finish.
        dialogInterface.dismiss();
    }
}
