/*
 * Checks LevelActivity's bubble level end to end. Sensors are added to the shadow SensorManager
 * after create but before start and resume. One accelerometer event and one magnetometer event are
 * then delivered. The shown angle texts and the drawn bubble's centre are compared with values
 * worked out from the gravity vector. The bubble is found by rendering the level view into a
 * bitmap and averaging the positions of pixels in its fill colour.
 */
package com.welvetia.globalgood.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.TextView;

import com.welvetia.globalgood.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/** LevelActivity: accelerometer and magnetometer readings become the shown angles and the bubble's place. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LevelActivityTest {

    @Test
    public void tiltShowsAnglesAndMovesBubble() {
        // Only create runs here, which leaves room to add sensors before the later lifecycle
        // steps.
        ActivityController<LevelActivity> controller = Robolectric.buildActivity(LevelActivity.class).create();
        LevelActivity activity = controller.get();
        ShadowSensorManager sensors = shadowOf((SensorManager) activity.getSystemService(Context.SENSOR_SERVICE));
        Sensor acc = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor mag = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        sensors.addSensor(acc);
        sensors.addSensor(mag);
        controller.start().resume().visible();

        // Gravity (-3, -4, 12): roll atan2(3, 12) = 14.04°, pitch asin(4 / 13) = 17.92°.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(acc, new float[] {-3, -4, 12}).build());
        // The field vector (0, 30, -40) has length 50; only the gravity vector feeds the expected
        // numbers below.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(mag, new float[] {0, 30, -40}).build());

        // Roll 14.04° is shown with a minus sign and pitch 17.92° as 17, so the texts drop the
        // fraction rather than round it.
        assertEquals("-14°", ((TextView) activity.findViewById(R.id.tvv_horz)).getText().toString());
        assertEquals("17°", ((TextView) activity.findViewById(R.id.tvv_vertical)).getText().toString());

        View level = activity.findViewById(R.id.gv_hv);
        // The bitmap uses the view's laid-out size, which exists only because visible() attached
        // and laid out the activity.
        Bitmap bitmap = Bitmap.createBitmap(level.getWidth(), level.getHeight(), Bitmap.Config.ARGB_8888);
        level.draw(new Canvas(bitmap));
        long sx = 0, sy = 0, n = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                // Only exact colour matches count, so anti-aliased edge pixels are left out; if
                // none matched, n would be 0 and the averages NaN.
                if (bitmap.getPixel(x, y) == Color.parseColor("#F1F8E9")) {
                    sx += x;
                    sy += y;
                    n++;
                }
            }
        }
        // A quarter turn reaches the rim: offset = (radius - bubble) * angle / (pi / 2), bubble = radius / 6.
        float limit = level.getWidth() / 2f * 5 / 6;
        // atan2(3, 12) = 0.2450 rad, which is 0.156 of a quarter turn, so the bubble sits
        // 0.156·limit to the left of centre; 1.5 px covers the rounding of edges.
        assertEquals(level.getWidth() / 2f - limit * Math.atan2(3, 12) / (Math.PI / 2), (double) sx / n, 1.5);
        // asin(4/13) = 0.3128 rad, which is 0.199 of a quarter turn, so the bubble sits
        // 0.199·limit below centre.
        assertEquals(level.getHeight() / 2f + limit * Math.asin(4 / 13.0) / (Math.PI / 2), (double) sy / n, 1.5);
    }
}
