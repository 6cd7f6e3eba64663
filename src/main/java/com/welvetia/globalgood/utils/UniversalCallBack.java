package com.welvetia.globalgood.utils;

/**
 * Callback with any number of values; ShareDialog passes the picked share scene as objects[0].
 */
public interface UniversalCallBack {
    /**
     * Callers must agree on the order and types of the values, since nothing checks them at
     * compile time.
     */
    void callBack(Object... objects);
}
