package com.welvetia.globalgood.utils

import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.ConnectivityManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.welvetia.globalgood.R
import com.welvetia.globalgood.broadcastreceiver.NetBroadcastReceiver
import com.welvetia.globalgood.utils.share.WeChatShare

/**
 * Application class: keeps itself in appThis and tells BaseActivity.netEvent about network changes
 * (receivers declared in the manifest no longer get CONNECTIVITY_ACTION, so it is registered here).
 */
class ApiSite : Application() {

    override fun onCreate() {
        super.onCreate()
        // Set first, so the companion getters work from here on. Reading appThis before onCreate
        // throws because it is lateinit.
        appThis = this
        registerReceiver(NetBroadcastReceiver(), IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    companion object {
        lateinit var appThis: ApiSite

        /** WeChat open platform settings, from res/values/wechat.xml. */
        val WX_APP_ID: String get() = appThis.getString(R.string.wx_app_id)
        /**
         * Read through getString on every access, never cached.
         */
        val WX_SECRET: String get() = appThis.getString(R.string.wx_secret)

        /** H5 site whose login page hands the app its "token" (the videos.example calls send it). */
        val URL_ROOT = "https://videos.example/"
        /**
         * Version check endpoint, built on URL_ROOT.
         */
        val URL_VERSION = URL_ROOT + "api_ajax/app.php?data=version"

        /** The icon is loaded as the thumbnail; WeChatShare reads it as objects[0] and friendsTitle as objects[2]. */
        fun onShareClick(context: Context, title: String, content: String, link: String, icon: String, friendsTitle: String) {
            // The share only starts once Glide delivers the bitmap. If the icon fails to load,
            // onResourceReady never runs and nothing is shared.
            Glide.with(context).asBitmap().load(icon).into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // null fills the fifth slot, and the loaded bitmap follows it.
                    WeChatShare().share(context, title, content, link, null, resource, icon, friendsTitle)
                }
            })
        }

        /**
         * Same as onShareClick, but shares as a mini program through shareMiniProgram.
         */
        fun onShareClickMin(context: Context, title: String, content: String, link: String, icon: String, friendsTitle: String) {
            Glide.with(context).asBitmap().load(icon).into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    WeChatShare().shareMiniProgram(context, title, content, link, null, resource, icon, friendsTitle)
                }
            })
        }
    }
}
