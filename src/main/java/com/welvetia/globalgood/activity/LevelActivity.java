/*
 * Shows a spirit level driven by the accelerometer and the magnetometer. Listeners are registered
 * in onResume and removed in onPause. On each event the newest reading from either sensor is
 * stored, both are combined into a rotation matrix and then into orientation angles. The negated
 * roll and the pitch feed the level view and are shown in whole degrees.
 */
package com.welvetia.globalgood.activity;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.welvetia.globalgood.R;
import com.welvetia.globalgood.view.LevelView;

public class LevelActivity extends AppCompatActivity implements SensorEventListener {

    private LevelView levelView;
    private TextView tvHorz, tvVert;
    private SensorManager sensorManager;
    private Sensor acc_sensor, mag_sensor;
    /**
     * Each array holds the last reading from its sensor and is replaced on that sensor's next
     * event, so every update uses the newest pair.
     */
    private float[] accValues = new float[3];
    private float[] magValues = new float[3];
    /**
     * A 3x3 rotation matrix stored in nine floats, refilled by every event.
     */
    private float r[] = new float[9];
    /**
     * Orientation in radians as SensorManager returns it: azimuth, pitch, then roll.
     */
    private float values[] = new float[3];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level);

        levelView = (LevelView) findViewById(R.id.gv_hv);
        tvVert = (TextView) findViewById(R.id.tvv_vertical);
        tvHorz = (TextView) findViewById(R.id.tvv_horz);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);


    }

    @Override
    public void onResume() {
        super.onResume();
        acc_sensor = sensorManager
                .getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

        mag_sensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

        sensorManager.registerListener(this, acc_sensor,
                SensorManager.SENSOR_DELAY_NORMAL);

        sensorManager.registerListener(this, mag_sensor,
                SensorManager.SENSOR_DELAY_NORMAL);

    }

    @Override
    protected void onPause() {

        // Stops updates while the screen is hidden; the repeat in onStop has no further effect
        // once the listener is removed here.
        sensorManager.unregisterListener(this);
        super.onPause();
    }

    @Override
    protected void onStop() {
        sensorManager.unregisterListener(this);
        super.onStop();
    }

    @Override
    public void onAccuracyChanged(Sensor arg0, int arg1) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        switch (event.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER:
                // The event's array is cloned, so each reading is kept as its own copy.
                accValues = event.values.clone();
                break;
            case Sensor.TYPE_MAGNETIC_FIELD:
                magValues = event.values.clone();
                break;
        }
        SensorManager.getRotationMatrix(r, null, accValues, magValues);
        SensorManager.getOrientation(r, values);

        // Roll is negated before it reaches the view, so tilting the other way flips the sign
        // shown.
        onAngleChanged(-values[2], values[1], values[0]);
    }

    private void onAngleChanged(float angle, float row, float col) {
        levelView.setAngle(angle, row);
        // The int cast truncates toward zero: 0.5 rad is about 28.6 degrees and shows as "28°",
        // and -0.5 rad shows as "-28°".
        tvHorz.setText(String.valueOf((int) Math.toDegrees(angle)) + "°");
        tvVert.setText(String.valueOf((int) Math.toDegrees(row)) + "°");

    }
}
