/*
 * Contract for storing OkHttp cookies per URL: add, look up, remove one or all, and list every
 * stored cookie.
 */
package com.welvetia.globalgood.utils.base.cookie.store;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public interface CookieStore {
  void add(HttpUrl httpUrl, List<Cookie> cookie);

  List<Cookie> get(HttpUrl httpUrl);

  boolean removeAll();

  List<Cookie> getCookies();

  boolean remove(HttpUrl httpUrl, Cookie cookie);
}
