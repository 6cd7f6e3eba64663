/*
 * Tests the permission checker against Robolectric's shadowed permission state. check asks for
 * camera, fine location and phone state, and its listener records each outcome as a string.
 * deliverResult plays the system's answer by calling the headless fragment directly and then
 * idling the looper. lastRequested reads which names the latest request asked for from the intent
 * Robolectric captured. The tests cover three cases: everything granted up front, a forced check
 * that keeps asking until only permanently denied names remain, and an unforced check that reports
 * once.
 */
package android.plus.permission;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.pm.PackageManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FanPermissionUtilsTest {
    private static final String CAMERA = Manifest.permission.CAMERA;
    private static final String LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
    private static final String PHONE = Manifest.permission.READ_PHONE_STATE;

    private Activity activity;
    /**
     * Outcomes are appended in order: either "success", or the granted, retryable-denied and
     * permanently-denied arrays joined, e.g. "[android.permission.CAMERA][…][…]".
     */
    private final List<String> outcomes = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * forceAll decides whether a retryable denial leads to another request (true) or ends the
     * check after one report (false), as the tests below show.
     */
    private void check(boolean forceAll) {
        FanPermissionUtils.with(activity)
                .addPermissions(CAMERA)
                .addPermissions(LOCATION)
                .addPermissions(PHONE)
                .setPermissionsCheckListener(new FanPermissionListener() {
                    @Override
                    public void permissionRequestSuccess() {
                        outcomes.add("success");
                    }

                    @Override
                    public void permissionRequestFail(String[] allGranted, String[] allDeniedButCanRetryRequest, String[] allDeniedCannotRetryRequest) {
                        outcomes.add(Arrays.toString(allGranted) + Arrays.toString(allDeniedButCanRetryRequest) + Arrays.toString(allDeniedCannotRetryRequest));
                    }
                }).createConfig()
                .setForceAllPermissionsGranted(forceAll)
                .setForceDeniedPermissionTips("请前往设置打开权限")
                .buildConfig().startCheckPermission();
    }

    /** The system answers the request: the permission state is already set through the shadows. */
    private void deliverResult() {
        // The fragment is found by the checker's tag, so this works only while it is still
        // attached.
        FanPermissionUtils.PermissionFragment fragment = (FanPermissionUtils.PermissionFragment)
                activity.getFragmentManager().findFragmentByTag(FanPermissionUtils.FRAGMENT_TAG);
        fragment.onRequestPermissionsResult(0x46, new String[0], new int[0]);
        // Idling runs whatever the fragment posted, such as a follow-up request or the tips
        // dialog, before the test asserts.
        shadowOf(activity.getMainLooper()).idle();
    }

    private String[] lastRequested() {
        // getNextStartedActivityForResult consumes the captured intent, so each call returns the
        // request made after the one read before.
        return shadowOf(activity).getNextStartedActivityForResult().intent
                .getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
    }

    @Test
    public void allGrantedAsksNothing() {
        // Everything is granted beforehand, so the listener succeeds at once and no fragment is
        // ever added.
        shadowOf((Application) activity.getApplicationContext()).grantPermissions(CAMERA, LOCATION, PHONE);
        check(true);
        assertEquals(Arrays.asList("success"), outcomes);
        assertNull(activity.getFragmentManager().findFragmentByTag(FanPermissionUtils.FRAGMENT_TAG));
    }

    @Test
    public void forcedCheckAsksAgainThenPointsToSettings() {
        Application app = (Application) activity.getApplicationContext();
        shadowOf(app).grantPermissions(CAMERA);
        check(true);
        // Camera is already granted, so the first request lists only the other two, in the order
        // they were added.
        assertEquals(Arrays.asList(LOCATION, PHONE), Arrays.asList(lastRequested()));

        // Location may be asked again (rationale true) but phone state may not. The report
        // therefore puts them in the second and third arrays, and the forced check re-requests
        // only location, with no dialog yet.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(LOCATION, true);
        deliverResult();
        assertEquals("[" + CAMERA + "][" + LOCATION + "][" + PHONE + "]", outcomes.get(0));
        assertEquals(Arrays.asList(LOCATION), Arrays.asList(lastRequested()));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Now neither can be asked again, so both land in the third array, nothing is left to
        // request, and the tips dialog shows the configured message.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(LOCATION, false);
        deliverResult();
        assertEquals("[" + CAMERA + "][][" + LOCATION + ", " + PHONE + "]", outcomes.get(1));
        AlertDialog tips = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请前往设置打开权限", shadowOf(tips).getMessage().toString());
        assertTrue(tips.isShowing());
    }

    @Test
    public void unforcedCheckReportsOnceAndGrantEndsIt() {
        Application app = (Application) activity.getApplicationContext();
        check(false);
        // This consumes the first request's intent so the later lastRequested sees only the second
        // check's request.
        lastRequested();
        shadowOf(app).grantPermissions(CAMERA, LOCATION, PHONE);
        // Everything is granted before the answer arrives, so the result is success.
        deliverResult();
        assertEquals(Arrays.asList("success"), outcomes);

        outcomes.clear();
        // Phone state is denied but retryable, so the second check asks only for it and reports
        // one failure. Because the check is unforced, it starts no further request.
        shadowOf(app).denyPermissions(PHONE);
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(PHONE, true);
        check(false);
        assertEquals(Arrays.asList(PHONE), Arrays.asList(lastRequested()));
        deliverResult();
        assertEquals(Arrays.asList("[" + CAMERA + ", " + LOCATION + "][" + PHONE + "][]"), outcomes);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}
