/*
 * After a two-second delay, a countdown takes about two still frames from the live front-camera
 * preview and uploads each one to the clock-in endpoint. The preview callback keeps overwriting
 * the latest raw frame, and each timer tick converts whichever frame is newest into a small
 * rotated JPEG-based bitmap sent as Base64. A reply with code 0 closes the screen; otherwise the
 * next tick tries again until the timer ends. onDestroy cancels any pending start or tick and
 * releases the camera.
 */
package com.welvetia.globalgood.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.plus.Log4Trace;
import android.plus.SM;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.welvetia.globalgood.R;
import com.welvetia.globalgood.base.BaseFragmentActivity;
import com.welvetia.globalgood.http.ApiHttp;
import com.welvetia.globalgood.http.QSHttpCallback;

import deep.com.face_deep.AndroidDetectUtils;
import deep.com.face_deep.CameraSurfacePreview;

import java.io.ByteArrayOutputStream;
import java.lang.ref.SoftReference;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.song.http.QSHttp;
import org.song.http.framework.ResponseParams;

/**
 * Opens the front camera, shows a preview and uploads a couple of still frames for clock-in. The
 * screen closes on success, when the timer runs out, or when the camera cannot be opened.
 */
public class FaceActivity extends BaseFragmentActivity implements View.OnClickListener {

    @BindView(R.id.face_demo)
    FrameLayout face_demo;

    /**
     * Only an alias for the activity, used where the helpers expect a Context.
     */
    private Context mContext = this;
    private Camera mCamera;
    protected byte[] nowByte; // 摄像头最新一帧预览数据
    private Camera.Size previewSize;
    private CountDownTimer countDownTimer;
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_face);
        super.onCreate(savedInstanceState);


        try {
            // If opening fails, the user is told and the screen closes before anything uses the
            // camera.
            mCamera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
            // Rotates the on-screen preview for portrait use; the raw frames keep the sensor's
            // orientation, so record rotates each still by the same 90 degrees.
            mCamera.setDisplayOrientation(90);
            // Read once, this size is the frame geometry record uses to decode the raw bytes.
            previewSize = mCamera.getParameters().getPreviewSize();
        } catch (Exception e) {
            e.printStackTrace();
            SM.toast(mContext, "打开相机失败");
            finish();
            return;
        }

        // The opened camera is handed to the detection helper before the preview view is built on
        // it.
        AndroidDetectUtils.getInstance().setCameraParam(mCamera);

        CameraSurfacePreview cameraSurfacePreview = new CameraSurfacePreview(this,mCamera);

        face_demo.addView(cameraSurfacePreview);
        // Only a reference to the newest frame is kept, so record always works on the last frame
        // delivered.
        mCamera.setPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera camera) {
                nowByte = data;
            }
        });


        // The two-second wait lets the preview run and deliver frames before the first capture.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                countDown();
            }
        },2000);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving early stops the delayed start and the timer, so no frame is sent afterwards.
        handler.removeCallbacksAndMessages(null);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The preview may already have released the camera when its surface went; a second
        // release does nothing.
        if (mCamera != null) {
            mCamera.release();
        }
    }



    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }




    /**
     * Turns the newest NV21 preview frame into a small portrait bitmap and posts it as Base64 form
     * data. For a 640x480 preview, the JPEG keeps that size at quality 20, decoding with
     * inSampleSize 8 gives 80x60, and the 90-degree turn makes it 60x80.
     */
    private void record(){
        YuvImage image = new YuvImage(nowByte, ImageFormat.NV21, previewSize.width, previewSize.height, null);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        image.compressToJpeg(new Rect(0, 0, image.getWidth(), image.getHeight()), 20, stream);
        Bitmap bitmap2;
        byte[] byt = stream.toByteArray();
        BitmapFactory.Options op = new BitmapFactory.Options();
        // 16位位图,每个通道占4位
        op.inPreferredConfig = Bitmap.Config.ARGB_4444;
        //设置缩放比例
        op.inSampleSize = 8;
        // The soft reference is read back at once, so the decoded bitmap is still held while it is
        // rotated.
        SoftReference<Bitmap> softRef = new SoftReference<>(BitmapFactory.decodeByteArray(byt, 0, byt.length, op));
        Bitmap original = softRef.get();
        bitmap2 = SM.rotatingImageView(90, original);
        //释放原图内存
        if (original != null && !original.isRecycled()) {
            original.recycle();
        }

        TreeMap<String,String> mapparams = new TreeMap<>();
        ApiHttp.getTimeAndMac(mContext,mapparams);
        // Line breaks that the Base64 encoder may insert are stripped, so the image arrives as one
        // unbroken string.
        mapparams.put("image",  SM.Bitmap2StrByBase64(bitmap2).replaceAll("(\r\n|\r|\n|\n\r)", ""));
        mapparams.put("type", "BASE64");
        mapparams.put("uuid","111");
        mapparams.put("quality_control","HIGH");
        mapparams.put("liveness_control","NORMAL");

        QSHttp.post(ApiHttp.clockIn)
                .header("Content-Type","application/x-www-form-urlencoded")
                .param(mapparams)
                .buildAndExecute(new QSHttpCallback() {
                    @Override
                    public void onComplete(ResponseParams responseParams) throws JSONException {
                        String result = responseParams.string();
                        JSONObject jsonObject = new JSONObject(result);
                        Log4Trace.e(result);
                        // Only code 0 closes the screen; any other reply is logged and the next
                        // tick sends a fresh frame.
                        if (jsonObject.optInt("code") == 0){
                            finish();
                        }
                    }
                });
    }

    private void countDown(){
        // CountDownTimer ticks right at start and again about two seconds in, then onFinish closes
        // the screen at about four seconds, whether or not a clock-in has succeeded.
        countDownTimer = new CountDownTimer(4000,2000) {
            @Override
            public void onTick(long millisUntilFinished) {
                record();
            }
            @Override
            public void onFinish() {
                finish();
            }
        }.start();
    }
}
