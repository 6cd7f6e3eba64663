/*
 * Base callback for HTTP results; the default handler replaces a null response with a retry
 * message and logs a substitute message for a SocketTimeoutException.
 */
package com.welvetia.globalgood.utils.listener;

import android.util.Log;

import java.net.SocketTimeoutException;

public abstract class HttpCallBack {
  private static final String TAG = "HttpCallBack";

  public void onHttpRequest(int what, Object response) {
    if (response == null) response = "未知的错误，再试一次啦";
    if (response instanceof SocketTimeoutException){
      Log.d(TAG, "onHttpRequest: " + (response = "网络打盹了，换个姿势再试一次"));
    }

  }
}
