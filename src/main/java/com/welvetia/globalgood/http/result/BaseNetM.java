package com.welvetia.globalgood.http.result;

/**
 * Base of the typed reply holders (JSONNetM, StringNetM).
 */
public class BaseNetM<T> {
}
