/*
 * Holds string keys whose values are their own names, plus two helpers that open WebviewActivity
 * with a URL in the "url" extra whenever resultCode is nonzero. With resultCode 0, the
 * four-argument helper shows a toast instead, while the three-argument one does nothing.
 */
package com.welvetia.globalgood.base;

import android.content.Context;
import android.content.Intent;
import android.plus.SM;

import com.welvetia.globalgood.activity.WebviewActivity;

public class ApiAction {
    /**
     * Each value equals its field name, so TOKEN holds "TOKEN"; none of these fields is final, so
     * an assignment anywhere is seen by every reader.
     */
    public static String TOKEN="TOKEN";
    public static String H5_USER_TOKEN="H5_USER_TOKEN";
    public static String APPTOKEN="APPTOKEN";
    public static String APPID="APPID";
    public static String SMART_ACCOUNT="SMART_ACCOUNT";
    public static String MY_CENTER="MY_CENTER";
    public static String WISDOM_MINING="WISDOM_MINING";
    public static String WISDOM_MART="WISDOM_MART";
    public static String OPEN_DIALOG="OPEN_DIALOG";
    public static String VEDIO_URL="VEDIO_URL";
    public static String CLOSE_DIALOG="CLOSE_DIALOG";
    public static String PHONE="PHONE";
    public static String REFRESH_PROJECT="REFRESH_PROJECT";
    public static String REFRESH_ACCOUNT="REFRESH_ACCOUNT";
    public static String CLOSE_WEB="CLOSE_WEB";
    public static String ABOUT_US="ABOUT_US";
    public static String CONTACT_US="CONTACT_US";
    public static String PROJECTNAME="PROJECTNAME";
    public static String PROJECTID="PROJECTID";
    public static String CHANGEPROJECT="CHANGEPROJECT";
    public static String FIRST="FIRST";
    public static String TWO="TWO";
    public static String THREE="THREE";
    public static String mallAppid="mallAppid";
    public static String mallMobileHash="mallMobileHash";
    public static String mallUrl="mallUrl";
    public static String matchUrl="matchUrl";
    public static String matchToken="matchToken";
    /**
     * Any nonzero resultCode, negative ones included, opens the page. tip must not be null, since
     * equals is called on it; an empty tip falls back to a fixed built-in message.
     */
    public static void intoWeb(Context mContext,int resultCode,String url,String tip){
        if(resultCode==0){
            if(tip.equals("")){
                SM.toast(mContext,"建设中...");
            }else {
                SM.toast(mContext,tip);
            }
        }else{
            mContext.startActivity(new Intent(mContext, WebviewActivity.class).putExtra("url",url));
        }
    }
    /**
     * Quiet form: resultCode 0 gives no feedback at all.
     */
    public static void intoWeb(Context mContext,int resultCode,String url){
        if(resultCode!=0){
            mContext.startActivity(new Intent(mContext, WebviewActivity.class).putExtra("url",url));
        }
    }
}
