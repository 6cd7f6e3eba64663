/*
 * Handles phone-number-and-SMS-code login. onCreate prefills the saved phone and, when a token is
 * already stored, asks for user info and opens MainActivity. Tapping tv_getsmcode starts a
 * countdown and shows a DragImgDialog whose callback checks the number and requests a code through
 * sendSms. btn_login posts the credentials; on success it saves the returned tokens and URLs to
 * preferences, refreshes user info and moves on. Each request builds a sorted parameter map, adds
 * time and device fields, signs it, and posts it through QSHttp.
 */
package com.welvetia.globalgood.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.plus.CountDownTimerUtils;
import android.plus.Log4Trace;
import android.plus.SM;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.welvetia.globalgood.R;
import com.welvetia.globalgood.base.ApiAction;
import com.welvetia.globalgood.base.BaseActivity;
import com.welvetia.globalgood.http.ApiHttp;
import com.welvetia.globalgood.http.QSHttpCallback;
import com.welvetia.globalgood.model.LoginData;
import com.welvetia.globalgood.utils.NoFastClickUtils;
import com.welvetia.globalgood.view.DragImgDialog;
import com.leaf.library.StatusBarUtil;

import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;
import org.song.http.QSHttp;
import org.song.http.framework.ResponseParams;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.et_username)
    EditText et_username;
    @BindView(R.id.et_smcode)
    EditText et_smcode;
    @BindView(R.id.tv_getsmcode)
    TextView tv_getsmcode;

    private DragImgDialog infoDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparentForWindow(this);
        // A phone saved by getUserInfo on an earlier run is filled into the username field so the
        // user only has to enter the code.
        if (!TextUtils.isEmpty(SM.spLoadStringno(this, ApiAction.PHONE))) {
            et_username.setText(Editable.Factory.getInstance().newEditable(SM.spLoadString(this, ApiAction.PHONE)));
        }
        // A stored token skips the login form: user info is refreshed with that token and
        // MainActivity is started, while this activity stays on the back stack.
        if (!TextUtils.isEmpty(SM.spLoadStringno(this, ApiAction.TOKEN))) {
            getUserInfo();
            startActivity(new Intent(mContext, MainActivity.class));
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onClick(View view) {
        // Rapid repeated taps are dropped with a toast before any request or dialog is started.
        if (NoFastClickUtils.isFastClick()) {
            SM.toast(mContext, "客官请慢一点哦~");
            return;
        }
        switch (view.getId()) {
            case R.id.btn_login:
                login(et_username.getText().toString(), et_smcode.getText().toString());
                break;
            case R.id.tv_getsmcode:
                // The countdown starts before the number is checked, so it runs even when
                // getMobile later rejects the input and no SMS is sent.
                CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(tv_getsmcode, 60000, 1000);
                countDownTimerUtils.start();

                // infoDialog is kept in a field so the anonymous callback can dismiss the dialog
                // that was built after it.
                infoDialog = new DragImgDialog.Builder(LoginActivity.this, new DragImgDialog.Builder.PriorityListener() {
                    @Override
                    public void setActivityText(String str) {
                        // The phone is read when the dialog callback fires, not when the button
                        // was tapped, so edits made in between are used.
                        getMobile(mContext, et_username.getText().toString());
                        infoDialog.dismiss();
                    }
                }).setTitle("Done").setMessage("Something done").setButton("OK", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(LoginActivity.this, "OK Clicked.", Toast.LENGTH_SHORT).show();
                    }
                }).create();
                infoDialog.show();
                break;

        }
    }

    /**
     * A TreeMap iterates in key order, so getSign always sees the parameters in the same order
     * regardless of insertion order.
     */
    public void login(String name, String smcode) {
        TreeMap<String, String> map = new TreeMap<>();
        ApiHttp.getTimeAndMac(mContext, map);
        map.put("username", name);
        map.put("smsCode", smcode);
        map.put("equipment_code", JPushInterface.getRegistrationID(mContext));
        // The signature goes in last so it covers every other entry but not itself.
        map.put("signature", ApiHttp.getSign(map));
        QSHttp.post(ApiHttp.login)
                .param(map)
                .buildAndExecute(new QSHttpCallback() {
                    @Override
                    public void onComplete(ResponseParams params) throws JSONException {
                        // A body that is not valid JSON makes the JSONObject constructor throw
                        // JSONException, which leaves onComplete before any preference is written.
                        String result = params.string();
                        JSONObject jsonObject = new JSONObject(result);
                        // optInt gives 0 when "Code" is missing, so a reply without that field
                        // takes the error branch.
                        if (jsonObject.optInt("Code") == 200000) {
                            LoginData loginData = SM.parseJsonToBean(result, LoginData.class);
                            SM.spSaveString(mContext, ApiAction.TOKEN, loginData.getReturnData().getToken());
                            SM.spSaveString(mContext, ApiAction.matchToken, loginData.getReturnData().getMatchToken());
                            SM.spSaveString(mContext, ApiAction.matchUrl, loginData.getReturnData().getMatchUrl());
                            SM.spSaveString(mContext, ApiAction.mallUrl, loginData.getReturnData().getMallUrl());
                            SM.spSaveString(mContext, ApiAction.mallMobileHash, loginData.getReturnData().getMallMobileHash());
                            SM.spSaveString(mContext, ApiAction.mallAppid, loginData.getReturnData().getMallAppid());
                            // The H5 token entry stores the toString form of the whole return
                            // object, not a single field.
                            SM.spSaveString(mContext, ApiAction.H5_USER_TOKEN, loginData.getReturnData().toString());
                            // getUserInfo reads TOKEN from preferences, so it must run after the
                            // token is saved above, or it would send the previous token.
                            getUserInfo();
                            startActivity(new Intent(mContext, MainActivity.class));
                            // finish removes the login screen so Back from MainActivity does not
                            // return here.
                            finish();
                        } else {
                            SM.toast(mContext, jsonObject.optString("returnMsg"));
                            Log4Trace.e(jsonObject.optInt("Code") + jsonObject.optString("returnMsg"));
                        }
                    }
                });
    }

    /**
     * Only the mobile number plus the shared time and device fields are signed; the result is
     * shown only as a toast.
     */
    public void sendSms(String mobile) {
        TreeMap<String, String> map = new TreeMap<>();
        ApiHttp.getTimeAndMac(mContext, map);
        map.put("mobile", mobile);
        map.put("signature", ApiHttp.getSign(map));
        QSHttp.post(ApiHttp.send_sms)
                .param(map)
                .buildAndExecute(new QSHttpCallback() {
                    @Override
                    public void onComplete(ResponseParams params) throws JSONException {
                        String result = params.string();

                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.optInt("Code") == 200000) {
                            SM.toast(mContext, "发送成功");
                        } else {
                            SM.toast(mContext, jsonObject.optString("returnMsg"));
                            Log4Trace.e(jsonObject.optInt("Code") + jsonObject.optString("returnMsg"));
                        }
                    }
                });
    }

    /**
     * Sends the token currently in preferences and, on success, stores
     * returnData.userInfo.username as PHONE for onCreate to prefill next time. Failures are logged
     * only, with no message to the user.
     */
    public void getUserInfo() {
        TreeMap<String, String> map = new TreeMap<>();
        ApiHttp.getTimeAndMac(mContext, map);
        map.put("token", SM.spLoadStringno(mContext, ApiAction.TOKEN));
        map.put("signature", ApiHttp.getSign(map));
        QSHttp.post(ApiHttp.getUserInfo)
                .param(map)
                .buildAndExecute(new QSHttpCallback() {
                    @Override
                    public void onComplete(ResponseParams params) throws JSONException {
                        String result = params.string();
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.optInt("Code") == 200000) {
                            SM.spSaveString(mContext, ApiAction.PHONE, jsonObject.optJSONObject("returnData").optJSONObject("userInfo").optString("username"));//手机号码
                        } else {
                            Log4Trace.e(jsonObject.optInt("Code") + jsonObject.optString("returnMsg"));
                        }
                    }
                });
    }

    /**
     * Checks run in order: empty input and a pattern mismatch each show a cancelable alert, and
     * only input that passes both reaches sendSms.
     */
    public void getMobile(Context con, String mobiles) {
        if (mobiles.equals("")) {
            Log.e("tag", "mobile=$mobile");
            new AlertDialog.Builder(con)
                    .setTitle("提示")
                    .setMessage("手机号码不能为空")
                    .setCancelable(true)
                    .show();
        } else if (!isMobileNO(mobiles)) {
            new AlertDialog.Builder(con)
                    .setTitle("提示")
                    .setMessage("请输入正确的手机号码")
                    .setCancelable(true)
                    .show();
        } else {
            sendSms(mobiles);
        }
    }

    public Boolean isMobileNO(String mobiles) {
        // Accepts exactly 11 digits starting with 1 and then 3 to 9; for example 13812345678
        // matches, while 12812345678 and 1381234567 do not.
        Pattern p = Pattern.compile("^(1[3-9][0-9])\\d{8}$");
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }
}
