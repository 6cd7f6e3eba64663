/*
 * Shows a web page inside the fragment. The URL comes from SM.spLoadStringno for ApiAction.THREE,
 * and the same string is also passed to BridgeWebViewClient. Page script can reach a JSComment
 * instance under the name "Android".
 */
package com.welvetia.globalgood.fragment;

import android.os.Bundle;
import android.plus.SM;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.welvetia.globalgood.R;
import com.welvetia.globalgood.base.ApiAction;
import com.welvetia.globalgood.base.BaseFragment;
import com.daldenor.shidexianapp.utils.js.BridgeWebViewClient;
import com.daldenor.shidexianapp.utils.js.JSComment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class OrderFragment extends BaseFragment implements View.OnClickListener {


    /**
     * The fragment takes no arguments, so a plain instance is enough.
     */
    public static OrderFragment newInstance() {
        return new OrderFragment();
    }

    @Override
    public void initView(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        WebView webView = view.findViewById(R.id.webview);
        WebSettings webSettings = webView.getSettings();
        // Script, DOM storage, script-opened windows and file access are all turned on before the
        // client is set and the page is loaded.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webView.setWebViewClient(new BridgeWebViewClient(SM.spLoadStringno(getContext(), ApiAction.THREE)));
        //添加js接口供js的方法的调用
        webView.addJavascriptInterface(new JSComment(getContext()), "Android");
        // Loading comes after the client and the "Android" interface are set, so the page is
        // handled by both from the start.
        webView.loadUrl(SM.spLoadStringno(getContext(), ApiAction.THREE));
    }


    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public int getLayoutId() {
        // Inflates fragment_three, which must contain a WebView with id webview.
        return R.layout.fragment_three;
    }

    @Override
    public void onClick(View v) {


    }
}
