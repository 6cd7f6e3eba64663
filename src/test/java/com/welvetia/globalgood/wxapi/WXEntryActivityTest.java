/*
 * Runs two checks against the test server, which is started once for the class. The first launches
 * WXEntryActivity with an intent shaped like a WeChat ShowMessageFromWX request. It expects a
 * plain messageExt to open base + path in WebviewActivity, and a path that starts with a backslash
 * to be only logged under MyTag with nothing started. The second sends a signed request through
 * JsonTask with a value that contains "&" and expects Code 200000 in the reply.
 */
package com.welvetia.globalgood.wxapi;

import static com.welvetia.globalgood.ServerTestSupport.await;
import static com.welvetia.globalgood.ServerTestSupport.nextIntent;
import static com.welvetia.globalgood.ServerTestSupport.startServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.plus.JsonTask;

import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.welvetia.globalgood.ServerTestSupport;
import com.welvetia.globalgood.activity.WebviewActivity;
import com.welvetia.globalgood.http.ApiHttp;

import org.json.JSONObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;
import java.util.TreeMap;

/** A message opened from WeChat asks the server for the site's base and opens base + path. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    private static final String WX = "com.tencent.mm";

    @BeforeClass
    public static void server() {
        startServer();
    }

    /** The intent WeChat sends to the entry activity: the request's bundle plus the message envelope. */
    private static Intent fromWeChat(String messageExt) {
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        req.message = new WXMediaMessage();
        req.message.messageExt = messageExt;
        Bundle extras = new Bundle();
        req.toBundle(extras);
        // This one value is used both as the sdk version extra and as an argument when the
        // checksum is built, so changing only one of them would make the two disagree.
        int sdk = 638058496;
        // The checksum extra is built from the same content, sdk version and package values that
        // the other extras carry.
        return new Intent().putExtras(extras).putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", "").putExtra("_mmessage_sdkVersion", sdk)
                .putExtra("_mmessage_appPackage", WX).putExtra("_mmessage_checksum", a.a("", sdk, WX));
    }

    @Test
    public void messagePathOpensBasePlusPathAndBackslashPathNothing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // setup() runs the activity through create, start and resume with this intent.
        Robolectric.buildActivity(WXEntryActivity.class, fromWeChat("rank.html")).setup();
        assertEquals("http://app.example/h5/rank.html", nextIntent(WebviewActivity.class).getStringExtra("url"));

        // The site base ends in a path, so only the backslash rule can refuse a suffix here.
        Robolectric.buildActivity(WXEntryActivity.class, fromWeChat("\\evil.example/")).setup();
        // The backslash path starts nothing, so the test waits for the log line with the joined
        // url instead of an intent.
        await(() -> ShadowLog.getLogsForTag("MyTag").stream()
                .anyMatch(l -> l.msg.equals("http://app.example/h5/\\evil.example/")));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** The JsonTask the update asks with, used as a GET: a value with "&" reaches the server whole. */
    @Test
    public void getSendsValuesWithAmpersandWhole() throws Exception {
        // A TreeMap keeps the keys sorted, so the signature is computed over a fixed key order.
        // The signature is put in only after getSign, so it never signs itself.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("mobile", ServerTestSupport.PHONE);
        // An unencoded "&" would split this value into a second parameter, so the server would see
        // only "AT".
        map.put("device", "AT&T Galaxy S10");
        map.put("signature", ApiHttp.getSign(map));
        String[] reply = new String[1];
        new JsonTask(RuntimeEnvironment.getApplication(), ApiHttp.send_sms, new JsonTask.JsonCallBack() {
            @Override
            public void getJsonCallBack(int tag_switch, String jsonString) {
                reply[0] = jsonString;
            }

            @Override
            public void getError(int tag_switch) {
            }
        }, 1).asyncJson(new HashMap<String, Object>(map), false);
        await(() -> reply[0] != null);
        // The reply is parsed as JSON only after the callback has filled it, because the wait
        // above blocks until then.
        assertEquals(200000, new JSONObject(reply[0]).getInt("Code"));
    }
}
