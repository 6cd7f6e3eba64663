/*
 * Shows a web page below a spacer view whose height is set to the status bar height. A WebView
 * with scripts and DOM storage turned on loads the address that SM.spLoadStringno returns for
 * ApiAction.THREE. The same address is given to the BridgeWebViewClient, and page scripts can call
 * into a JSComment object registered under the name Android.
 */
package com.welvetia.globalgood.fragment;

import android.os.Bundle;
import android.plus.SM;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.welvetia.globalgood.R;
import com.welvetia.globalgood.base.ApiAction;
import com.welvetia.globalgood.base.BaseFragment;
import com.daldenor.shidexianapp.utils.js.BridgeWebViewClient;
import com.daldenor.shidexianapp.utils.js.JSComment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ThreeFragment extends BaseFragment implements View.OnClickListener {

    public static ThreeFragment newInstance() {
        return new ThreeFragment();
    }

    @BindView(R.id.view_kong)
    View view_kong;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_three;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initView(@NotNull View rootView, @Nullable Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        // Changing the height alone is not enough; passing the params back through setLayoutParams
        // makes the spacer lay out again with its new height.
        ViewGroup.LayoutParams layoutParams = view_kong.getLayoutParams();
        layoutParams.height = SM.getStatusBarHeight(getContext());
        view_kong.setLayoutParams(layoutParams);
        // The WebView is not a bound field, so it is looked up here; if fragment_three has no
        // R.id.webview, the getSettings call throws a NullPointerException.
        WebView webview = (WebView) rootView.findViewById(R.id.webview);
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true); // 开启 DOM storage API
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webSettings.setDomStorageEnabled(true); //设置适应Html5
        webSettings.setAllowFileAccess(true);// 设置允许访问文件数据
        webview.setWebViewClient(new BridgeWebViewClient(SM.spLoadStringno(getContext(), ApiAction.THREE)));

        // Page scripts reach this object through the global name Android, so the name must match
        // what the loaded page calls.
        webview.addJavascriptInterface(new JSComment(getContext()), "Android");
        webview.loadUrl(SM.spLoadStringno(getContext(), ApiAction.THREE));
    }

    @Override
    public void initData() {
        super.initData();

    }
}
