/*
 * Holds one public integer constant, _all, whose value is zero.
 */
package com.welvetia.globalgood;

public class BR {
  public static final int _all = 0;
}
