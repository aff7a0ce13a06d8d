/*
 * Updates the animal screen from Resource states carrying an AnimalUiModel. Success writes the
 * header title and subtitle, removes the sell item from the drawer menu and calls setupNavigation
 * with null. Fail shows either the expired-token dialog or an error snackbar with retry. Loading
 * leaves the screen unchanged.
 */
package app.ui.animal.gallery;

import android.view.View;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.elteren.aim.R;
import com.elteren.aim.presentation.animal.activity.AnimalActivity;

import app.domain.resource.Resource;
import app.data.error.ErrorMessageException;
import app.event.coroutine.CoroutineUtils;
import app.herd.uimodel.AnimalUiModel;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AnimalStatusObserver implements Observer<Resource<AnimalUiModel>> {
    public final AnimalActivity activity;

    public AnimalStatusObserver(AnimalActivity animalActivity) {
        this.activity = animalActivity;
    }

    @Override // h.p.r
    public final void onChanged(Resource<AnimalUiModel> resource) {
        AnimalActivity animalActivity = this.activity;
        Resource<AnimalUiModel> resource2 = resource;
        int i = AnimalActivity.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(animalActivity, "this$0");
        if (resource2 instanceof Resource.Success) {
            Resource.Success success = (Resource.Success) resource2;
            AnimalUiModel animalUiModel = (AnimalUiModel) success.data;
            // The title is the identification, then the id in brackets, then a slash and the
            // national code when that code is not blank; for A1, 7 and N9 it reads A1 (7) / N9,
            // and with a blank code A1 (7) with a trailing space. The subtitle joins the sex and
            // age labels with a comma.
            animalActivity.updateHeader(animalUiModel.identification + " (" + animalUiModel.id + ") " + (StringsKt.isBlank(animalUiModel.nationalCode) ^ true ? Intrinsics.stringPlus("/ ", animalUiModel.nationalCode) : ""), animalUiModel.sexType.label + ", " + animalUiModel.age.label);
            NavigationView navigationView = animalActivity.navView;
            // navView must be initialised before a Success arrives; otherwise the header is
            // already set when the exception is thrown, and the menu is left untouched.
            if (navigationView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("navView");
                throw null;
            }
            // This runs on every Success; removing an id that is already gone leaves the menu as
            // it is.
            navigationView.getMenu().removeItem(R.id.nav_sell);
            animalActivity.setupNavigation(null);
        } else if (resource2 instanceof Resource.Fail) {
            Resource.Fail fail = (Resource.Fail) resource2;
            Throwable th = fail.error;
            // An expired session shows the dialog instead of a snackbar.
            if (th instanceof ErrorMessageException) {
                animalActivity.showExpiredTokenDialog();
            } else {
                View view = CoroutineUtils.getRootView(animalActivity);
                String message = th.getMessage();
                if (message == null) {
                    message = animalActivity.getString(R.string.default_error_message);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.default_error_message)");
                }
                Snackbar snackbar = Snackbar.make(view, message, -1);
                snackbar.setAction(R.string.action_retry, new AnimalRetryClickListener(resource2));
                snackbar.show();
            }
        } else {
            // Loading, and any state not matched above, leaves the screen unchanged.
            Intrinsics.areEqual(resource2, Resource.Loading.INSTANCE);
        }
    }
}
