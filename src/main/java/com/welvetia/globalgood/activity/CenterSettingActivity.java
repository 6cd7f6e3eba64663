/*
 * Runs the user centre screen: it fills a profile header, counters, link rows and an optional task
 * list from a signed user-settings request, and checks for app updates. The top bar goes from
 * clear to black as the page scrolls. getData stores the parsed response in centerSetData, and the
 * click handlers it sets read that field when tapped, so they always act on the latest loaded
 * data. onClick handles the back, update, agreement, privacy and logout rows. The link rows and
 * the bill, about and feedback entries all open pages through intoWeb, which checks an is-open
 * flag first. A 400001 response code, or a confirmed logout, clears the stored token and project
 * id, starts LoginActivity and calls exitSystem.
 */
package com.welvetia.globalgood.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.plus.Log4Trace;
import android.plus.SM;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.welvetia.globalgood.R;
import com.welvetia.globalgood.adapter.TaskAdapter;
import com.welvetia.globalgood.base.ActivityUtil;
import com.welvetia.globalgood.base.ApiAction;
import com.welvetia.globalgood.base.BaseActivity;
import com.welvetia.globalgood.http.ApiHttp;
import com.welvetia.globalgood.http.QSHttpCallback;
import com.welvetia.globalgood.model.CenterSetData;
import com.welvetia.globalgood.model.VersionData;
import com.leaf.library.StatusBarUtil;

import java.util.TreeMap;

import listener.OnBtnClickListener;

import model.UiConfig;

import org.json.JSONException;
import org.json.JSONObject;
import org.song.http.QSHttp;
import org.song.http.framework.ResponseParams;

import update.UpdateAppUtils;

/**
 * Gets clicks through View.OnClickListener; onClick only acts on the view ids it lists and ignores
 * any other.
 */
public class CenterSettingActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.scrol_view)
    ScrollView scrol_view;

    @BindView(R.id.rl_top11)
    RelativeLayout rl_top11;

    @BindView(R.id.iv_level)
    ImageView iv_level;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_jifen)
    TextView tv_jifen;
    @BindView(R.id.tv_level)
    TextView tv_level;
    @BindView(R.id.tv_day)
    TextView tv_day;

    @BindView(R.id.tv_pay_list)
    TextView tv_pay_list;
    @BindView(R.id.tv_1001)
    TextView tv_1001;
    @BindView(R.id.tv_1002)
    TextView tv_1002;
    @BindView(R.id.tv_1003)
    TextView tv_1003;
    @BindView(R.id.rl_about)
    RelativeLayout rl_about;
    @BindView(R.id.rl_fankui)
    RelativeLayout rl_fankui;

    @BindView(R.id.rv_task)
    RecyclerView rv_task;

    @BindView(R.id.rl_update)
    RelativeLayout rl_update;
    @BindView(R.id.tv_update)
    TextView tv_update;


    @BindView(R.id.ll_rask)
    LinearLayout ll_rask;


    //    手动设置监听scrollview
    private int mDistanceY;

    /**
     * Null until a getData response arrives with code 200000; the bill, about and feedback click
     * lambdas read it at tap time.
     */
    CenterSetData centerSetData;
    TaskAdapter taskAdapter;

    @BindView(R.id.rl_yinsi)
    RelativeLayout rl_yinsi;
    @BindView(R.id.rl_xieyi)
    RelativeLayout rl_xieyi;

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_center_setting);
        // The binding finds views in the window's decor view, which only holds them once this
        // layout is set, and rv_task and scrol_view are used right after super.onCreate.
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparentForWindow(this);

        // The list sits inside the ScrollView, so its own vertical scrolling is turned off and the
        // outer view does all the scrolling.
        rv_task.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // View.setOnScrollChangeListener is API 23 (M); older devices keep the bar as laid out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        scrol_view.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                mDistanceY = mDistanceY + scrollY;
                // The bar's bottom edge sets the scroll distance over which the fade runs.
                int top = rl_top11.getBottom();
                Log4Trace.e(mDistanceY + "");
                Log4Trace.e(top + "");
                Log4Trace.e(scrollY + "");
                if (scrollY <= top) {
                    // Alpha is scrollY / top * 255, cut down to an int: with top 200 and scrollY
                    // 100 it is 127 (from 127.5), and at scrollY 0 the bar is fully clear. If top
                    // is 0 and scrollY is 0, the float division gives NaN, which the cast turns
                    // into 0.
                    rl_top11.setBackgroundColor(Color.argb((int) ((float) scrollY / top * 255), 0, 0, 0));
                } else {
                    // Once scrolling goes past the bar's bottom edge, the bar stays solid black.
                    rl_top11.setBackgroundResource(R.color.black);
                }
            }
        });
        // The update row label shows the installed version name in brackets.
        tv_update.setText("检查更新（" + SM.getVersionName(mContext) + "）");
        getData();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back: {
                finish();
                break;
            }
            case R.id.rl_update: {
                update();
                break;
            }
            case R.id.rl_xieyi: {
                intoWeb(1, "http://www.app.example/service.html");
                break;
            }
            case R.id.rl_yinsi: {
                intoWeb(1, "http://www.app.example/privacy.html");
                break;
            }
            case R.id.tv_exit: {
                // On confirm, the saved token and project id are overwritten with empty strings,
                // so the next launch has no session. LoginActivity is started before exitSystem is
                // called.
                SM.showDialogWithAsk(mContext, "是否退出重新登录 ? ", "取消", "确定", () -> {
                    SM.spSaveString(mContext, ApiAction.TOKEN, "");
                    SM.spSaveString(mContext, ApiAction.PROJECTID, "");
                    startActivity(new Intent(mContext, LoginActivity.class));
                    ActivityUtil.getInstance().exitSystem();
                }, true);
                break;
            }
        }
    }

    public void getData() {
        // TreeMap keeps the keys sorted, so every parameter is in a fixed order when the signature
        // is built.
        TreeMap<String, String> params = new TreeMap<>();
        ApiHttp.getTimeAndMac(mContext, params);
        params.put("token", SM.spLoadStringno(mContext, ApiAction.TOKEN));
        // The signature is computed from the map as it stands, so it must be added after every
        // other parameter, token included.
        params.put("signature", ApiHttp.getSign(params));

        QSHttp.post(ApiHttp.getUserSet)
                .param(params)
                .buildAndExecute(new QSHttpCallback() {
                    @Override
                    public void onComplete(ResponseParams res) throws JSONException {
                        String json = res.string();
                        Log4Trace.e(json);
                        JSONObject obj = new JSONObject(json);
                        // 200000 means success. 400001 ends the session through a one-button
                        // dialog. Any other code only shows returnMsg as a toast.
                        if (obj.optInt("Code") == 200000) {
                            centerSetData = SM.parseJsonToBean(json, CenterSetData.class);

                            Glide.with(mContext).load(centerSetData.getReturnData().getUser_info().getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv_head);
                            Glide.with(mContext).load(centerSetData.getReturnData().getUser_info().getRank_set_bg()).into(iv_level);

                            tv_name.setText(centerSetData.getReturnData().getUser_info().getUsername());
                            tv_jifen.setText("积分：   " + centerSetData.getReturnData().getUser_info().getPay_points());
                            tv_level.setText(centerSetData.getReturnData().getUser_info().getLevel());
                            tv_day.setText(centerSetData.getReturnData().getUser_info().getEnter_day() + "");

                            // The lambda reads centerSetData when tapped, not when it is set here;
                            // an is_open of 0 gives a toast instead of a page.
                            tv_pay_list.setOnClickListener(view -> {
                                intoWeb(centerSetData.getReturnData().getMonth_bill().getIs_open(), centerSetData.getReturnData().getMonth_bill().getUrl());
                            });
                            tv_1001.setText(centerSetData.getReturnData().getUser_info().getOrder_count() + "");
                            tv_1002.setText(centerSetData.getReturnData().getUser_info().getConsume_count() + "");
                            tv_1003.setText(centerSetData.getReturnData().getUser_info().getEconomy_count() + "");
                            rl_about.setOnClickListener(view -> {
                                intoWeb(centerSetData.getReturnData().getAbout().getIs_open(), centerSetData.getReturnData().getAbout().getUrl());
                            });
                            // Tries to place a call to the feedback number; if SM.call throws, a
                            // dialog shows the same number as text instead.
                            rl_fankui.setOnClickListener(view -> {
                                try {
                                    SM.call(mContext, centerSetData.getReturnData().getFeedback().getData().getPhone());
                                } catch (Exception e) {
                                    new AlertDialog.Builder(mContext)
                                            .setTitle("提示")
                                            .setMessage("联系电话：" + centerSetData.getReturnData().getFeedback().getData().getPhone())
                                            .setCancelable(true)
                                            .show();
                                }
                            });


                            // Only an is_show of exactly 1 shows the task section with a fresh
                            // adapter; any other value hides it and leaves any earlier adapter in
                            // place.
                            if (centerSetData.getReturnData().getTask().getIs_show() == 1) {
                                ll_rask.setVisibility(View.VISIBLE);
                                taskAdapter = new TaskAdapter(centerSetData.getReturnData().getTask().getList(), mContext);
                                rv_task.setAdapter(taskAdapter);
                                taskAdapter.notifyDataSetChanged();
                            } else {
                                ll_rask.setVisibility(View.GONE);
                            }
                        } else {
                            if (obj.optInt("Code") == 400001) {
                                SM.showDialogWithAsk(mContext, obj.optString("returnMsg"), "", "确定", new SM.DialogListener() {
                                    @Override
                                    public void callback() {
                                        // Same session reset as the logout row, but here it
                                        // follows a server rejection, not a user choice.
                                        SM.spSaveString(mContext, ApiAction.TOKEN, "");
                                        SM.spSaveString(mContext, ApiAction.PROJECTID, "");
                                        startActivity(new Intent(mContext, LoginActivity.class));
                                        ActivityUtil.getInstance().exitSystem();
                                    }
                                }, false);
                            } else {
                                SM.toast(mContext, obj.optString("returnMsg"));
                            }
                        }
                    }
                });
    }

    /**
     * Asks the version endpoint with type "2" and a timestamp; unlike getData, it adds no token or
     * signature.
     */
    public void update() {
        TreeMap<String, String> params = new TreeMap<>();
        ApiHttp.getTimeAndMac(mContext, params);
        params.put("type", "2");
        params.put("time", SM.getStamp());
        QSHttp.post(ApiHttp.getVersionMsg)
                .param(params)
                .buildAndExecute(new QSHttpCallback() {
                    @Override
                    public void onComplete(ResponseParams res) throws JSONException {
                        String json = res.string();
                        // The whole response is parsed into VersionData, which holds the status
                        // and the nested version info.
                        VersionData versionData = SM.parseJsonToBean(json, VersionData.class);
                        if (versionData.getStatus() == 200000) {
                            String versionCode = versionData.getData().getList().getInfo().getVersioncode();
                            // A null or empty versioncode counts as "already latest" and shows the
                            // same toast as an older or equal version.
                            if (versionCode != null && !versionCode.isEmpty()) {
                                // versioncode must be a decimal integer for Integer.valueOf. For
                                // example, a server value "25" against an installed code of 24
                                // opens the update dialog, while "24" gives the "already latest"
                                // toast.
                                if (Integer.valueOf(versionCode) > SM.getVersionCode(mContext)) {
                                    // Styles the update dialog: PLENTIFUL layout, the app logo, a
                                    // custom button background, and an 18-size black title.
                                    UiConfig uiConfig = new UiConfig();
                                    uiConfig.setUiType("PLENTIFUL");
                                    uiConfig.setCancelBtnText("下次再说");
                                    uiConfig.setUpdateLogoImgRes(R.drawable.logo);
                                    uiConfig.setUpdateBtnBgRes(R.drawable.bg_update_btn);
                                    uiConfig.setTitleTextColor(Color.BLACK);
                                    uiConfig.setTitleTextSize(18);
                                    UpdateAppUtils.getInstance()
                                            .uiConfig(uiConfig)
                                            .apkUrl(versionData.getData().getList().getInfo().getApkurl())
                                            .updateTitle("检测到有最新版本")
                                            .updateContent(versionData.getData().getList().getInfo().getContent())
                                            .setCancelBtnClickListener(new OnBtnClickListener() {
                                                @Override
                                                public boolean onClick() {
                                                    return false;
                                                }
                                            })
                                            .setUpdateBtnClickListener(new OnBtnClickListener() {
                                                @Override
                                                public boolean onClick() {
                                                    return false;
                                                }
                                            })
                                            .update();
                                } else {
                                    SM.toast(mContext, "已经是最新版本");
                                }
                            } else {
                                SM.toast(mContext, "已经是最新版本");
                            }
                        } else {
                            // Any status other than 200000 is only logged, so the user gets no
                            // feedback in that case.
                            Log4Trace.e(versionData.getStatus() + versionData.getMessage());
                        }
                    }
                });
    }

    /**
     * An isOpen of 0 shows a "under construction" toast. Any other value opens WebviewActivity
     * with the address in the "url" extra.
     */
    final void intoWeb(int isOpen, String url) {
        if (isOpen == 0) {
            SM.toast(mContext, "建设中");
        } else {
            startActivity(new Intent(mContext, WebviewActivity.class).putExtra("url", url));
        }
    }
}
