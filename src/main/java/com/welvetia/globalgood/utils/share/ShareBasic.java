/*
 * Contract for sharing content to an external app: a web page, a mini program or a local image,
 * with ShareCallBack carrying either success or a failure message.
 */
package com.welvetia.globalgood.utils.share;

import android.content.Context;

public interface ShareBasic {

  interface ShareCallBack {
    void success();

    void fail(String msg);
  }

  /**
   * 分享方法
   */
  void share(Context act, String title,
      String describe, String url, ShareCallBack shareCallBack,
      Object... objects);

  void shareMiniProgram(Context act, String title,
      String describe, String url, ShareCallBack shareCallBack,
      Object... objects);

  /***
   * 分享图片
   */
  void shareIMG(Context act, String imgPath);

  void detach(); //注销回调
}
