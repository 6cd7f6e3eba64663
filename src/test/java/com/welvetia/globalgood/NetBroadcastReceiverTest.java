/*
 * Sends the system connectivity broadcast twice while a login screen is set up: first with no
 * active network, then with a connected Wi-Fi network. After each send it checks that the expected
 * message was logged under the tag MyTag. The log comes from ShadowLog, which captures
 * android.util.Log output.
 */
package com.welvetia.globalgood;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.welvetia.globalgood.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetBroadcastReceiverTest {

    @Test
    public void networkChangeReachesTheCurrentScreen() {
        // The login screen is set up so a current screen exists when the broadcast arrives; only
        // the log is checked afterwards.
        Robolectric.buildActivity(LoginActivity.class).setup();
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);

        shadowOf(cm).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Broadcasts are delivered on the main looper, so idling it runs the receiver before the
        // log is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("无连接网络"));

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("有连接网络"));
    }

    private static boolean logged(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MyTag")) {
            // The message must match exactly; entries from the first send stay in the log for the
            // second check.
            if (message.equals(item.msg)) return true;
        }
        return false;
    }
}
