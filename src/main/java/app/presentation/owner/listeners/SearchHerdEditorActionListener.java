/*
 * Starts a herd search from the keyboard's done action or an Enter key press in the search field,
 * and resets paging to page 1 for each new query.
 */
package app.presentation.owner.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.elteren.aim.presentation.owner.activity.SearchHerdActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SearchHerdEditorActionListener implements TextView.OnEditorActionListener {

    public final SearchHerdActivity activity;

    public SearchHerdEditorActionListener(SearchHerdActivity searchHerdActivity) {
        this.activity = searchHerdActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        SearchHerdActivity searchHerdActivity = this.activity;
        int noFlags = SearchHerdActivity.INITIAL_PAGE_INDEX;
        Intrinsics.checkNotNullParameter(searchHerdActivity, "this$0");
        boolean handled = false;
        // actionId 6 is EditorInfo.IME_ACTION_DONE. Otherwise the key event must be KEYCODE_ENTER
        // (66) with ACTION_DOWN (0), so the key-up of the same press does not match.
        if (actionId == 6 || keyEvent != null && keyEvent.getKeyCode() == 66 && keyEvent.getAction() == 0) {
            AppCompatEditText etSearch = searchHerdActivity.etSearch;
            if (etSearch == null) {
                Intrinsics.throwUninitializedPropertyAccessException("etSearch");
                throw null;
            }
            String query = String.valueOf(etSearch.getText());
            if (!StringsKt.isBlank(query)) {
                if (query.length() > 0) {
                    handled = true;
                }
                // Only search for queries of at least three characters
                if (handled && query.length() >= 3) {
                    // The query and page are stored on the activity, and the state observer
                    // increments that page after each success. For a query like "ab", nothing is
                    // searched but the event is still consumed.
                    searchHerdActivity.query = query;
                    searchHerdActivity.page = 1;
                    searchHerdActivity.viewModel().searchHerd(searchHerdActivity.query, searchHerdActivity.page);
                }
            }
            // Returns true for any matching action, even for blank or short queries, so the editor
            // does not run its default action.
            handled = true;
        }
        return handled;
    }
}
