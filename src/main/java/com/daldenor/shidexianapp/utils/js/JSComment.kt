/*
 * Exposes methods that JavaScript in a WebView can call, and answers them from the app's stored
 * values or by starting native actions. Value getters return at once on the calling thread. Any
 * work that touches the UI is posted to `handler`, so it runs later on the thread that built this
 * object. Some calls write values that others read: the share overload stores `task_id`, and
 * `onOpenActivityClick` stores `token`.
 */
package com.daldenor.shidexianapp.utils.js

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.plus.EB
import android.plus.Log4Trace
import android.plus.SM
import android.webkit.JavascriptInterface

import com.welvetia.globalgood.activity.WebviewActivity
import com.welvetia.globalgood.base.ApiAction
import com.welvetia.globalgood.recyclerexpand.Main1Activity
import com.welvetia.globalgood.utils.ApiSite
import com.welvetia.globalgood.utils.share.WeChatShare

class JSComment(private val mContext: Context) {
    private val TAG: String = "JSComment"
    /**
     * Handler() binds to the Looper of the constructing thread, so the object must be built on a
     * thread that has one, normally the main thread.
     */
    val handler = Handler()


    /**
     * 同步方法,不会刷新UI
     * 获取商城tokenc user_token
     */
    @JavascriptInterface
    fun getUserInfo(): String {
        // Only the log line is posted; the stored token is returned without waiting for it to run.
        handler.post {
            Log4Trace.e("${TAG}点到了")
        }
        return SM.spLoadStringno(mContext, ApiAction.H5_USER_TOKEN)
    }


    /**
     * 同步方法,不会刷新UI
     * 按key获取商城H5页面的token等信息,未知key返回空字符串
     */
    @JavascriptInterface
    fun getUserInfo(key: String): String? {
        // Keys are matched exactly, so "Token" matches no branch and falls through to the empty
        // string at the end.
        when (key) {
            "mallAppid" -> return SM.spLoadStringno(mContext, ApiAction.mallAppid)
            "mallMobileHash" -> return SM.spLoadStringno(mContext, ApiAction.mallMobileHash)
            "token" -> return SM.spLoadStringno(mContext, ApiAction.TOKEN)
            "matchUrl" -> return SM.spLoadStringno(mContext, ApiAction.matchUrl)
            "mallUrl" -> return SM.spLoadStringno(mContext, ApiAction.mallUrl)
            "matchToken" -> return SM.spLoadStringno(mContext, ApiAction.matchToken)
        }
        return ""
    }


    /**
     * 评论区点击链接,当前不做处理
     */
    @JavascriptInterface
    fun onUrlCommentClik(link: String) {
        handler.post {
        }
    }


    /**
     * 评论区文字点击事件,实现复制功能
     */
    @JavascriptInterface
    fun onCopyClick(content: String) {
        // Clipboard and toast calls are posted because JavaScript calls these methods off the UI
        // thread.
        handler.post {
            SM.addTextToClipboard(mContext, content)
            SM.toast(mContext, "已将描述复制到剪切板")
        }
    }


    /**
     * 新版H5回调连接,可自定义H5与APP的交互内容
     */
    @JavascriptInterface
    fun onActionClick(action: String, content: String) {
        handler.post {
            // `action` is compared case-sensitively. For example, "url" reaches the final branch
            // and only shows the error toast.
            if (action == "URL") {
                mContext.startActivity(Intent().setClass(mContext, WebviewActivity::class.java).putExtra("url", content))
            } else if (action == "SHAREIMG") {
                WeChatShare().shareIMG(mContext, content)
            } else if (action == "TELL") {
                SM.call(mContext, content)
            } else if (action == "CLOSE_WEB") {
                EB.post(ApiAction.CLOSE_WEB)
            } else if (action == "COPY") {
                SM.addTextToClipboard(mContext, content)
                SM.toast(mContext, "已将描述复制到剪切板")
            } else {
                SM.toast(mContext, "操作有误,请连续管理员")
            }
        }
    }


    /**
     * JS唤起APP分享功能
     */
    @JavascriptInterface
    fun onShareClick(title: String, content: String, link: String, icon: String, friendsTitle: String) {
        handler.post {
            ApiSite.onShareClick(mContext, title, content, link, icon, friendsTitle)
        }
    }


    /**
     * JS唤起APP分享功能，保存任务ID后分享
     */
    @JavascriptInterface
    fun onShareClick(title: String, content: String, link: String, icon: String, friendsTitle: String, task_id: String) {
        // The task id is saved before the share starts, so the stored value is already set when
        // `onShareClickMin` runs.
        handler.post {
            SM.spSaveString(mContext, "task_id", task_id)
            ApiSite.onShareClickMin(mContext, title, content, link, icon, friendsTitle)
        }
    }


    /**
     * 打开app原生页面
     */
    @JavascriptInterface
    fun onOpenActivityClick(token: String, target: String) {
        handler.post {
            // An empty token opens URL_ROOT + "login" and saves nothing. A non-empty token is
            // always saved, but a native page opens only when `target` is "vediolist".
            if (token == "") {
                mContext.startActivity(Intent().setClass(mContext, WebviewActivity::class.java).putExtra("url", ApiSite.URL_ROOT + "login"))
            } else {
                SM.spSaveString(mContext, "token", token)
                if (target == "vediolist") {
                    mContext.startActivity(Intent().setClass(mContext, Main1Activity::class.java))
                }
            }
        }
    }


}
