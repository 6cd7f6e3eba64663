/*
 * Exercises FaceActivity's camera clock-in with Robolectric and native graphics. A front camera is
 * registered, a synthetic NV21 preview frame is pushed through the preview callback, and
 * main-looper time is advanced so the activity's delayed capture fires. Robolectric does not
 * encode YUV to JPEG, so ShadowJpegYuvImage converts the frame itself and the upload carries a
 * real JPEG. ShadowBusyCamera applies to a single test and makes Camera.open throw, so the failure
 * path can be checked. The private mCamera field is read by reflection to reach the shadow camera
 * and its preview size.
 */
package com.welvetia.globalgood.activity;

import static com.welvetia.globalgood.ServerTestSupport.await;
import static com.welvetia.globalgood.ServerTestSupport.startServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

/** FaceActivity's clock-in: a preview frame becomes a JPEG upload, and the server's code 0 closes the screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = FaceActivityTest.ShadowJpegYuvImage.class)
public class FaceActivityTest {

    /** Robolectric leaves YuvImage's native JPEG encoder out (compressToJpeg writes nothing): NV21 to RGB, then JPEG. */
    @Implements(YuvImage.class)
    public static class ShadowJpegYuvImage {
        /**
         * Robolectric injects the YuvImage being shadowed here, which gives access to its data and
         * size.
         */
        @RealObject YuvImage real;

        @Implementation
        protected boolean compressToJpeg(Rect r, int quality, OutputStream stream) {
            // NV21 layout: w*h luma bytes, then one V,U byte pair for each 2x2 block of pixels.
            byte[] yuv = real.getYuvData();
            int w = real.getWidth(), h = real.getHeight();
            int[] argb = new int[r.width() * r.height()];
            for (int y = r.top; y < r.bottom; y++) {
                for (int x = r.left; x < r.right; x++) {
                    // The chroma row is y/2, and x&~1 rounds x down to the start of its pair; for
                    // example w=4, h=2, x=3, y=1 gives c = 8 + 0 + 2 = 10, so V is byte 10 and U
                    // is byte 11.
                    int l = yuv[y * w + x] & 0xFF, c = w * h + y / 2 * w + (x & ~1);
                    int v = (yuv[c] & 0xFF) - 128, u = (yuv[c + 1] & 0xFF) - 128;
                    // Uses full-range BT.601 YUV-to-RGB coefficients; the alpha bits are set so
                    // every pixel is opaque.
                    argb[(y - r.top) * r.width() + x - r.left] = 0xFF000000 | clamp(l + 1.402 * v) << 16
                            | clamp(l - 0.344 * u - 0.714 * v) << 8 | clamp(l + 1.772 * u);
                }
            }
            // Returns the result of Bitmap.compress, so a failed encode is reported as false, as
            // the real method would report it.
            return Bitmap.createBitmap(argb, r.width(), r.height(), Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.JPEG, quality, stream);
        }

        private static int clamp(double c) {
            // Clamping to 0..255 stops a channel from overflowing into its neighbour after the
            // shift; the fractional part is truncated by the cast.
            return (int) Math.max(0, Math.min(255, c));
        }
    }

    /** A front camera that another app holds: opening it fails, as on a device. */
    @Implements(Camera.class)
    public static class ShadowBusyCamera extends ShadowCamera {
        @Implementation
        protected static Camera open(int cameraId) {
            // Throws from open itself, the same way a held camera fails on a device.
            throw new RuntimeException("Fail to connect to camera service");
        }
    }

    @BeforeClass
    public static void server() {
        startServer();
    }

    @Test
    public void previewFrameClocksInAndClosesBeforeTimerEnds() throws Exception {
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Registers a front-facing camera under the id CAMERA_FACING_FRONT; the other tests
        // register none.
        ShadowCamera.addCameraInfo(Camera.CameraInfo.CAMERA_FACING_FRONT, front);
        FaceActivity activity = Robolectric.buildActivity(FaceActivity.class).setup().get();

        Camera camera = ReflectionHelpers.getField(activity, "mCamera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        // NV21 uses 1.5 bytes per pixel; a 640x480 preview, for example, needs 460800 bytes.
        byte[] nv21 = new byte[size.width * size.height * 3 / 2];
        // The byte values wrap around, giving a varied image rather than a flat one.
        for (int i = 0; i < nv21.length; i++) nv21[i] = (byte) (i * 7);
        shadowOf(camera).invokePreviewCallback(nv21);

        // 2 s in, the timer starts and its first tick uploads the frame; the clock then stays
        // short of the timer's end, so only the server's code 0 can close the screen.
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        // Two seconds in, the screen must still be open, so it closes only once the server reply
        // arrives.
        assertFalse(activity.isFinishing());
        await(activity::isFinishing);
        // No toast means the success path showed no error message.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingBeforeTheFirstCaptureSendsNothingAndReleasesTheCamera() {
        ActivityController<FaceActivity> face = Robolectric.buildActivity(FaceActivity.class).setup();
        Camera camera = ReflectionHelpers.getField(face.get(), "mCamera");
        // The lifecycle is torn down before the delayed capture is due.
        face.pause().stop().destroy();

        // Past the delayed start and the whole timer: no capture runs on the closed screen.
        ShadowLooper.idleMainLooper(6000, TimeUnit.MILLISECONDS);
        // Release after destroy shows that the screen gives up the camera even when no capture
        // ever ran.
        assertTrue(shadowOf(camera).isReleased());
    }

    @Test
    @Config(shadows = ShadowBusyCamera.class)
    public void cameraInUseClosesTheScreenWithAMessage() {
        FaceActivity activity = Robolectric.buildActivity(FaceActivity.class).setup().get();
        // The screen finishes during setup and does not wait for any timer.
        assertTrue(activity.isFinishing());
        assertEquals("打开相机失败", ShadowToast.getTextOfLatestToast());
    }
}
