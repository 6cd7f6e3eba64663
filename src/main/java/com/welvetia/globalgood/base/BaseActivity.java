/*
 * Base activity for shared lifecycle work: onCreate binds views, records the activity in
 * ActivityUtil and starts a forced permission check, and onDestroy undoes the list entry and any
 * EventBus registration. The static netEvent points at whichever instance was last created or
 * resumed, so network-change callbacks reach that screen. Touch dispatch hides the soft keyboard
 * when a press lands outside the focused EditText, and onResume pins the font scale to 1.
 */
package com.welvetia.globalgood.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.plus.Log4Trace;
import android.plus.SM;
import android.plus.permission.FanPermissionListener;
import android.plus.permission.FanPermissionUtils;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvetia.globalgood.activity.WebviewActivity;
import com.welvetia.globalgood.broadcastreceiver.NetBroadcastReceiver;
import com.welvetia.globalgood.broadcastreceiver.NetBroadcastReceiver.NetChangeListener;

import de.greenrobot.event.EventBus;

public class BaseActivity extends Activity implements NetBroadcastReceiver.NetChangeListener {
    /**
     * Static and shared by all instances: the activity last created or resumed holds it, and its
     * own onDestroy clears it.
     */
    public static NetChangeListener netEvent;
    /**
     * Set in the constructor to the activity itself, so it is usable before onCreate.
     */
    public Context mContext;
    protected TextView mLableTxt;
    EventListener eventListener;
    /**
     * Records whether openEventBus ran, so onDestroy unregisters only an instance that registered.
     */
    boolean isOpenEventBus = false;
    public BaseActivity() {
        mContext = this;
    }

    //通知监听类
    public interface EventListener {
        void callback(Object object);

    }
    /**
     * Once registered, events posted to the default bus arrive in onEventMainThread and are
     * forwarded to this listener.
     */
    public void openEventBus(EventListener eventListener) {
        isOpenEventBus = true;
        this.eventListener = eventListener;
        EventBus.getDefault().register(this);
    }

    /**
     * The Object parameter makes EventBus deliver every posted event type here, on the main
     * thread; with no listener set the event is dropped.
     */
    public void onEventMainThread(Object eventBean) {
        if(eventListener!=null){
            eventListener.callback(eventBean);
        }
    }
    private String mPermissionDes;
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        ActivityUtil.getInstance().addActivity(this);
        request();
        // Claimed here and again in onResume, so the most recently shown activity receives network
        // changes.
        netEvent = this;
        Settings.Secure.getInt(getContentResolver(), "adb_enabled", 0);
    }
    @Override
    protected void onResume(){
        super.onResume();
        netEvent = this;
        Resources res = this.getResources();
        Configuration con = res.getConfiguration();
        // Forcing fontScale to 1 keeps text sizes independent of the system font-size setting, and
        // it is reapplied on every resume.
        con.fontScale = 1f;
        res.updateConfiguration(con, res.getDisplayMetrics());
    }
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only if this instance still holds it, so destroying an older activity does not
        // unhook a newer one.
        if (netEvent == this) netEvent = null;
        ActivityUtil.getInstance().removeActivity(this);
        if (isOpenEventBus) {
            try {
                EventBus.getDefault().unregister(this);
            } catch (Exception e) {Log4Trace.show( e);
            }
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes and drops the activity from ActivityUtil right away; onDestroy removes it
        // again later, and the key still goes on to super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            ActivityUtil.getInstance().removeActivity(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    public void request() {
        // Requests camera, storage, location and phone-state permissions together with forced
        // granting; the denied-permission tip embeds the app name. Success needs no action, and
        // failures are only logged.
        FanPermissionUtils.with(this)
                .addPermissions(Manifest.permission.CAMERA)
                .addPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                .addPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .addPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
                .addPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
                .addPermissions(Manifest.permission.READ_PHONE_STATE)
                .setPermissionsCheckListener(new FanPermissionListener() {
                    @Override
                    public void permissionRequestSuccess() {

                    }

                    @Override
                    public void permissionRequestFail(String[] allGranted, String[] allDeniedButCanRetryRequest, String[] allDeniedCannotRetryRequest) {
                        // Builds a log report with three sections, granted, denied but retryable
                        // and permanently denied, one permission per line.
                        StringBuilder sb = new StringBuilder();
                        sb.append("授权结果\n\n");
                        sb.append("授权失败\n\n");
                        sb.append("授权通过的权限："+"\n");
                        for(String grantedPermissionChild:allGranted){
                            sb.append(grantedPermissionChild+"\n");
                        }
                        sb.append("\n");
                        sb.append("临时拒绝的权限："+"\n");
                        for(String deniedButCanRetryChild:allDeniedButCanRetryRequest){
                            sb.append(deniedButCanRetryChild+"\n");
                        }
                        sb.append("\n");
                        sb.append("永久拒绝的权限："+"\n");
                        for(String deniedCannotRetryChild:allDeniedCannotRetryRequest){
                            sb.append(deniedCannotRetryChild+"\n");
                        }
                        Log4Trace.e(sb.toString());
                    }
                }).createConfig()
                .setForceAllPermissionsGranted(true)
                .setForceDeniedPermissionTips("请前往设置->应用->【"+ FanPermissionUtils.getAppName(mContext)+"】->权限中打开相关权限，否则功能无法正常运行！")
                .buildConfig().startCheckPermission();
    }
    /**
     * Takes a View so it can serve as a click handler.
     */
    public void onBackClick(View view) {
        finish();
    }
    @Override
    public void onNetChange(boolean netWorkState) {
        if (netWorkState) {
            Log4Trace.e("有连接网络");
        } else {
            Log4Trace.e("无连接网络");
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN checks the keyboard; other actions take the branch below, which repeats
        // Activity's own dispatch of window first, then onTouchEvent.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // v is non-null here because isShouldHideInput returns false for a null view.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * True only when v is an EditText and the touch lies outside its window bounds. Example: an
     * EditText at (100, 200) sized 300x80 spans x 100 to 400 and y 200 to 280, so a touch at (150,
     * 300) returns true; the comparisons are strict, so a touch exactly on an edge also counts as
     * outside.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }
    /**
     * Shows a fixed toast for resultCode 0, otherwise opens WebviewActivity with the url extra.
     */
    private void intoWeb(int resultCode, String url){
        if(resultCode==0){
           SM.toast(mContext,"建设中");
        }else{
            startActivity(new Intent(mContext, WebviewActivity.class).putExtra("url",url));
        }
    }
}
