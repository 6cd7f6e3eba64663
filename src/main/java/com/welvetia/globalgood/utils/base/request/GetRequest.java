/*
 * GET variant of OkHttpRequest: it supplies no request body and builds a GET request from the
 * inherited builder, ignoring the body argument.
 */
package com.welvetia.globalgood.utils.base.request;

import java.util.Map;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * desc  : get请求
 */

public class GetRequest extends OkHttpRequest {

  public GetRequest(String url, Object tag, Map<String, String> headers, Map<String, String> params,
      int cacheTime) {
    super(url, tag, headers, params, cacheTime);
  }

  @Override protected RequestBody buildRequestBody() {//get没有请求体
    return null;
  }

  @Override protected Request buildRequest(RequestBody requestBody) {
    return builder.get().build();
  }
}
