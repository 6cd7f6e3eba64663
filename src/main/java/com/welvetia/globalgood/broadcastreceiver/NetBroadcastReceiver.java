/*
 * Relays connectivity changes to whichever listener sits in the static BaseActivity.netEvent,
 * passing NetworkUtil's check of whether the device is connected.
 */
package com.welvetia.globalgood.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.welvetia.globalgood.base.BaseActivity;
import com.welvetia.globalgood.base.NetworkUtil;

/**
 * Tells the current BaseActivity whether the network is up after each connectivity change.
 */
public class NetBroadcastReceiver extends BroadcastReceiver {

    public interface NetChangeListener {
        void onNetChange(boolean netWorkState);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts with any other action are ignored, and nothing is sent while netEvent is
        // null.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction()) && BaseActivity.netEvent != null) {
            BaseActivity.netEvent.onNetChange(NetworkUtil.isNetworkConnected(context));
        }
    }
}
