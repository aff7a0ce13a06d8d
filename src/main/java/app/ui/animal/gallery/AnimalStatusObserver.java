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
import h.p.r;
import l.l.b.g;
import l.q.d;

/**
 * Observes the animal resource. Success fills the header; Fail shows an error or a retry; Loading
 * is ignored.
 */
public final class AnimalStatusObserver implements r<Resource<AnimalUiModel>> {
    public final AnimalActivity activity;

    public AnimalStatusObserver(AnimalActivity animalActivity) {
        this.activity = animalActivity;
    }

    @Override // h.p.r
    public final void a(Resource<AnimalUiModel> resource) {
        AnimalActivity animalActivity = this.activity;
        Resource<AnimalUiModel> resource2 = resource;
        int i = AnimalActivity.DEFAULT_CODE;
        g.e(animalActivity, "this$0");
        if (resource2 instanceof Resource.Success) {
            Resource.Success success = (Resource.Success) resource2;
            AnimalUiModel animalUiModel = (AnimalUiModel) success.data;
            // Header example: "Bessie (42) / ABC" when the national code is not blank, otherwise
            // "Bessie (42) ". The subtitle is "sex label, age text".
            animalActivity.updateHeader(animalUiModel.identification + " (" + animalUiModel.id + ") " + (d.i(animalUiModel.nationalCode) ^ true ? g.i("/ ", animalUiModel.nationalCode) : ""), animalUiModel.sexType.label + ", " + animalUiModel.age.text);
            NavigationView navigationView = animalActivity.navView;
            if (navigationView == null) {
                g.l("navView");
                throw null;
            }
            // The Sell entry is removed on every success, and the navigation is set up with a null
            // herd id, so Sell stays unavailable here.
            navigationView.getMenu().removeItem(R.id.nav_sell);
            animalActivity.setupNavigation(null);
        } else if (resource2 instanceof Resource.Fail) {
            Resource.Fail fail = (Resource.Fail) resource2;
            Throwable th = fail.error;
            // ErrorMessageException goes to the activity's handler. Any other error gets a
            // snackbar with retry.
            if (th instanceof ErrorMessageException) {
                animalActivity.handleErrorMessage();
            } else {
                View view = CoroutineUtils.getRootView(animalActivity);
                String message = th.getMessage();
                // A null exception message falls back to the default error string.
                if (message == null) {
                    message = animalActivity.getString(R.string.default_error_message);
                    g.d(message, "getString(R.string.default_error_message)");
                }
                Snackbar snackbar = Snackbar.j(view, message, -1);
                snackbar.k(R.string.action_retry, new AnimalRetryClickListener(resource2));
                snackbar.m();
            }
        } else {
            g.a(resource2, Resource.Loading.INSTANCE);
        }
    }
}
