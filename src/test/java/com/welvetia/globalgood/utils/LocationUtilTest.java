/*
 * Installs two packages in Robolectric's package manager and expects getCameraPhoneAppInfos to
 * return the one labelled 系统相机, not the one whose whole label is the single character 相.
 */
package com.welvetia.globalgood.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The camera app is picked by its label among the installed apps. */
@RunWith(RobolectricTestRunner.class)
public class LocationUtilTest {

    private static void install(Activity activity, String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    @Test
    public void cameraIsPickedByAKeywordInItsLabelNotByAFragmentOfTheKeywords() {
        // The activity is built but never set up, since the test only uses its package manager.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        install(activity, "com.example.camera", "系统相机");
        install(activity, "com.example.zz", "相");
        assertEquals("com.example.camera", new LocationUtil().getCameraPhoneAppInfos(activity));
    }
}
