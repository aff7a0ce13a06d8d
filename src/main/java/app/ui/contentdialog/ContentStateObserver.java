package app.ui.contentdialog;

import android.os.Build;
import android.text.Html;
import android.widget.TextView;

import com.elteren.aim.R;

import h.p.r;

import app.herd.uimodel.ContentUiModel;
import app.domain.resource.Resource;

import l.l.b.g;

/**
 * Renders each Resource state into the dialog's content view. Success shows the HTML body, Fail
 * shows the error's localized message, and Loading shows the wait message.
 */
public final
class ContentStateObserver implements r {

    public final ContentDialogFragment fragment;

    public
    ContentStateObserver(ContentDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final
    void a(Object obj) {
        ContentDialogFragment fragment = this.fragment;
        Resource resource = (Resource) obj;
        int defaultIndex = ContentDialogFragment.DEFAULT_INDEX;
        g.e(fragment, "this$0");
        // Any other Resource subtype leaves the current text untouched.
        if (resource instanceof Resource.Success) {
            Resource.Success success = (Resource.Success) resource;
            TextView textView = fragment.contentView;
            // contentView is assigned only in s0, so a state delivered before the view exists ends
            // in the throw below.
            if (textView == null) {
                g.l("tvContent");
                throw null;
            }
            String html = ((ContentUiModel) success.data).content;
            g.e(textView, "<this>");
            g.e(html, "text");
            // The two-argument fromHtml overload exists only from API 24. Older devices fall back
            // to the single-argument form.
            textView.setText(Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(html, 63) : Html.fromHtml(html));
        } else if (resource instanceof Resource.Fail) {
            Resource.Fail fail = (Resource.Fail) resource;
            TextView textView2 = fragment.contentView;
            if (textView2 != null) {
                textView2.setText(fail.error.getLocalizedMessage());
            } else {
                g.l("tvContent");
                throw null;
            }
        } else if (resource instanceof Resource.Loading) {
            TextView textView3 = fragment.contentView;
            if (textView3 != null) {
                textView3.setText(fragment.J(R.string.message_wait));
            } else {
                g.l("tvContent");
                throw null;
            }
        }
    }
}
