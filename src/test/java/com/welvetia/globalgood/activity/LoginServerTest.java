/*
 * Runs LoginActivity's SMS login against the server. smsCode asks for a code for the phone and
 * returns it. A wrong code is then refused with no token stored, and the right code finishes the
 * screen, starts MainActivity and stores a 32-character token. The JSComment bridge must then
 * return that token and the mall app id as JSON. The stored phone is awaited rather than read at
 * once.
 */
package com.welvetia.globalgood.activity;

import static com.welvetia.globalgood.ServerTestSupport.await;
import static com.welvetia.globalgood.ServerTestSupport.smsCode;
import static com.welvetia.globalgood.ServerTestSupport.startServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.plus.SM;

import com.daldenor.shidexianapp.utils.js.JSComment;

import com.welvetia.globalgood.base.ApiAction;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** LoginActivity's SMS code and login against the stand-in server: signed calls, the code from the "SMS", the token. */
@RunWith(RobolectricTestRunner.class)
public class LoginServerTest {
    private static final String PHONE = "13900139000";

    @BeforeClass
    public static void server() {
        startServer();
    }

    @Test
    public void smsCodeLogsInAndWrongCodeIsRefused() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String code = smsCode(activity, PHONE);
        await(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));

        // The wrong code changes the sixth digit to the next one modulo 10, for example 123459
        // becomes 123450; this assumes a six-digit code.
        activity.login(PHONE, code.substring(0, 5) + (char) ('0' + (code.charAt(5) - '0' + 1) % 10));
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the stored token must still read as empty.
        assertEquals("", SM.spLoadString(activity, ApiAction.TOKEN));

        activity.login(PHONE, code);
        await(activity::isFinishing);
        // The intent started on success must name MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Only the token's length is checked; its content depends on the server.
        assertEquals(32, SM.spLoadString(activity, ApiAction.TOKEN).length());
        // The web pages read the login data through the bridge as JSON.
        JSONObject userInfo = new JSONObject(new JSComment(activity).getUserInfo());
        assertEquals(SM.spLoadString(activity, ApiAction.TOKEN), userInfo.getString("token"));
        assertEquals(SM.spLoadString(activity, ApiAction.mallAppid), userInfo.getString("mallAppid"));
        await(() -> PHONE.equals(SM.spLoadString(activity, ApiAction.PHONE)));
    }
}
