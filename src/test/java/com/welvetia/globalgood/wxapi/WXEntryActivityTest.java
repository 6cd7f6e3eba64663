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

import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.welvetia.globalgood.activity.WebviewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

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
        int sdk = 638058496;
        return new Intent().putExtras(extras).putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", "").putExtra("_mmessage_sdkVersion", sdk)
                .putExtra("_mmessage_appPackage", WX).putExtra("_mmessage_checksum", a.a("", sdk, WX));
    }

    @Test
    public void messagePathOpensBasePlusPathAndBackslashPathNothing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(WXEntryActivity.class, fromWeChat("rank.html")).setup();
        assertEquals("http://app.example/h5/rank.html", nextIntent(WebviewActivity.class).getStringExtra("url"));

        // The site base ends in a path, so only the backslash rule can refuse a suffix here.
        Robolectric.buildActivity(WXEntryActivity.class, fromWeChat("\\evil.example/")).setup();
        await(() -> ShadowLog.getLogsForTag("MyTag").stream()
                .anyMatch(l -> l.msg.equals("http://app.example/h5/\\evil.example/")));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
