/*
 * Returns true when a call comes within 1000 ms of the previous one. State is static and shared,
 * and every call resets the timer, e.g. calls at 0 and 800 ms give true, at 0 and 1200 ms false.
 */
package com.welvetia.globalgood.utils;

public class NoFastClickUtils {

    private static long lastClickTime;
    private static int spaceTime = 1000;//间隔时间1000毫秒

    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();//当前系统时间
        boolean isAllowClick;//是否为快速点击
        if (currentTime - lastClickTime > spaceTime) {
            isAllowClick = false;
        } else {
            isAllowClick = true;
        }
        lastClickTime = currentTime;
        return isAllowClick;
    }

}
