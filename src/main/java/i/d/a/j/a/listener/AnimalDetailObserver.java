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

import h.m.b.f0;
import h.p.r;

import i.b.a.m.l_2;
import i.b.a.r.j_2;

import java.util.Objects;

/**
 * Renders the animal detail state: fills the fields on success, and on error either defers to the
 * fragment or offers a retry snackbar.
 */
public final class AnimalDetailObserver implements r {
    public final AnimalDetailFragment fragment;

    public AnimalDetailObserver(AnimalDetailFragment animalDetailFragment) {
        this.fragment = animalDetailFragment;
    }

    @Override
    public final void a(Object obj) {
        AnimalDetailFragment fragment = this.fragment;
        Resource resource = (Resource) obj;
        if (resource instanceof Resource.Success) {
            AnimalUiModel data = (AnimalUiModel) ((Resource.Success) resource).data;
            fragment.tvIdentification.setText(data.identification);
            fragment.tvSpeciesAge.setText(data.species + ", " + data.age.name);
            // The label is prefixed to the value, for example "Sex: Female".
            fragment.tvSex.setText(fragment.J(R.string.sex) + ": " + data.sex.label);
            // Missing values are shown as "-"
            fragment.tvBirth.setText(fragment.J(R.string.birth_date) + ": "
                    + (!l.q.d.i(data.birthDate) ? data.birthDate : "-"));
            fragment.tvNationalCode.setText(fragment.J(R.string.national_code_form) + ": "
                    + (!l.q.d.i(data.nationalCode) ? data.nationalCode : "-"));
            Spanned spanned = Html.fromHtml(fragment.F().getString(R.string.message_cache));
            // The ticker message is parsed as HTML, and its action reloads the animal.
            fragment.tickerView.setMessage(spanned, TextView.BufferType.SPANNABLE);
            fragment.tickerView.setActionClickListener(new AnimalDetailReloadListener(fragment));
            // With an empty photo URL nothing is loaded, so the image view keeps whatever it
            // already shows.
            if (data.photoUrl.length() > 0) {
                // Image request bound to this fragment
                l_2 retriever = i.b.a.b.c(fragment.p());
                Objects.requireNonNull(retriever);
                Objects.requireNonNull(fragment.p(),
                        "You cannot start a load on a fragment before it is attached or after it is destroyed");
                i.b.a.h_2 requestManager;
                // Off the main thread the request is tied to the application context, so it is not
                // cancelled with the fragment.
                if (j_2.g()) {
                    requestManager = retriever.b(fragment.p().getApplicationContext());
                } else {
                    f0 fragmentManager = fragment.o();
                    requestManager = retriever.g(fragment.p(), fragmentManager, fragment, fragment.O());
                }
                // The cow drawable is shown when loading fails.
                i.b.a.g request = (i.b.a.g) ((i.b.a.g) requestManager.n(data.photoUrl).m(R.drawable.ic_cow)).d();
                request.B(fragment.profileAnimal);
            }
            fragment.profileAnimal.setOnClickListener(new GalleryClickListener(fragment, data));
            fragment.btnEdit.setOnClickListener(new EditAnimalClickListener(fragment, data));
        } else if (resource instanceof Resource.Error) {
            Resource.Error error = (Resource.Error) resource;
            if (error.exception instanceof ErrorMessageException) {
                // Errors of this type carry their own handling, so no snackbar is shown for them.
                fragment.handleErrorMessage();
            } else {
                View view = fragment.A0();
                String message = error.exception.getMessage();
                if (message == null) {
                    message = fragment.J(R.string.default_error_message);
                }
                // -1 is LENGTH_SHORT.
                Snackbar snackbar = Snackbar.j(view, message, -1);
                snackbar.k(R.string.action_retry, new RetryClickListener(resource));
                snackbar.m();
            }
        }
    }
}
