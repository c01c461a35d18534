/*
 * Opens a URL in a full-screen WebView. start packs the URL and the title into the launch Intent
 * under two fixed keys, and onCreate reads both back from that same Intent.
 */
package com.dorlarex.libui.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows a page in a WebView, with its title in the action bar.
 */
public class LibWebViewActivity extends Activity {

    private static final String EXTRA_URL = "url";
    private static final String EXTRA_TITLE = "title";

    /**
     * Callers should launch through this method so that both extras are set under the keys
     * onCreate reads.
     */
    public static void start(Activity activity, String url, String title) {
        activity.startActivity(new Intent(activity, LibWebViewActivity.class)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_TITLE, title));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
