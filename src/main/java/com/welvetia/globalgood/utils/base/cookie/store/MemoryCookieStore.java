/*
 * Keeps cookies in memory only, one list per request host. add merges incoming cookies into the
 * host's list by name, get returns that host's live list, and getCookies flattens all lists into a
 * new one.
 */
package com.welvetia.globalgood.utils.base.cookie.store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class MemoryCookieStore implements CookieStore {
  /**
   * Keyed only by HttpUrl.host(); cookie domain and path play no part in the grouping.
   */
  private final HashMap<String, List<Cookie>> allCookies;

  public MemoryCookieStore() {
    allCookies = new HashMap<>();
  }

  @Override public void add(HttpUrl uri, List<Cookie> cookies) {
    // Merge by name: each incoming cookie first removes stored cookies with the same name, then
    // all incoming cookies are appended; e.g. stored [a=1, b=2] plus [a=3] gives [b=2, a=3].
    List<Cookie> cookies1 = allCookies.get(uri.host());
    if (cookies1 != null) {
      String iteratorName;
      Iterator<Cookie> iterator;
      for (Iterator<Cookie> iterator2 = cookies.iterator();
          iterator2.hasNext(); ) {
        iteratorName = iterator2.next().name();
        iterator = cookies1.iterator();
        while (iteratorName != null && iterator.hasNext()) {
          String uriName = iterator.next().name();

          if (uriName != null && iteratorName.equals(uriName)) {
            iterator.remove();
          }
        }
      }
      cookies1.addAll(cookies);
    } else {
      // The caller's list itself becomes the stored list, so later adds for this host modify it.
      allCookies.put(uri.host(), cookies);
    }
  }

  @Override public List<Cookie> get(HttpUrl uri) {
    // An unknown host gets an empty list that is also stored, so the caller always receives the
    // live list for that host.
    List<Cookie> ret = allCookies.get(uri.host());
    if (ret == null) {
      ret = new ArrayList<>();
      allCookies.put(uri.host(), ret);
    }
    return ret;
  }

  @Override public boolean removeAll() {
    allCookies.clear();
    return true;
  }

  @Override public List<Cookie> getCookies() {
    List<Cookie> ret = new ArrayList<>();
    for (String key : allCookies.keySet()) {
      ret.addAll(allCookies.get(key));
    }
    return ret;
  }

  @Override public boolean remove(HttpUrl httpUrl, Cookie cookie) {
    List<Cookie> cookies = allCookies.get(httpUrl.host());
    if (cookies != null) {
      return cookies.remove(cookie);
    }
    return false;
  }
}
