/*
 * Empty public class that declares no fields, methods or constructors.
 */
package com.welvetia.globalgood;

public class DataBindingInfo {
}
