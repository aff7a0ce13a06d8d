/*
 * Applies each result of loading one animal to AnimalDetailFragment. On success it fills the text
 * fields, sets up the cache ticker with a reload action, loads the profile picture, and wires the
 * picture and the edit button. On failure it either runs the fragment's expired-token handling or
 * shows a short snackbar with a retry action. Any other Resource state, such as loading, is
 * ignored.
 */
package i.d.a.j.a.listener;

import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import app.data.error.ErrorMessageException;
import app.herd.uimodel.AnimalUiModel;
import app.domain.resource.Resource;

import com.google.android.material.snackbar.Snackbar;
import com.elteren.aim.R;
import com.elteren.aim.presentation.animal.fragment.AnimalDetailFragment;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;

import java.util.Objects;

public final class AnimalDetailObserver implements Observer {
    public final AnimalDetailFragment fragment;

    public AnimalDetailObserver(AnimalDetailFragment animalDetailFragment) {
        this.fragment = animalDetailFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        AnimalDetailFragment fragment = this.fragment;
        Resource resource = (Resource) obj;
        if (resource instanceof Resource.Success) {
            // A Success here must carry an AnimalUiModel, or the cast throws.
            AnimalUiModel data = (AnimalUiModel) ((Resource.Success) resource).data;
            fragment.identificationText.setText(data.identification);
            // For example, species "Cow" with age label "Calf" shows as "Cow, Calf".
            fragment.speciesAgeText.setText(data.species + ", " + data.age.label);
            fragment.sexText.setText(fragment.getString(R.string.sex) + ": " + data.sexType.label);
            // Missing values are shown as "-"
            fragment.birthText.setText(fragment.getString(R.string.birth_date) + ": "
                    + (!kotlin.text.StringsKt.isBlank(data.dateBirth) ? data.dateBirth : "-"));
            // Blank means empty or whitespace only, so a code of "  " is shown as "-".
            fragment.nationalCodeText.setText(fragment.getString(R.string.national_code_form) + ": "
                    + (!kotlin.text.StringsKt.isBlank(data.nationalCode) ? data.nationalCode : "-"));
            // The cache message is parsed as HTML, so its markup shows as styling rather than
            // literal tags.
            Spanned spanned = Html.fromHtml(fragment.getResources().getString(R.string.message_cache));
            fragment.tickerView.setMessageWithType(spanned, TextView.BufferType.SPANNABLE);
            fragment.tickerView.setActionClickListener(new AnimalDetailReloadListener(fragment));
            // An empty address skips loading, so the view keeps whatever image it already had.
            if (data.imageUrl.length() > 0) {
                // Image request bound to this fragment
                // Off the main thread the request is tied to the application context, so it is not
                // cancelled with the fragment.
                // The cow drawable is shown when loading fails.
                Glide.with(fragment).load(data.imageUrl).error(R.drawable.ic_cow).centerCrop().into(fragment.profileImage);
            }
            // Both listeners are rebuilt on every success, so they always capture the newest
            // animal data.
            fragment.profileImage.setOnClickListener(new GalleryClickListener(fragment, data));
            fragment.editButton.setOnClickListener(new EditAnimalClickListener(fragment, data));
        } else if (resource instanceof Resource.Fail) {
            Resource.Fail error = (Resource.Fail) resource;
            // An ErrorMessageException is treated as an expired session, not shown as a message.
            if (error.error instanceof ErrorMessageException) {
                fragment.onTokenExpired();
            } else {
                View view = fragment.requireView();
                String message = error.error.getMessage();
                // Uses generic text when the exception carries no message.
                if (message == null) {
                    message = fragment.getString(R.string.default_error_message);
                }
                // -1 is Snackbar.LENGTH_SHORT.
                Snackbar snackbar = Snackbar.make(view, message, -1);
                // Retry runs the onRetry callback carried by this Fail.
                snackbar.setAction(R.string.action_retry, new RetryClickListener(resource));
                snackbar.show();
            }
        }
    }
}
