/*
 * Robolectric tests covering four things: the request signature over sorted parameters, how an
 * unsaved token behaves, the ask dialog's buttons, and the login screen's SMS countdown. Each test
 * runs against the Robolectric application and main looper, so queued work must be run with idle
 * before results are checked.
 */
package android.plus;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.welvetia.globalgood.R;
import com.welvetia.globalgood.activity.LoginActivity;
import com.welvetia.globalgood.base.ApiAction;
import com.welvetia.globalgood.http.ApiHttp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.TreeMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SMTest {

    @Test
    public void signedRequestSignature() {
        // TreeMap keeps the keys sorted by name.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("device", "a1b2c3d4e5f60718");
        params.put("device_time", "1700000000");
        params.put("device_type", "android");
        params.put("device_version", "12");
        params.put("token", "tok_3f9a");
        // Fixed expected value for exactly these inputs; changing any parameter or the signing
        // code changes it.
        assertEquals("D19A38C11FED3BB154E396EF4BAFA9CF", ApiHttp.getSign(params));
    }

    @Test
    public void unsavedTokenIsEmptyAndLeftOutOfTheSignature() {
        Context context = RuntimeEnvironment.getApplication();
        // getTimeAndMac fills the device fields, and device must come back non-empty.
        TreeMap<String, String> params = ApiHttp.getTimeAndMac(context, new TreeMap<String, String>());
        assertFalse(params.get("device").isEmpty());
        String unsigned = ApiHttp.getSign(params);
        // For an unsaved key spLoadStringno gives an empty string, and the signature stays the
        // same as without it, so an empty token counts as no token.
        params.put("token", SM.spLoadStringno(context, ApiAction.TOKEN));
        assertEquals("", params.get("token"));
        assertEquals(unsigned, ApiHttp.getSign(params));

        // Once saved, spLoadString returns the token, and the device field matches SM.getDeviceId.
        SM.spSaveString(context, ApiAction.TOKEN, "tok");
        params.put("token", SM.spLoadString(context, ApiAction.TOKEN));
        assertEquals("tok", params.get("token"));
        assertEquals(params.get("device"), SM.getDeviceId(context));
    }

    @Test
    public void askDialogButtons() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final int[] ok = {0};
        // Empty cancel text with a final false gives a dialog that can't be dismissed and hides
        // its negative button.
        SM.showDialogWithAsk(activity, "登录已过期", "", "确定", () -> ok[0]++, false);
        AlertDialog forced = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(shadowOf(forced).isCancelable());
        assertEquals(View.GONE, forced.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        forced.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs queued main-thread work so the click's callback and the dismissal have happened
        // before the asserts.
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(1, ok[0]);
        assertFalse(forced.isShowing());

        SM.showDialogWithAsk(activity, "是否退出重新登录 ? ", "取消", "确定", () -> ok[0]++, true);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(ask).isCancelable());
        assertEquals("取消", ask.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // Cancel must not run the confirm callback, so the count stays at 1.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(1, ok[0]);
    }

    @Test
    public void smsButtonCountsDown() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView button = activity.findViewById(R.id.tv_getsmcode);
        // The click starts the countdown; idle runs the first tick, which shows 60 seconds with
        // the button disabled.
        button.performClick();
        ShadowLooper looper = shadowOf(activity.getMainLooper());
        looper.idle();
        assertEquals("60秒后重新获取", button.getText().toString());
        assertFalse(button.isClickable());
        // Robolectric's looper advances fake time: after 59 seconds the text shows 1 second, and
        // one more second brings back the retry text and makes the button clickable.
        looper.idleFor(Duration.ofSeconds(59));
        assertEquals("1秒后重新获取", button.getText().toString());
        looper.idleFor(Duration.ofSeconds(1));
        assertEquals("重新获取验证码", button.getText().toString());
        assertTrue(button.isClickable());
    }
}
