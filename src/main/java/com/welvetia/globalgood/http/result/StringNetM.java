/*
 * Binds BaseNetM's type parameter to String and adds no members.
 */
package com.welvetia.globalgood.http.result;

public class StringNetM extends BaseNetM<String> {
}
