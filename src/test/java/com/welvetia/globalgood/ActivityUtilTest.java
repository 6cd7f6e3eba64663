/*
 * Follows logout from the settings screen. Clicking exit opens a confirmation dialog, its positive
 * button (android.R.id.button1) confirms, and idling the main looper runs the posted work. The
 * settings screen must then be finishing, while a login screen built from the captured intent must
 * not be, so logout does not also close the screen it opens.
 */
package com.welvetia.globalgood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.welvetia.globalgood.activity.CenterSettingActivity;
import com.welvetia.globalgood.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ActivityUtilTest {

    @Test
    public void logoutFinishesOpenScreensAndLeavesTheNewLoginScreen() {
        CenterSettingActivity settings = Robolectric.buildActivity(CenterSettingActivity.class).setup().get();
        settings.findViewById(R.id.tv_exit).performClick();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(settings.isFinishing());
        // The intent is read from the settings activity's own shadow, which records what that
        // activity started.
        Intent started = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started).setup().get();
        assertFalse(login.isFinishing());
    }
}
