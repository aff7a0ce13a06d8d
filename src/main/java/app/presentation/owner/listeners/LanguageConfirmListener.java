/*
 * Positive-button handler for the language-change confirmation dialog built by
 * SystemLangClickListener. On click it launches ChangeSystemLangCoroutine with the chosen language
 * in the settings screen's main view model scope, with ChangeSystemLangErrorCoroutine passed
 * alongside. It then closes the dialog without waiting for the coroutine to finish.
 */
package app.presentation.owner.listeners;

import android.content.DialogInterface;

import app.base.BaseMainActivity;
import app.base.ChangeSystemLangCoroutine;
import app.base.ChangeSystemLangErrorCoroutine;
import app.event.coroutine.CoroutineUtils;
import com.elteren.aim.presentation.base.BaseMainViewModel;
import com.elteren.aim.presentation.owner.activity.SettingActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class LanguageConfirmListener implements DialogInterface.OnClickListener {

    public final SettingActivity activity;

    /**
     * Language picked when the dialog was built; later spinner changes do not alter it.
     */
    public final String lang;

    public LanguageConfirmListener(SettingActivity activity, String lang) {
        this.activity = activity;
        this.lang = lang;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        BaseMainActivity this_ = this.activity;
        String lang = this.lang;
        int defaultId = SettingActivity.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        Intrinsics.checkNotNullParameter(lang, "$lang");
        BaseMainViewModel viewModel = this_.getMainViewModel();
        // Throws NullPointerException before launching anything if the activity has no main view
        // model.
        Objects.requireNonNull(viewModel);
        CoroutineUtils.launch(viewModel.coroutineScope, null, new ChangeSystemLangCoroutine(viewModel, lang, null), new ChangeSystemLangErrorCoroutine(null), 1);
        dialogInterface.dismiss();
    }
}
