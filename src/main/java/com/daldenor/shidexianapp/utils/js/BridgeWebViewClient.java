package com.daldenor.shidexianapp.utils.js;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Client for the web views that carry the Android bridge: pages of the loaded url's origin stay in
 * the web view, and a link or redirect to another origin opens in the browser, without the bridge.
 */
public class BridgeWebViewClient extends WebViewClient {
    private final Uri origin;

    public BridgeWebViewClient(String url) {
        // A null url becomes "null", which has no scheme or host, so every navigation then opens
        // in the browser.
        origin = Uri.parse(String.valueOf(url));
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        // Scheme and authority are compared case-insensitively. The authority includes the port,
        // so another port counts as another origin.
        if (String.valueOf(origin.getScheme()).equalsIgnoreCase(uri.getScheme())
                && String.valueOf(origin.getAuthority()).equalsIgnoreCase(uri.getAuthority())) {
            return false;
        }
        view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri));
        // Returning true keeps the web view from loading the url itself.
        return true;
    }
}
