/*
 * Static helpers that read the active network from ConnectivityManager: one reports whether any
 * connection is up or coming up, the other maps it to a small type code.
 */
package com.welvetia.globalgood.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

public class NetworkUtil {

    /**  网络类型 */
    public static final int NETTYPE_WIFI = 0x01;
    public static final int NETTYPE_CMWAP = 0x02;
    public static final int NETTYPE_CMNET = 0x03;

    /**
     * 检测网络是否连接
     * <p/>
     * 需要  <uses-permission android:name="android.permission.ACCESS_NETWORK_STATE"/>
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkinfo = null;
        if (connectivity != null) {
            networkinfo = connectivity.getActiveNetworkInfo();
        }

        // A missing service or no active network both yield false; a network still connecting
        // counts as connected.
        return networkinfo != null && networkinfo.isConnectedOrConnecting();
    }

    /**
     * 获取当前网络类型
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = null;
        if (connectivity != null) {
            networkInfo = connectivity.getActiveNetworkInfo();
        }
        if (networkInfo == null) {
            return 0;
        }
        int netType = 0;
        int nType = networkInfo.getType();
        if (nType == ConnectivityManager.TYPE_MOBILE) {
            String extraInfo = networkInfo.getExtraInfo();
            if (!TextUtils.isEmpty(extraInfo)) {
                // Case-insensitive match: extra info "CMNET" lowercases to "cmnet" and gives 3,
                // while any other non-empty value, such as "3gwap", gives NETTYPE_CMWAP, 2.
                if (extraInfo.toLowerCase().equals("cmnet")) {
                    netType = NETTYPE_CMNET;
                } else {
                    netType = NETTYPE_CMWAP;
                }
            }
        } else if (nType == ConnectivityManager.TYPE_WIFI) {
            netType = NETTYPE_WIFI;
        }
        return netType;
    }

}
