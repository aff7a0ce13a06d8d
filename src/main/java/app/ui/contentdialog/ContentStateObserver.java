/*
 * Renders each Resource the dialog's view model emits into ContentDialogFragment's content view:
 * HTML content on success, the error's localized message on failure, and a wait message while
 * loading. Other Resource types are ignored.
 */
package app.ui.contentdialog;

import android.os.Build;
import android.text.Html;
import android.widget.TextView;

import com.elteren.aim.R;

import androidx.lifecycle.Observer;

import app.herd.uimodel.ContentUiModel;
import app.domain.resource.Resource;

import kotlin.jvm.internal.Intrinsics;

public final
class ContentStateObserver implements Observer {

    public final ContentDialogFragment fragment;

    public
    ContentStateObserver(ContentDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final
    void onChanged(Object obj) {
        ContentDialogFragment fragment = this.fragment;
        Resource resource = (Resource) obj;
        int defaultIndex = ContentDialogFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (resource instanceof Resource.Success) {
            Resource.Success success = (Resource.Success) resource;
            TextView textView = fragment.contentView;
            // contentView is set in onViewCreated; an emission before that throws
            // UninitializedPropertyAccessException.
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvContent");
                throw null;
            }
            // The Success payload must be a ContentUiModel, and its content is parsed as HTML.
            String html = ((ContentUiModel) success.data).content;
            Intrinsics.checkNotNullParameter(textView, "<this>");
            Intrinsics.checkNotNullParameter(html, "text");
            // API 24 and above use the Html.fromHtml overload that takes flags; older versions
            // only have the single-argument form.
            textView.setText(Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(html, 63) : Html.fromHtml(html));
        } else if (resource instanceof Resource.Fail) {
            Resource.Fail fail = (Resource.Fail) resource;
            TextView textView2 = fragment.contentView;
            if (textView2 != null) {
                textView2.setText(fail.error.getLocalizedMessage());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("tvContent");
                throw null;
            }
        } else if (resource instanceof Resource.Loading) {
            TextView textView3 = fragment.contentView;
            if (textView3 != null) {
                textView3.setText(fragment.getString(R.string.message_wait));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("tvContent");
                throw null;
            }
        }
    }
}
