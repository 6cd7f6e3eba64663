package com.welvetia.globalgood.http;

import android.plus.Log4Trace;
import android.plus.SM;

import com.welvetia.globalgood.utils.ApiSite;

import org.json.JSONException;
import org.song.http.framework.HttpCallback;
import org.song.http.framework.HttpException;
import org.song.http.framework.ResponseParams;

/**
 * Server callback: subclasses read the reply in onComplete. A reply they cannot read (bad JSON, a
 * missing bean field) is reported to the user instead of crashing the app.
 */
public abstract class QSHttpCallback implements HttpCallback {

    public abstract void onComplete(ResponseParams response) throws JSONException;

    @Override
    public void onSuccess(ResponseParams response) {
        try {
            onComplete(response);
        } catch (Exception e) {
            Log4Trace.show(e);
            SM.toast(ApiSite.Companion.getAppThis(), "数据解析出错，请稍后重试");
        }
    }

    @Override
    public void onFailure(HttpException e) {
        // On failure onComplete is never called; the user only sees the network toast.
        Log4Trace.show(e);
        SM.toast(ApiSite.Companion.getAppThis(), "网络请求失败，请检查网络后重试");
    }
}
