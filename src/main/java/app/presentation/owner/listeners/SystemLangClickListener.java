/*
 * Click handler for the settings screen's language control. It compares the spinner's current
 * position with the language index captured at construction. A different position opens a
 * confirmation dialog whose Yes button applies that language through LanguageConfirmListener. The
 * same position only shows a snackbar naming the active language. The activity's spSystemLang must
 * be initialised before any click, or an UninitializedPropertyAccessException is thrown.
 */
package app.presentation.owner.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.snackbar.Snackbar;
import com.elteren.aim.R;
import com.elteren.aim.presentation.owner.activity.SettingActivity;

import app.event.coroutine.CoroutineUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SystemLangClickListener implements View.OnClickListener {

    public final SettingActivity activity;

    /**
     * Spinner position of the active language, fixed when the listener is created; choosing this
     * position again shows the snackbar instead of the dialog.
     */
    public final int langIndex;

    public SystemLangClickListener(SettingActivity activity, int langIndex) {
        this.activity = activity;
        this.langIndex = langIndex;
    }

    @Override
    public final void onClick(View view) {
        SettingActivity this_ = this.activity;
        int langIndex = this.langIndex;
        int defaultId = SettingActivity.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        Spinner spinner = this_.spSystemLang;
        if (spinner != null) {
            int selectedItemPosition = spinner.getSelectedItemPosition();
            // Example: with langIndex 0, position 1 opens the dialog for LANGUAGES[1], while
            // position 0 shows the snackbar.
            if (selectedItemPosition != langIndex) {
                // Spinner positions index straight into LANGUAGES, so the spinner's order must
                // follow that array; with no selection the position is -1
                // (Spinner.INVALID_POSITION) and this lookup throws
                // ArrayIndexOutOfBoundsException.
                String lang = this_.LANGUAGES[selectedItemPosition];
                // rebuilt on each click so the confirm action uses the currently selected language
                AlertDialog.Builder builder = new AlertDialog.Builder(this_);
                builder.setTitle(this_.getString(R.string.confirmation));
                builder.setMessage(this_.getString(R.string.change_system_lang_message));
                // The chosen language string is captured in the confirm listener now, so it is
                // what gets applied even if the spinner changes while the dialog is open.
                builder.setPositiveButton(this_.getString(R.string.action_yes), new LanguageConfirmListener(this_, lang));
                builder.setNegativeButton(this_.getString(R.string.action_cancel), DismissDialogListener.INSTANCE);
                AlertDialog created = builder.create();
                Intrinsics.checkNotNullExpressionValue(created, "Builder(this)\n          …  }\n            .create()");
                // Replaces any dialog stored by an earlier click.
                this_.systemLangDialog = created;
                if (this_.systemLangDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("systemLangDialog");
                    throw null;
                }
                if (!this_.systemLangDialog.isShowing()) {
                    Dialog dialog = this_.systemLangDialog;
                    if (dialog != null) {
                        dialog.show();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("systemLangDialog");
                        throw null;
                    }
                }
            } else {
                View rootView = CoroutineUtils.rootView(this_);
                Object[] objArr = new Object[1];
                Spinner spinner2 = this_.spSystemLang;
                if (spinner2 != null) {
                    objArr[0] = spinner2.getSelectedItem();
                    // The selected spinner item is inserted into the active_language_message text;
                    // duration 0 is Snackbar.LENGTH_LONG.
                    Snackbar.make(rootView, this_.getString(R.string.active_language_message, objArr), 0).show();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("spSystemLang");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("spSystemLang");
            throw null;
        }
    }
}
