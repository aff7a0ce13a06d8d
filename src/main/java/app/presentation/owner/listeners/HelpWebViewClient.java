/*
 * Links HelpActivity's loading indicator to its WebView's page loads: the indicator is shown when
 * a page starts loading and hidden when it finishes. Both callbacks read the activity's
 * loadingView at call time. They throw UninitializedPropertyAccessException if it has not been
 * assigned, so the view must be set before a page loads.
 */
package app.presentation.owner.listeners;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elteren.aim.presentation.owner.activity.HelpActivity;
import com.elteren.aim.presentation.ui.widget.LoadingView;

import app.event.coroutine.CoroutineUtils;
import kotlin.jvm.internal.Intrinsics;

public final class HelpWebViewClient extends WebViewClient {

    public final HelpActivity activity;

    public HelpWebViewClient(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        // Read on each callback rather than cached, so the client always uses the view the
        // activity currently holds.
        LoadingView loadingView = this.activity.loadingView;
        if (loadingView != null) {
            CoroutineUtils.hide(loadingView);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("loadingView");
            throw null;
        }
    }

    @Override
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        LoadingView loadingView = this.activity.loadingView;
        if (loadingView != null) {
            CoroutineUtils.show(loadingView);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("loadingView");
            throw null;
        }
    }
}
