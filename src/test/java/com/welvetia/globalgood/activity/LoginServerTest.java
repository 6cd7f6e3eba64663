package com.welvetia.globalgood.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.plus.SM;

import com.welvetia.globalgood.base.ApiAction;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.StubServer;

/** LoginActivity's SMS code and login against the stand-in server: signed calls, the code from the "SMS", the token. */
@RunWith(RobolectricTestRunner.class)
public class LoginServerTest {
    private static final String PHONE = "13900139000";

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void smsCodeLogsInAndWrongCodeIsRefused() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        PrintStream out = System.out;
        ByteArrayOutputStream sms = new ByteArrayOutputStream();
        System.setOut(new PrintStream(sms, true, "UTF-8"));
        try {
            activity.sendSms(PHONE);
            await(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setOut(out);
        }
        Matcher m = Pattern.compile(PHONE + ": 验证码 (\\d{6})").matcher(sms.toString("UTF-8"));
        assertTrue(m.find());
        String code = m.group(1);

        activity.login(PHONE, code.substring(0, 5) + (char) ('0' + (code.charAt(5) - '0' + 1) % 10));
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", SM.spLoadString(activity, ApiAction.TOKEN));

        activity.login(PHONE, code);
        await(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(32, SM.spLoadString(activity, ApiAction.TOKEN).length());
        await(() -> PHONE.equals(SM.spLoadString(activity, ApiAction.PHONE)));
    }
}
