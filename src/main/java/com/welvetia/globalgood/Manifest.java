/*
 * Exposes the app's custom permission name as a nested string constant.
 */
package com.welvetia.globalgood;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.welvetia.globalgood.permission.JPUSH_MESSAGE";
  }
}
