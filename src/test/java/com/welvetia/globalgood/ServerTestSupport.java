package com.welvetia.globalgood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.welvetia.globalgood.activity.LoginActivity;
import com.welvetia.globalgood.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.StubServer;

/** Shared test steps: waiting on the main looper, the next started screen, login against the stand-in server. */
public final class ServerTestSupport {
    public static final String PHONE = "13800138000";

    private ServerTestSupport() {
    }

    public static void startServer() {
        StubServer.start();
    }

    /** Idles the main looper until done holds (about 10 s at most), then asserts it. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // At most 1000 rounds of 10 ms, about 10 s. The looper is idled before each check so
        // results posted from background threads get run.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Asserting once more turns a timeout into a test failure.
        assertTrue(done.getAsBoolean());
    }

    /** The next started activity's intent (awaited), asserted to be for the given screen. */
    public static Intent nextIntent(Class<? extends Activity> screen) throws InterruptedException {
        // peek leaves the intent queued. The get below removes it, so each call sees the next
        // started screen.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The next started activity, asserted to be of the given screen, built and set up. */
    public static <T extends Activity> T next(Class<T> screen) throws InterruptedException {
        return Robolectric.buildActivity(screen, nextIntent(screen)).setup().get();
    }

    /** Asks the login screen for an SMS code and returns the code the server "sends" (prints). */
    public static String smsCode(LoginActivity login, String phone) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream sms = new ByteArrayOutputStream();
        // The server "sends" the code by printing it, so standard output is captured. Autoflush
        // makes each print visible to the matcher at once.
        System.setOut(new PrintStream(sms, true, "UTF-8"));
        Pattern code = Pattern.compile(phone + ": 验证码 (\\d{6})");
        try {
            login.sendSms(phone);
            await(() -> code.matcher(new String(sms.toByteArray(), StandardCharsets.UTF_8)).find());
        } finally {
            // Standard output is restored even if the wait fails.
            System.setOut(out);
        }
        // This matches again on the full capture. find() must succeed here because the await above
        // already saw a match.
        Matcher m = code.matcher(new String(sms.toByteArray(), StandardCharsets.UTF_8));
        m.find();
        return m.group(1);
    }

    public static MainActivity login() throws Exception {
        return login(PHONE);
    }

    /** Logs phone in through the login screen and returns the main screen it starts. */
    public static MainActivity login(String phone) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.login(phone, smsCode(login, phone));
        // The login screen finishing marks a successful login. Only then is the main screen taken
        // from the started queue.
        await(login::isFinishing);
        return next(MainActivity.class);
    }
}
