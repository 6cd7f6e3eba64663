/*
 * A plain JUnit test with no Robolectric. It stores one cookie for a url, then expects removing it
 * under a different host to return false and removing it under its own host to return true.
 */
package com.welvetia.globalgood.utils.base.cookie.store;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/** Cookies kept in memory, one list per host. */
public class MemoryCookieStoreTest {

    @Test
    public void removeTakesAStoredCookieAndFindsNoneForAnUnknownHost() {
        HttpUrl site = HttpUrl.get("http://app.example/h5/one.html");
        Cookie cookie = Cookie.parse(site, "sid=1");
        MemoryCookieStore store = new MemoryCookieStore();
        store.add(site, new ArrayList<>(Collections.singletonList(cookie)));
        assertFalse(store.remove(HttpUrl.get("http://other.example/"), cookie));
        assertTrue(store.remove(site, cookie));
    }
}
