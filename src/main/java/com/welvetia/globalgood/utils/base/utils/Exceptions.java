/*
 * Throws IllegalArgumentException with a message built by String.format; it never returns
 * normally.
 */
package com.welvetia.globalgood.utils.base.utils;

public class Exceptions {
  public static void illegalArgument(String msg, Object... params) {
    throw new IllegalArgumentException(String.format(msg, params));
  }
}
