/*
 * Reacts to the result of an animal lookup on the search screen. Loading switches the activity's
 * loading state on. Success switches it off and opens AnimalActivity for the found animal, passing
 * the id, herd id, a display identification and a short description as intent extras. Failure
 * switches it off and shows either the expired-token dialog or a snackbar.
 */
package app.presentation.owner.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.elteren.aim.R;
import com.elteren.aim.presentation.animal.activity.AnimalActivity;
import com.elteren.aim.presentation.owner.activity.SearchAnimalActivity;

import app.data.error.ErrorMessageException;
import app.data.error.PlainErrorException;
import app.domain.resource.Resource;
import app.event.coroutine.CoroutineUtils;
import app.herd.uimodel.AnimalUiModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.lifecycle.Observer;

public final class SearchAnimalObserver implements Observer {

    public final SearchAnimalActivity activity;

    public SearchAnimalObserver(SearchAnimalActivity searchAnimalActivity) {
        this.activity = searchAnimalActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        SearchAnimalActivity searchAnimalActivity = this.activity;
        Resource resource = (Resource) obj;
        int noFlags = SearchAnimalActivity.NO_FLAGS;
        Intrinsics.checkNotNullParameter(searchAnimalActivity, "this$0");
        if (resource instanceof Resource.Loading) {
            searchAnimalActivity.setLoading(true);
        } else if (resource instanceof Resource.Success) {
            searchAnimalActivity.setLoading(false);
            AnimalUiModel animalUiModel = (AnimalUiModel) ((Resource.Success) resource).data;
            String animalId = animalUiModel.id;
            // Builds the display label from the identification and id, and appends "/ " plus the
            // national code only when that code is not blank. For identification A1, id 7 and code
            // NL5 it gives "A1 (7) / NL5"; with a blank code it gives "A1 (7) " with a trailing
            // space.
            String identification = animalUiModel.identification + " (" + animalUiModel.id + ") " + (!StringsKt.isBlank(animalUiModel.nationalCode) ? Intrinsics.stringPlus("/ ", animalUiModel.nationalCode) : "");
            String herdId = animalUiModel.herdId;
            // The description joins the sex label and the age label with a comma and a space; for
            // labels F and 2y it is "F, 2y".
            String description = new StringBuilder().append(animalUiModel.sexType.label).append(", ").append(animalUiModel.age.label).toString();
            Context context = searchAnimalActivity;
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(animalId, "id");
            Intrinsics.checkNotNullParameter(herdId, "herdId");
            Intrinsics.checkNotNullParameter(identification, "identification");
            Intrinsics.checkNotNullParameter(description, "description");
            Intent intent = new Intent(context, AnimalActivity.class);
            // The extras use the keys id, herd_id, identification and description, and any reader
            // must use the same strings.
            intent.putExtra("id", animalId);
            intent.putExtra("herd_id", herdId);
            intent.putExtra("identification", identification);
            intent.putExtra("description", description);
            searchAnimalActivity.startActivity(intent);
        } else if (resource instanceof Resource.Fail) {
            searchAnimalActivity.setLoading(false);
            Throwable error = ((Resource.Fail) resource).error;
            if (error instanceof ErrorMessageException) {
                searchAnimalActivity.showExpiredTokenDialog();
            } else if (error instanceof PlainErrorException) {
                String message = ((PlainErrorException) ((Resource.Fail) resource).error).message;
                View rootView = CoroutineUtils.getRootView(searchAnimalActivity);
                Snackbar.make(rootView, message, 0).show();
            } else {
                View rootView = CoroutineUtils.getRootView(searchAnimalActivity);
                String string = searchAnimalActivity.getString(R.string.empty_title_animal);
                Snackbar.make(rootView, string, 0).show();
            }
        }
    }
}
