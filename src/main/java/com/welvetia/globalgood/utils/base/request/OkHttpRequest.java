/*
 * Base for OkHttp requests. The constructor sets url, query, tag, headers and cache control on the
 * shared builder. A subclass then supplies the body through buildRequestBody and turns the builder
 * into a request in buildRequest.
 */
package com.welvetia.globalgood.utils.base.request;

import com.welvetia.globalgood.utils.base.utils.Exceptions;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Fills the request builder with the url (params as its query), tag, headers and cache time;
 * subclasses finish it with their method.
 */
public abstract class OkHttpRequest {
  protected Request.Builder builder = new Request.Builder();

  protected OkHttpRequest(String url, Object tag, Map<String, String> headers, Map<String, String> params,
      int cacheTime) {
    if (url == null) Exceptions.illegalArgument("url can not be null.");
    // HttpUrl.get throws IllegalArgumentException on a string it can't parse as an http or https
    // url.
    HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
    if (params != null) {
      for (Map.Entry<String, String> param : params.entrySet()) {
        // addQueryParameter encodes each key and value, so params must be raw text; entries are
        // added to any query already in the url rather than replacing it.
        urlBuilder.addQueryParameter(param.getKey(), param.getValue());
      }
    }
    builder.url(urlBuilder.build()).tag(tag);
    if (headers != null) {
      for (Map.Entry<String, String> header : headers.entrySet()) {
        // addHeader keeps duplicates instead of replacing a header of the same name.
        builder.addHeader(header.getKey(), header.getValue());
      }
    }
    // Zero or negative leaves cache control unset, so OkHttp's default caching applies; 60, for
    // example, sends max-age=60.
    if (cacheTime > 0) {
      builder.cacheControl(new CacheControl.Builder().maxAge(cacheTime, TimeUnit.SECONDS).build());
    }
  }

  protected abstract RequestBody buildRequestBody();

  protected abstract Request buildRequest(RequestBody requestBody);
}
