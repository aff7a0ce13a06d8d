/*
 * Editor handler for the list search box. On a matching action it reads the text, and if the text
 * is non-blank and at least three characters long, it stores it as the query, resets paging to 1
 * and asks the activity to load that first page. Matching actions are reported as handled even
 * when the text is too short; all other actions return false.
 */
package app.base;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final BaseListActivity activity;

    public SearchEditorActionListener(BaseListActivity baseListActivity) {
        this.activity = baseListActivity;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        BaseListActivity baseListActivity = this.activity;
        Intrinsics.checkNotNullParameter(baseListActivity, "this$0");
        boolean handled = false;
        // Search on the "done" action or on a pressed enter key; the event is null for other actions.
        if (i == 6 || (keyEvent != null && keyEvent.getKeyCode() == 66 && keyEvent.getAction() == 0)) {
            AppCompatEditText appCompatEditText = baseListActivity.etSearch;
            if (appCompatEditText == null) {
                Intrinsics.throwUninitializedPropertyAccessException("etSearch");
                throw null;
            }
            String valueOf = String.valueOf(appCompatEditText.getText());
            // Length counts whitespace. Example: " ab" is not blank and has length 3, so it
            // searches; "ab" has length 2, so it does nothing but still consumes the action.
            if (!StringsKt.isBlank(valueOf)) {
                if (valueOf.length() > 0) {
                    handled = true;
                }
                if (handled && valueOf.length() >= 3) {
                    Intrinsics.checkNotNullParameter(valueOf, "<set-?>");
                    baseListActivity.searchText = valueOf;
                    // The page is reset before loading, so showItems treats the results as a fresh
                    // list and clears the previous query's rows.
                    baseListActivity.page = 1;
                    baseListActivity.loadItems(valueOf, 1);
                }
            }
            // Set whatever the outcome above, so any matched action is consumed.
            handled = true;
        }
        return handled;
    }
}
