package com.welvetia.globalgood.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.daldenor.shidexianapp.utils.js.BridgeWebViewClient;
import com.daldenor.shidexianapp.utils.js.JSComment;
import com.welvetia.globalgood.R;
import com.welvetia.globalgood.base.ApiAction;
import com.welvetia.globalgood.base.BaseActivity;

/**
 * Shows the "url" extra with the Android bridge, as the web tabs do; the page closes it with CLOSE_WEB.
 * JSComment creates an instance only to read its class, so nothing may happen before onCreate.
 */
public class WebviewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_webview);
        super.onCreate(savedInstanceState);
        WebView webview = (WebView) findViewById(R.id.webview);
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // DOM storage lets pages use localStorage.
        webSettings.setDomStorageEnabled(true);
        // Built from the same url, so pages of that origin stay here with the bridge and other
        // origins open in the browser.
        webview.setWebViewClient(new BridgeWebViewClient(getIntent().getStringExtra("url")));
        // Page script reaches the bridge as window.Android.
        webview.addJavascriptInterface(new JSComment(this), "Android");
        webview.loadUrl(getIntent().getStringExtra("url"));
        // Closes only on the exact CLOSE_WEB object, compared by reference.
        openEventBus(new EventListener() {
            @Override
            public void callback(Object event) {
                if (event == ApiAction.CLOSE_WEB) {
                    finish();
                }
            }
        });
    }
}
