/*
 * Handles callbacks from the WeChat Open SDK: onCreate hands the launching intent to the SDK,
 * which then calls onReq or onResp on this activity. A login response exchanges its code for an
 * access token and openid, then requests user info, with both requests sent asynchronously through
 * OkHttp. A message shown from WeChat carries an extra string that getUpdate appends to a
 * server-supplied base URL and opens in WebviewActivity. The progressDialog is shared between
 * onResp, which shows it, and finish, which dismisses it.
 */
package com.welvetia.globalgood.wxapi;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;
import android.widget.Toast;

import com.welvetia.globalgood.activity.WebviewActivity;
import com.welvetia.globalgood.utils.ApiSite;
import com.welvetia.globalgood.utils.share.WeChatShare;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    Context context = this;
    ProgressDialog progressDialog;
    IWXAPI iwxapi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        iwxapi = WXAPIFactory.createWXAPI(this.getApplicationContext(), ApiSite.Companion.getWX_APP_ID(), false);
        // Dispatches to onReq or onResp synchronously, so the activity must already be able to
        // show dialogs and toasts here.
        iwxapi.handleIntent(this.getIntent(), this);

    }


    @Override
    public void finish() {

        // Dismissing before super.finish keeps the dialog from outliving its window; any exception
        // from dismiss is logged so the activity still finishes.
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                Log4Trace.show(e);
            }
        }
        super.finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Only show-message requests are handled; other request types leave the activity open and
        // do nothing.
        if (baseReq.getType() == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX) {
            ShowMessageFromWX.Req req = (ShowMessageFromWX.Req) baseReq;
            String extInfo = req.message.messageExt;
            getUpdate(extInfo);

        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            // Shown before errCode is checked and cancelable by the user; every login path ends in
            // finish, which dismisses it.
            progressDialog = ProgressDialog.show(context, null, "正在读取数据", true, true);
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                getTokenAndOpenid(((SendAuth.Resp) baseResp).code);
            } else {
                SM.toast(this, "登录失败");
                finish();
            }
        } else if (baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) baseResp;
            String extraData = launchMiniProResp.extMsg; //对应小程序组件 <button open-type="launchApp"  binderror="" bindlaunchapp="" app-parameter="wechat"> 打开APP </button> 中的app-parameter 属性
        } else if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                // With no pending share action, the activity finishes and returns early, skipping
                // the errCode toasts below; otherwise the action is cleared and execution
                // continues.
                if (WeChatShare.shareAction == null || WeChatShare.shareAction.length == 0) {
                    Log4Trace.e("发送成功");
                    finish();
                    return;
                } else {
                    WeChatShare.shareAction = null;
                }
            }
            //分享结果
            finish();
        }

            // Runs for every response type that reaches it, including login responses and failed
            // shares, so a login with ERR_AUTH_DENIED shows this toast after the failure toast.
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    Toast.makeText(this, "分享被拒绝", Toast.LENGTH_LONG).show();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    Toast.makeText(this, "分享取消", Toast.LENGTH_LONG).show();
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    break;
                default:
                    Toast.makeText(this, "分享返回", Toast.LENGTH_LONG).show();
                    break;
            }


    }

    void getTokenAndOpenid(String code) {
        // The code is inserted without URL encoding, so it must already be URL-safe.
        String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + ApiSite.Companion.getWX_APP_ID() + "&secret=" + ApiSite.Companion.getWX_SECRET() + "&code=" + code + "&grant_type=authorization_code";
        // OkHttp's post needs a non-null body, so a one-field form is sent.
        FormBody formBody = new FormBody.Builder()
                .add("a", "1")
                .build();
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .addHeader("token", SM.spLoadString(context, "token"))
                .post(formBody)
                .build();
        client.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                Log4Trace.show(e.toString());
                // OkHttp callbacks run on a background thread, so the toast and finish are posted
                // to the UI thread.
                runOnUiThread(() -> { SM.toast(context, "登录失败"); finish(); });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // This throws if access_token or openid is missing; the user info request is
                    // then not sent, and the login ends as failed.
                    JSONObject o = new JSONObject(response.body().string());
                    getWXUserInfo(o.getString("access_token"), o.getString("openid"));
                } catch (Exception e) {
                    Log4Trace.show(e.toString());
                    runOnUiThread(() -> { SM.toast(context, "登录失败"); finish(); });
                }
            }
        });
    }

    void getWXUserInfo(String token, String openid) {
        String url = "https://api.weixin.qq.com/sns/userinfo?access_token=" + token + "&openid=" + openid;
        FormBody formBody = new FormBody.Builder()
                .add("a", "1")
                .build();
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .addHeader("token", SM.spLoadString(context, "token"))
                .post(formBody)
                .build();
        // Unlike getTokenAndOpenid, neither outcome finishes the activity or dismisses the dialog.
        client.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                Log4Trace.show(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is closed without being read, which releases the connection; the user
                // info is not used.
                response.close();
            }
        });
    }

    public void getUpdate(String p) {
        HashMap<String, Object> params = new HashMap<>();

        // The empty params map makes this a request with no fields; only the version endpoint's
        // reply matters.
        new JsonTask(context, ApiSite.Companion.getURL_VERSION(), new JsonTask.JsonCallBack() {
            @Override
            public void getError(int code) {

            }

            @Override
            public void getJsonCallBack(int code, String data) {
                try {
                    JSONObject result = new JSONObject(data);

                    // Only an error value of exactly "0" counts as success; a missing field yields
                    // "" and falls to the toast with the server message.
                    if (result.optString("error").equals("0")){
                        String base = result.optString("url");
                        String target = base + p;
                        Log4Trace.e(target);
                        if (sameOrigin(base, target)) {
                            startActivity(new Intent(context, WebviewActivity.class).putExtra("url", target));
                        }
                    }
                    else {
                        SM.toast(context,result.optString("message"));
                    }

                } catch (Exception e) {
                    // A reply that is not JSON is only printed; no toast is shown.
                    e.printStackTrace();
                }
            }
        }, 1, false).asyncJson(params, true);
    }

    private static boolean sameOrigin(String base, String target) {
        // Backslashes are rejected outright because parsers can treat them as path separators and
        // disagree on the host.
        if (target.indexOf('\\') >= 0) {
            return false;
        }
        Uri b = Uri.parse(base);
        Uri t = Uri.parse(target);
        return b.getScheme() != null && b.getScheme().equalsIgnoreCase(t.getScheme())
                && b.getHost() != null && b.getHost().equalsIgnoreCase(t.getHost())
                && b.getPort() == t.getPort();
    }


}
