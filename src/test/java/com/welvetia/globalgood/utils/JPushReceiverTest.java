/*
 * Sends two push broadcasts through the application, so the receiver registered in the manifest
 * picks them up. Each one is expected to start WebviewActivity with the url taken from its JSON
 * payload and with the new-task flag set. A custom message carries its JSON under the message
 * extra, and an opened notification carries it under the general extra.
 */
package com.welvetia.globalgood.utils;

import static com.welvetia.globalgood.ServerTestSupport.nextIntent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.welvetia.globalgood.activity.WebviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A push broadcast, delivered through the manifest registration, opens its page in a new task. */
@RunWith(RobolectricTestRunner.class)
public class JPushReceiverTest {

    private static void assertOpens(String action, String key, String json, String url) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(action).addCategory(app.getPackageName()).putExtra(key, json));
        Intent started = nextIntent(WebviewActivity.class);
        assertEquals(url, started.getStringExtra("url"));
        // A receiver's context is not an activity, and Android requires FLAG_ACTIVITY_NEW_TASK to
        // start an activity from such a context.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void messageAndOpenedNotificationStartWebviewWithTheirUrl() throws Exception {
        assertOpens("cn.jpush.android.intent.MESSAGE_RECEIVED", "cn.jpush.android.MESSAGE",
                "{\"id\":\"1\",\"url\":\"http://app.example/h5/two.html\"}", "http://app.example/h5/two.html");
        assertOpens("cn.jpush.android.intent.NOTIFICATION_OPENED", "cn.jpush.android.EXTRA",
                "{\"url\":\"http://app.example/h5/three.html\"}", "http://app.example/h5/three.html");
    }
}
