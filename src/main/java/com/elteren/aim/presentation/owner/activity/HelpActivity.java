package com.elteren.aim.presentation.owner.activity;

import android.os.Bundle;
import android.view.Menu;
import android.webkit.WebView;

import androidx.appcompat.app.ActionBar;

import com.elteren.aim.R;
import com.elteren.aim.presentation.ui.widget.LoadingView;

import app.base.BaseMainActivity;
import app.presentation.owner.listeners.HelpWebViewClient;

/**
 * Help pages of the server shown in a web view; the loading view follows the page loads.
 */
public final class HelpActivity extends BaseMainActivity {
    /**
     * Path of the help pages, relative to the server base URL the session uses.
     */
    public static final String HELP_PATH = "help";

    public WebView webView;
    public LoadingView loadingView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        this.loadingView = (LoadingView) findViewById(R.id.loading_view);
        this.webView = (WebView) findViewById(R.id.web_view);
        // The client is set before loadUrl, so the first page's load events already drive the
        // loading view.
        webView.setWebViewClient(new HelpWebViewClient(this));
        // Plain string concatenation, so the base URL must end with a slash. Otherwise "help" is
        // glued onto its last path segment.
        webView.loadUrl(getMainViewModel().session.getBaseUrl() + HELP_PATH);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // This screen is the help itself, so it has no help menu.
        return true;
    }

    @Override
    public String getTitle2() {
        return "";
    }

    @Override
    public String getSubtitle() {
        return getString(R.string.menu_help);
    }
}
