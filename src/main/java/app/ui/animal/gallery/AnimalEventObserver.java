package app.ui.animal.gallery;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.snackbar.Snackbar;
import com.elteren.aim.R;
import com.elteren.aim.presentation.animal.activity.AnimalEventActivity;
import com.elteren.aim.presentation.ui.widget.LoadingView;

import app.data.error.ErrorMessageException;
import app.domain.resource.Resource;
import app.event.coroutine.CoroutineUtils;
import app.herd.uimodel.EventDetailUiModel;
import app.shared.util.helper.Outlines;
import h.p.r;
import l.l.b.g;

/**
 * Observes event detail. Loading shows the spinner; Success and Fail both hide it first.
 */
public final class AnimalEventObserver implements r<Resource<EventDetailUiModel>> {
    public final AnimalEventActivity activity;

    public AnimalEventObserver(AnimalEventActivity animalEventActivity) {
        this.activity = animalEventActivity;
    }

    @Override // h.p.r
    public final void a(Resource<EventDetailUiModel> resource) {
        AnimalEventActivity animalEventActivity = this.activity;
        Resource<EventDetailUiModel> resource2 = resource;
        int i = AnimalEventActivity.DEFAULT_INT;
        g.e(animalEventActivity, "this$0");
        // Loading is a singleton, so it is compared by equality rather than instanceof.
        if (g.a(resource2, Resource.Loading.INSTANCE)) {
            LoadingView loadingView = animalEventActivity.loadingView;
            if (loadingView != null) {
                CoroutineUtils.show(loadingView);
                return;
            } else {
                g.l("loadingView");
                throw null;
            }
        } else if (resource2 instanceof Resource.Success) {
            LoadingView loadingView2 = animalEventActivity.loadingView;
            if (loadingView2 != null) {
                CoroutineUtils.hide(loadingView2);
                // Each bound view must already be set; the first null one throws, and later fields
                // stay unfilled.
                EventDetailUiModel eventDetailUiModel = (EventDetailUiModel) ((Resource.Success) resource2).data;
                TextView textView = animalEventActivity.tvEventType;
                if (textView != null) {
                    textView.setText(eventDetailUiModel.type);
                    TextView textView2 = animalEventActivity.tvEventDate;
                    if (textView2 != null) {
                        textView2.setText(eventDetailUiModel.date);
                        TextView textView3 = animalEventActivity.tvEventUser;
                        if (textView3 != null) {
                            textView3.setText(eventDetailUiModel.reportedBy);
                            AppCompatTextView appCompatTextView = animalEventActivity.tvEventData;
                            if (appCompatTextView != null) {
                                // Body text is the data, a blank line, then the detail.
                                Outlines.appendAndSetText(new StringBuilder().append(eventDetailUiModel.data).append("\n\n"), eventDetailUiModel.detail, appCompatTextView);
                                return;
                            }
                            g.l("tvEventData");
                            throw null;
                        }
                        g.l("tvEventUser");
                        throw null;
                    }
                    g.l("tvEventDate");
                    throw null;
                }
                g.l("tvEventType");
                throw null;
            }
            g.l("loadingView");
            throw null;
        } else if (resource2 instanceof Resource.Fail) {
            LoadingView loadingView3 = animalEventActivity.loadingView;
            if (loadingView3 != null) {
                CoroutineUtils.hide(loadingView3);
                Resource.Fail fail = (Resource.Fail) resource2;
                Throwable th = fail.error;
                // The spinner is already hidden before either error path runs.
                if (th instanceof ErrorMessageException) {
                    animalEventActivity.handleErrorMessage();
                } else {
                    View view = CoroutineUtils.getRootView(animalEventActivity);
                    String message = th.getMessage();
                    if (message == null) {
                        message = animalEventActivity.getString(R.string.default_error_message);
                        g.d(message, "getString(R.string.default_error_message)");
                    }
                    Snackbar snackbar = Snackbar.j(view, message, -1);
                    snackbar.k(R.string.action_retry, new AnimalEventRetryClickListener(resource2));
                    snackbar.m();
                }
            } else {
                g.l("loadingView");
                throw null;
            }
        }
    }
}
