/*
 * Holds endpoint URLs and helpers for signing request parameters. Each URL but clockIn is a static
 * string built from HOST or SMART_HOST when the class initializes, so assigning HOST later leaves
 * URLs already built unchanged. getTimeAndMac adds device fields to a parameter map and getSign
 * hashes that map, so the device fields are signed only if getSign runs afterwards.
 */
package com.welvetia.globalgood.http;

import android.content.Context;
import android.plus.Log4Trace;
import android.plus.SM;

import java.util.Map;
import java.util.TreeMap;

public class ApiHttp {

    public static String HOST = "https://backend.example";

    public static String SMART_HOST = "https://monitor.example";

    public static String getData = SMART_HOST + "/UserApp/Source/getData";

    public static String getWeatherData = SMART_HOST + "/UserApp/Source/getWeatherData";

    public static String getVersionMsg = SMART_HOST + "/Admin/Temp/getVersionMsg";

    public static String getVedioList = SMART_HOST + "/UserApp/Source/getVedioList";

    public static String send_sms = HOST+"/api/user/send_sms";

    public static String login = HOST+"/api/user/app_login";

    public static String getUserInfo = HOST+"/api/user/getUserInfo";

    public static String get_slide = HOST+"/api/public/get_slide";

    public static String index = HOST+"/api/index/index";

    public static String footerTab = HOST+"/api/index/footerTab";

    public static String addAccount = HOST+"/api/smart/addAccount";

    public static String getAccountList = HOST+"/api/smart/getAccountList";

    public static String getProjectList = HOST+"/api/smart/getProjectList";

    public static String getUserCenter = HOST+"/api/User/getUserCenter";

    public static String getUserSupplier = HOST+"/api/user/getUserSupplier";

    public static String getUserSet = HOST+"/api/user/getUserSet";

    public static String clockIn = "https://attendance.example/outside/api/clockIn/clockIn";

    /**
     * Walks the TreeMap in ascending key order and appends key then value for each entry, skipping
     * "sign", an empty key or an empty value; e.g. {a=1, b=, c=x} gives "a1cx", then "A1CX", which
     * goes to SM.getMD5 and the result is upper-cased. A null value throws NullPointerException at
     * the equals check.
     */
    public static String getSign(TreeMap<String, String> parameters) {
        StringBuilder sb = new StringBuilder();

        for (Map.Entry<String, String> param : parameters.entrySet()) {
            if (!param.getKey().equals("sign") && !param.getKey().equals("") && !param.getValue().equals(""))
                sb.append(param.getKey()).append(param.getValue());
        }
        Log4Trace.e(sb.toString());
        return SM.getMD5(sb.toString().toUpperCase()).toUpperCase();
    }

    /**
     * Writes into and returns the same map, so any existing device_* entries are overwritten.
     */
    public static TreeMap<String, String> getTimeAndMac(Context mContext, TreeMap<String, String> map) {

        map.put("device_time", SM.getStamp());
        map.put("device_type", "android");
        map.put("device_version", SM.getVersionCode(mContext) + "");
        map.put("device", SM.getDeviceId(mContext));

        return map;
    }
}
