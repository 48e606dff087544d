package com.soldelor.labour;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Web screen: shows the page given in the "links" extra inside a WebView, under the title given
 * in the "tname" extra.
 */
public class Pm_web extends AppCompatActivity {

    /**
     * Package-visible so tests can read the loaded URL and settings through it.
     */
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pm_web);
        setTitle(getIntent().getStringExtra("tname"));

        // The layout must be set first, or this lookup gives null and the calls below throw.
        webView = findViewById(R.id.webview);
        // The record sites need JavaScript; the WebViewClient keeps followed links in this view.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("links"));
    }
}
