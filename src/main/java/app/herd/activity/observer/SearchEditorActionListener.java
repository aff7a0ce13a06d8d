/*
 * Handles editor actions from the search field of SearchAnimalActivity. Only the search action
 * copies the field's text into the view model's query and starts a search of the activity's herd.
 */
package app.herd.activity.observer;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.elteren.aim.presentation.herd.activity.SearchAnimalActivity;
import com.elteren.aim.presentation.herd.viewmodel.SearchAnimalViewModel;

/**
 * The keyboard's search action starts a new search of the herd's animals with the typed text.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchAnimalActivity activity;

    public SearchEditorActionListener(SearchAnimalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            // false leaves other actions unconsumed, so their default handling still runs.
            return false;
        }
        SearchAnimalViewModel viewModel = this.activity.getViewModel();
        // The query is stored before searchAnimals is called.
        viewModel.getSearchQuery().setValue(textView.getText().toString());
        viewModel.searchAnimals(this.activity.getHerdId(), false);
        // true consumes the search action, so no default handling follows.
        return true;
    }
}
