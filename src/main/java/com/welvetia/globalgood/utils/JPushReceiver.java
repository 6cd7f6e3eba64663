/*
 * Handles two push broadcasts, chosen by action, and opens WebviewActivity with a URL taken from
 * the push's JSON. A received custom message must parse to JSON with both id and url, and only id
 * "1" opens the page. An opened notification opens the url from its extra JSON. Any parse failure
 * or missing key is logged and nothing starts.
 */
package com.welvetia.globalgood.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.plus.Log4Trace;

import com.welvetia.globalgood.activity.WebviewActivity;

import org.json.JSONObject;

public class JPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log4Trace.e("收到极光推送消息");
            String title = bundle.getString("cn.jpush.android.TITLE");
            String message = bundle .getString("cn.jpush.android.MESSAGE");
            Log4Trace.e("菜心" + title);
            Log4Trace.e("菜心" + message);
            try{
                JSONObject obj = new JSONObject(message);
                // getString throws when a key is absent and lands in the catch, so url must be
                // present even when id is not "1".
                String id = obj.getString("id");
                String url = obj.getString("url");
                if("1".equals(id)){
                    // FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an
                    // activity, so startActivity needs a new task to start from it.
                    context.startActivity(new Intent(context, WebviewActivity.class).putExtra("url", url).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
                Log4Trace.e(id);
            }catch (Exception e){
                Log4Trace.d("---------json error: "+e.getMessage());
            }
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log4Trace.e("收到极光推送通知");
            bundle.getString("cn.jpush.android.TITLE");
            bundle.getString("cn.jpush.android.MESSAGE");
            String extra = bundle.getString("cn.jpush.android.EXTRA");
            Log4Trace.e(extra);
            try{
                JSONObject obj = new JSONObject(extra);
                String url = obj.getString("url");
                context.startActivity(new Intent(context, WebviewActivity.class).putExtra("url", url).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }catch (Exception e){
                Log4Trace.d("---------json error: "+e.getMessage());
            }
        }
    }
}
