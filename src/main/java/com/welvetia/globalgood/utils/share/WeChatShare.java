/*
 * Shares web pages, mini programs and images to WeChat through its open SDK. Each share method
 * first checks that the WeChat package is installed, then opens a ShareDialog whose callback
 * receives the chosen scene as objects1[0]. Inside that callback the SDK handle is created once,
 * and a WXMediaMessage is built and sent with SendMessageToWX.Req. Web and image thumbnails go
 * through resizeImage and bmpToByteArray to stay near IMAGE_SIZE. After sending, the static
 * shareType is rewritten to a 1/2 code, and web shares publish the caller's extra arguments in
 * shareAction.
 */
package com.welvetia.globalgood.utils.share;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.plus.SM;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.welvetia.globalgood.R;
import com.welvetia.globalgood.utils.ApiSite;
import com.welvetia.globalgood.view.ShareDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class WeChatShare implements ShareBasic {

  /**
   * The SDK handle is created on the first dialog choice and reused by later shares on this
   * instance.
   */
  IWXAPI iwxapi;
  /**
   * Static and shared by all instances. It holds the chosen scene while a message is built, then a
   * 1 (chat session) or 2 (any other scene) code after sending.
   */
  public static int shareType;
  /**
   * Static copy of the last web share's extra arguments, with the thumbnail slot cleared.
   */
  public static Object[] shareAction;


  @Override public void share(Context act, String title, String describe, String url, ShareCallBack shareCallBack,
      Object... objects) {
    PackageInfo packageInfo = null;
    // getPackageInfo throws NameNotFoundException when WeChat is absent; the empty catch leaves
    // packageInfo null, which the next check turns into a toast and an early return.
    try {
      packageInfo = act.getPackageManager().getPackageInfo("com.tencent.mm", 0);
    } catch (PackageManager.NameNotFoundException e) {// 抛出找不到的异常，说明没有安装
    }
    if (packageInfo == null) {
      SM.toast(act, "请先安装微信");
      return;
    }
    // Nothing is sent until the user picks a scene in the dialog; the lambda runs then, capturing
    // act, title, describe, url and objects.
    new ShareDialog(act).setUniversalCallBack(objects1 -> {
      if (iwxapi == null) {
        iwxapi = WXAPIFactory.createWXAPI(act.getApplicationContext(), ApiSite.Companion.getWX_APP_ID(), true);
        iwxapi.registerApp(ApiSite.Companion.getWX_APP_ID());
      }

      WXWebpageObject webpageObject = new WXWebpageObject();
      // objects1[0] must be an Integer scene constant from SendMessageToWX.Req, or the cast
      // throws.
      shareType = (int) objects1[0];
      webpageObject.webpageUrl = url;
      WXMediaMessage msg = new WXMediaMessage(webpageObject);
      msg.title = title;
      msg.description = describe;
      // Timeline posts use objects[2] as the title instead of title, so for that scene objects
      // must hold a String at index 2.
      if (shareType == SendMessageToWX.Req.WXSceneTimeline) msg.title = (String) objects[2];

      // objects[0] must be a non-null thumbnail Bitmap, since resizeImage reads its size before
      // bmpToByteArray's try block.
      Bitmap bitmap = (Bitmap) objects[0];

      byte[] thumb = bmpToByteArray(bitmap);//这里直接使用我传过来的图片对象转byte 即可
      // A null result means compression threw; the message is then sent without a thumbnail.
      if (thumb != null) msg.thumbData = thumb;

      SendMessageToWX.Req req = new SendMessageToWX.Req();
      req.transaction = System.currentTimeMillis() + "";
      req.message = msg;
      req.scene = shareType;

      iwxapi.sendReq(req);
      // 0 聊天界面，1 朋友圈 2 分享到微信收藏
      if (shareType == SendMessageToWX.Req.WXSceneSession) {
        // From here on shareType no longer holds a scene: a chat session maps to 1 and any other
        // scene to 2.
        shareType = 1;
      } else {
        shareType = 2;
      }
      // The Bitmap slot is cleared before objects is stored in the static shareAction, so the
      // static field does not hold the image.
      objects[0] = null;
      shareAction = objects;
    }).show();
  }

  /**
   * Thumbnail byte limit for bmpToByteArray: 32 * 1024 = 32768 bytes.
   */
  public static final int IMAGE_SIZE = 32 * 1024;

  @Override
  public void shareIMG(Context act, String imgPath) {
    PackageInfo packageInfo = null;
    try {
      packageInfo = act.getPackageManager().getPackageInfo("com.tencent.mm", 0);
    } catch (PackageManager.NameNotFoundException e) {// 抛出找不到的异常，说明没有安装
    }
    if (packageInfo == null) {
      SM.toast(act, "请先安装微信");
      return;
    }
    new ShareDialog(act).setUniversalCallBack(objects1 -> {
      if (iwxapi == null) {
        iwxapi = WXAPIFactory.createWXAPI(act.getApplicationContext(), ApiSite.Companion.getWX_APP_ID(), true);
        iwxapi.registerApp(ApiSite.Companion.getWX_APP_ID());
      }

      // Glide loads imgPath asynchronously, and the message is built and sent only in
      // onResourceReady, so a failed load sends nothing.
      Glide.with(act).asBitmap().load(imgPath)
          .into(new SimpleTarget<Bitmap>() {
            @Override public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
              WXImageObject imageObject = new WXImageObject(resource);

              shareType = (int) objects1[0];

              WXMediaMessage msg = new WXMediaMessage();
              msg.mediaObject = imageObject;

              // Scaling to the bitmap's own size may return resource itself; the identity check
              // after encoding keeps resource from being recycled.
              Bitmap thumbBmp =
                  Bitmap.createScaledBitmap(resource, resource.getWidth(), resource.getHeight(), true);
              msg.thumbData = bmpToByteArray(thumbBmp);
              if (thumbBmp != resource) thumbBmp.recycle();

              SendMessageToWX.Req req = new SendMessageToWX.Req();
              // The transaction id here is "img" followed by the current milliseconds.
              req.transaction = buildTransaction("img");
              req.message = msg;
              req.scene = shareType;
              iwxapi.sendReq(req);
              // 0 聊天界面，1 朋友圈 2 分享到微信收藏
              if (shareType == SendMessageToWX.Req.WXSceneSession) {
                // Unlike the web shares, this method leaves shareAction unchanged.
                shareType = 1;
              } else {
                shareType = 2;
              }
            }
          });
    }).show();
  }

  @Override
  public void shareMiniProgram(Context act, String title, String describe, String url, ShareCallBack shareCallBack,
      Object... objects) {
    PackageInfo packageInfo = null;
    try {
      packageInfo = act.getPackageManager().getPackageInfo("com.tencent.mm", 0);
    } catch (PackageManager.NameNotFoundException e) {// 抛出找不到的异常，说明没有安装
    }
    if (packageInfo == null) {
      SM.toast(act, "请先安装微信");
      return;
    }
    new ShareDialog(act).setUniversalCallBack(objects1 -> {
      if (iwxapi == null) {
        iwxapi = WXAPIFactory.createWXAPI(act.getApplicationContext(), ApiSite.Companion.getWX_APP_ID(), true);
        iwxapi.registerApp(ApiSite.Companion.getWX_APP_ID());
      }

      // Only a chat-session choice sends a mini program; any other scene falls back to the same
      // web page share as share(), with the same requirements on objects.
      shareType = (int) objects1[0];
      if (shareType == SendMessageToWX.Req.WXSceneSession) {
        WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
        miniProgramObject.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE; // 正式版
        miniProgramObject.webpageUrl = "http://www.baidu.com";
        miniProgramObject.userName = "YOUR_MINI_PROGRAM_ID";
        // The mini program path carries the task_id read through SM.spLoadString.
        miniProgramObject.path = "pages/index/index?task_id=" + SM.spLoadString(act, "task_id");

        WXMediaMessage msg = new WXMediaMessage(miniProgramObject);
        msg.title = title;
        msg.description = describe;

        Resources res = act.getResources();
        Bitmap bmp = BitmapFactory.decodeResource(res, R.drawable.min_logo);
        // The min_logo drawable is stretched to a fixed 400x300 and encoded as PNG, bypassing
        // bmpToByteArray and its size limit; PNG is lossless, so the quality value 80 has no
        // effect.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 400, 300, true);
        bmp.recycle();

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if (bmp != null) {
          thumbBmp.compress(Bitmap.CompressFormat.PNG, 80, baos);
          msg.thumbData = baos.toByteArray(); // 设置缩略图
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = System.currentTimeMillis() + "";
        req.scene = SendMessageToWX.Req.WXSceneSession; // 目前只支持会话
        req.message = msg;
        iwxapi.sendReq(req);
      } else {
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpageObject);
        msg.title = title;
        msg.description = describe;
        if (shareType == SendMessageToWX.Req.WXSceneTimeline) msg.title = (String) objects[2];
        Bitmap bitmap = (Bitmap) objects[0];
        byte[] thumb = bmpToByteArray(bitmap);//这里直接使用我传过来的图片对象转byte 即可
        if (thumb != null) msg.thumbData = thumb;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = System.currentTimeMillis() + "";
        req.message = msg;
        req.scene = shareType;
        iwxapi.sendReq(req);
        // 0 聊天界面，1 朋友圈 2 分享到微信收藏
        if (shareType == SendMessageToWX.Req.WXSceneSession) {
          shareType = 1;
        } else {
          shareType = 2;
        }
        // As in share(), the thumbnail slot is cleared before the arguments are published in
        // shareAction.
        objects[0] = null;
        shareAction = objects;
      }
    }).show();
  }

  /**
   * Does nothing if no share choice has created the SDK handle yet.
   */
  @Override public void detach() {
    if (iwxapi != null) iwxapi.detach();
  }

  /**
   * resize the bitmap
   */
  public static Bitmap resizeImage(Bitmap image, int width, int height) {
    int originalWidth = image.getWidth();
    int originalHeight = image.getHeight();
    Matrix matrix = new Matrix();
    // Separate x and y factors scale the image to exactly width by height, ignoring aspect ratio;
    // e.g. 400x200 to 100x100 uses factors 0.25 and 0.5.
    float scaleWidth = ((float) width / originalWidth);
    float scaleHeight = ((float) height / originalHeight);
    matrix.postScale(scaleWidth, scaleHeight);
    Bitmap resizedBitmap = Bitmap.createBitmap(image, 0, 0, originalWidth,
        originalHeight, matrix, true);
    return resizedBitmap;
  }

  public static byte[] bmpToByteArray(Bitmap bm) {
    // Every thumbnail is first forced to 100x100 pixels, whatever the input size.
    bm = resizeImage(bm, 100, 100);
    int quality = 100;//默认最大
    ByteArrayOutputStream output = new ByteArrayOutputStream();
    try {
      //首先进行一次大范围的压缩
      bm.compress(Bitmap.CompressFormat.JPEG, quality, output);
      //如果进行了一次压缩之后，超出了范围，就减小进行压缩的范围
      while (output.toByteArray().length > IMAGE_SIZE && quality != 10) {
        // Loop trace: the first pass recompresses at quality 100, and quality drops by 10 after
        // each pass. The loop stops once the output fits IMAGE_SIZE or quality reaches 10, so the
        // lowest quality actually tried is 20 and the result may still exceed the limit.
        output.reset(); //清空output
        bm.compress(Bitmap.CompressFormat.JPEG, quality, output);//按quality压缩，把压缩后的数据存放到output中
        //每次都减少10
        quality -= 10;
      }
      byte[] thumbData = output.toByteArray();
      output.close();
      return thumbData;
    } catch (Exception e) {
      e.printStackTrace();
      // Any exception during compression yields null; share() skips the thumbnail in that case.
      return null;
    } finally {
      try {
        output.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * A null type gives only the milliseconds; otherwise the type is prefixed, e.g. "img" followed
   * by the millisecond count.
   */
  static String buildTransaction(final String type) {
    return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
  }
}
