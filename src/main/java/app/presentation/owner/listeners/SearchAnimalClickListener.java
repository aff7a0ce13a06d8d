/*
 * Handles the search button on the animal search screen. Blank input marks the field with an
 * error. Any other input is sent as a national code to the view model's fetchAnimal.
 */
package app.presentation.owner.listeners;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import com.elteren.aim.R;
import com.elteren.aim.presentation.owner.activity.SearchAnimalActivity;
import com.elteren.aim.presentation.owner.viewmodel.SearchAnimalViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SearchAnimalClickListener implements View.OnClickListener {

    public final SearchAnimalActivity activity;

    public SearchAnimalClickListener(SearchAnimalActivity searchAnimalActivity) {
        this.activity = searchAnimalActivity;
    }

    @Override
    public final void onClick(View view) {
        SearchAnimalActivity searchAnimalActivity = this.activity;
        int noFlags = SearchAnimalActivity.NO_FLAGS;
        Intrinsics.checkNotNullParameter(searchAnimalActivity, "this$0");
        AppCompatEditText appCompatEditText = searchAnimalActivity.etSearchAnimal;
        if (appCompatEditText != null) {
            // The raw text, including any surrounding spaces, is what gets sent; it is not
            // trimmed.
            String nationalCode = String.valueOf(appCompatEditText.getText());
            // isBlank treats whitespace-only text, such as three spaces, as empty, so that text
            // never reaches the view model.
            if (StringsKt.isBlank(nationalCode)) {
                EditText etSearch = searchAnimalActivity.etSearchAnimal;
                if (etSearch != null) {
                    // The error text is the field error template filled with the localized
                    // national code label.
                    etSearch.setError(searchAnimalActivity.getString(R.string.field_error_message, searchAnimalActivity.getString(R.string.national_code_form)));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("etSearch");
                    throw null;
                }
            } else {
                ((SearchAnimalViewModel) searchAnimalActivity.viewModel.getValue()).fetchAnimal(nationalCode);
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("etSearch");
            throw null;
        }
    }
}
