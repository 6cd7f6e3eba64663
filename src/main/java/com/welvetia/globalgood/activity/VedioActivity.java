package com.welvetia.globalgood.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welvetia.globalgood.R;
import com.welvetia.globalgood.base.BaseActivity;

/**
 * Opens a patrol item's page; PatrolGroupAdapter passes its url under the package name as key.
 */
public class VedioActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_webview);
        super.onCreate(savedInstanceState);
        WebView webview = (WebView) findViewById(R.id.webview);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new WebViewClient());
        webview.loadUrl(getIntent().getStringExtra(getPackageName()));
    }
}
