/*
 * Renders the event-detail screen from a stream of Resource states. Loading shows the activity's
 * loading view. Success hides it and fills the type, date, reporter and data text views from the
 * EventDetailUiModel. Fail hides it and then either opens the expired-token dialog or shows a
 * snackbar whose retry action calls the failure's onRetry. Each view the activity uses must be
 * initialised before the first state arrives, or the matching check throws
 * UninitializedPropertyAccessException.
 */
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
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observer tied to one AnimalEventActivity, whose view fields it reads again on every change.
 */
public final class AnimalEventObserver implements Observer<Resource<EventDetailUiModel>> {
    public final AnimalEventActivity activity;

    public AnimalEventObserver(AnimalEventActivity animalEventActivity) {
        this.activity = animalEventActivity;
    }

    @Override // h.p.r
    public final void onChanged(Resource<EventDetailUiModel> resource) {
        AnimalEventActivity animalEventActivity = this.activity;
        Resource<EventDetailUiModel> resource2 = resource;
        int i = AnimalEventActivity.DEFAULT_INT;
        Intrinsics.checkNotNullParameter(animalEventActivity, "this$0");
        // Loading is matched by equality with the singleton INSTANCE, while Success and Fail are
        // matched by type; a state of any other kind changes nothing.
        if (Intrinsics.areEqual(resource2, Resource.Loading.INSTANCE)) {
            LoadingView loadingView = animalEventActivity.loadingView;
            if (loadingView != null) {
                CoroutineUtils.show(loadingView);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                throw null;
            }
        } else if (resource2 instanceof Resource.Success) {
            LoadingView loadingView2 = animalEventActivity.loadingView;
            if (loadingView2 != null) {
                CoroutineUtils.hide(loadingView2);
                EventDetailUiModel eventDetailUiModel = (EventDetailUiModel) ((Resource.Success) resource2).data;
                // Views are filled in the order type, date, reporter, data; if one is still
                // uninitialised, the views before it have already been updated when the exception
                // is thrown.
                TextView textView = animalEventActivity.eventTypeView;
                if (textView != null) {
                    textView.setText(eventDetailUiModel.type);
                    TextView textView2 = animalEventActivity.eventDateView;
                    if (textView2 != null) {
                        textView2.setText(eventDetailUiModel.date);
                        TextView textView3 = animalEventActivity.eventUserView;
                        if (textView3 != null) {
                            textView3.setText(eventDetailUiModel.reportedBy);
                            AppCompatTextView appCompatTextView = animalEventActivity.eventDataView;
                            if (appCompatTextView != null) {
                                // The data view gets a builder holding the model's data followed
                                // by a blank line, passed together with detail and the target view
                                // to Outlines.appendAndSetText.
                                Outlines.appendAndSetText(new StringBuilder().append(eventDetailUiModel.data).append("\n\n"), eventDetailUiModel.detail, appCompatTextView);
                                return;
                            }
                            // These exception messages use tv-prefixed names that differ from the
                            // field names read above.
                            Intrinsics.throwUninitializedPropertyAccessException("tvEventData");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("tvEventUser");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("tvEventDate");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("tvEventType");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("loadingView");
            throw null;
        } else if (resource2 instanceof Resource.Fail) {
            LoadingView loadingView3 = animalEventActivity.loadingView;
            if (loadingView3 != null) {
                CoroutineUtils.hide(loadingView3);
                Resource.Fail fail = (Resource.Fail) resource2;
                Throwable th = fail.error;
                // An ErrorMessageException is treated as an expired session: the dialog takes the
                // place of the snackbar and no retry is offered.
                if (th instanceof ErrorMessageException) {
                    animalEventActivity.showExpiredTokenDialog();
                } else {
                    View view = CoroutineUtils.getRootView(animalEventActivity);
                    String message = th.getMessage();
                    // When an error has no message, the default_error_message string is used, so
                    // the snackbar text is never null.
                    if (message == null) {
                        message = animalEventActivity.getString(R.string.default_error_message);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.default_error_message)");
                    }
                    Snackbar snackbar = Snackbar.make(view, message, -1);
                    // Retry only forwards to the failure's onRetry; the observer does not reload
                    // anything itself.
                    snackbar.setAction(R.string.action_retry, new AnimalEventRetryClickListener(resource2));
                    snackbar.show();
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                throw null;
            }
        }
    }
}
