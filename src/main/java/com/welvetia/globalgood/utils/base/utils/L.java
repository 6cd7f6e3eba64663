/*
 * Error logging under the tag OkHttp, emitted only while the static debug flag is true.
 */
package com.welvetia.globalgood.utils.base.utils;

import android.util.Log;

public class L {

  private static boolean debug;

  public static void e(String msg){
    if (debug){
      Log.e("OkHttp", msg);
    }
  }
}
