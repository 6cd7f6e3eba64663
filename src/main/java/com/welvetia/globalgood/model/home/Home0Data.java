/*
 * A home section with just an open flag and a url, read-only through getters.
 */
package com.welvetia.globalgood.model.home;

public class Home0Data {

    private int is_open;
    private String url;

    public int getIs_open() {
        return is_open;
    }

    public String getUrl() {
        return url;
    }
}
