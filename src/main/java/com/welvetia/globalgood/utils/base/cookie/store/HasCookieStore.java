/*
 * Lets an object hand out the CookieStore it uses.
 */
package com.welvetia.globalgood.utils.base.cookie.store;

public interface HasCookieStore {
  CookieStore getCookieStore();
}
