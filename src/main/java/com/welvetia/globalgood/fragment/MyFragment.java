/*
 * Builds the user center screen. initView sizes two spacer views, installs click handlers on both
 * grids, fades the top bar as the scroll view moves, and calls getUserCenter. getUserCenter posts
 * a signed request. On success the response fills the profile views, rebuilds both grids from the
 * entries marked shown, and wires the counter rows and the two action buttons from server flags.
 * On code 400001 it offers a dialog that clears the stored token and project id and leaves for
 * login. The parsed response is kept in userCenterData, and the click handlers read it after
 * loading.
 */
package com.welvetia.globalgood.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.plus.EB;
import android.plus.Log4Trace;
import android.plus.SM;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.welvetia.globalgood.R;
import com.welvetia.globalgood.activity.CenterManagerActivity;
import com.welvetia.globalgood.activity.CenterSettingActivity;
import com.welvetia.globalgood.activity.LoginActivity;
import com.welvetia.globalgood.activity.WebviewActivity;
import com.welvetia.globalgood.adapter.MyAdapter;
import com.welvetia.globalgood.adapter.MyUrlAdapter;
import com.welvetia.globalgood.base.ActivityUtil;
import com.welvetia.globalgood.base.ApiAction;
import com.welvetia.globalgood.base.BaseFragment;
import com.welvetia.globalgood.http.ApiHttp;
import com.welvetia.globalgood.http.QSHttpCallback;
import com.welvetia.globalgood.model.IconItemData;
import com.welvetia.globalgood.model.UserCenterData;

import java.util.ArrayList;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.song.http.QSHttp;
import org.song.http.framework.ResponseParams;

public class MyFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Sets no arguments; everything shown comes from the network call made in initView.
     */
    public static MyFragment newInstance() {
        MyFragment fragment = new MyFragment();
        return fragment;
    }

    @BindView(R.id.gv_order)
    GridView gv_order;
    @BindView(R.id.gv_bottom)
    GridView gv_bottom;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.iv_level)
    ImageView iv_level;
    @BindView(R.id.tv_user_rank)
    TextView tv_user_rank;
    @BindView(R.id.tv_user_rank1)
    TextView tv_user_rank1;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_jifen)
    TextView tv_jifen;

    @BindView(R.id.tv_shoucang)
    TextView tv_shoucang;

    @BindView(R.id.tv_zuji)
    TextView tv_zuji;

    @BindView(R.id.tv_hongbao)
    TextView tv_hongbao;

    @BindView(R.id.rl_shoucang)
    RelativeLayout rl_shoucang;

    @BindView(R.id.rl_zuji)
    RelativeLayout rl_zuji;
    @BindView(R.id.rl_hongbao)
    RelativeLayout rl_hongbao;

    @BindView(R.id.iv_bg_1)
    ImageView iv_bg_1;

    @BindView(R.id.tv_text1)
    TextView tv_text1;

    @BindView(R.id.view_kong)
    View view_kong;
    @BindView(R.id.view_kong1)
    View view_kong1;
    @BindView(R.id.scrol_view)
    ScrollView scrol_view;
    private int mDistanceY;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.rl_top11)
    RelativeLayout rl_top11;
    @BindView(R.id.tv_guanli)
    TextView tv_guanli;
    @BindView(R.id.rl_level)
    RelativeLayout rl_level;

    /**
     * Null until the first response with Code 200000, and replaced by each later one; the gv_order
     * handler skips taps while it is null, and the rl_top and tv_guanli handlers read it at click
     * time.
     */
    UserCenterData userCenterData;

    @Override
    public void onClick(View v) {

    }

    private String mTitleOrder[] = {"待付款", "待发货", "待收货", "退货/售后"};
    /**
     * Paired with mTitleOrder by index, four entries each, feeding only the placeholder adapter
     * set in initView before data loads.
     */
    private int mDrawableOrder[] = {R.drawable.icon_my_1, R.drawable.icon_my_2, R.drawable.icon_my_3, R.drawable.icon_my_4};

    private String mTitleBottom[];
    private String mDrawableBottom[];

    @Override
    public void initData() {
        super.initData();
    }


    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // Both spacers get their height from SM.getStatusBarHeight, so the content below them
        // starts under that offset.
        ViewGroup.LayoutParams params = view_kong.getLayoutParams();
        params.height = SM.getStatusBarHeight(getContext());
        view_kong.setLayoutParams(params);
        ViewGroup.LayoutParams params1 = view_kong1.getLayoutParams();
        params1.height = SM.getStatusBarHeight(getContext());
        view_kong1.setLayoutParams(params1);
        // Called before the grids get adapters and listeners; the response arrives through a
        // callback, so the placeholder adapter set just below is what shows until it returns.
        getUserCenter(getContext());

        // Replaced by a MyUrlAdapter of IconItemData once the response arrives; the click handler
        // casts items to IconItemData, which only the later adapter supplies.
        gv_order.setAdapter(new MyAdapter(getContext(), mTitleOrder, mDrawableOrder, R.layout.gridview_detail_project_item));
        gv_order.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Position indexes the shown items (is_show 1) of the grid adapter, which holds
                // them once userCenterData has loaded; until then a tap does nothing.
                if (userCenterData == null) return;
                IconItemData item = (IconItemData) parent.getItemAtPosition(position);
                ApiAction.intoWeb(getContext(), item.getIs_open(), item.getUrl(), "建设中..");
            }
        });
        // gv_bottom gets no adapter here; it is filled only after a successful response, so taps
        // before then have no items.
        gv_bottom.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 and 5 never open a link: they call SM.toast no matter what the item
                // holds, and every other position opens its item's url via ApiAction.intoWeb.
                if (position == 0 || position == 5) {
                    SM.toast(getContext(), "建设中");
                } else {
                    IconItemData item = (IconItemData) parent.getItemAtPosition(position);
                    ApiAction.intoWeb(getContext(), item.getIs_open(), item.getUrl(), "建设中..");
                }
            }
        });
        // View.setOnScrollChangeListener is API 23 (M); older devices keep the bar as laid out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        scrol_view.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                mDistanceY = mDistanceY + scrollY;
                // The fade runs over the distance from the top of the scroll content to the bottom
                // edge of rl_top11. For example, with a bottom of 200 and scrollY 50, scale is
                // 0.25 and alpha 63.75, cast to 63, giving a black background about a quarter
                // opaque.
                int height = rl_top11.getBottom();
                if (scrollY <= height) {
                    float scale = (float) scrollY / height;
                    float alpha = (255 * scale);
                    rl_top11.setBackgroundColor(Color.argb((int) alpha, 0, 0, 0));
                } else {
                    // Beyond that distance the bar stays solid black, so scrolling further never
                    // changes it.
                    rl_top11.setBackgroundResource(R.color.black);
                }
            }
        });
        // Default handler until the response decides; getUserCenter replaces it with either this
        // same action or one that shows the server's tips.
        rl_top.setOnClickListener(v -> startActivity(new Intent(getContext(), CenterSettingActivity.class)));

    }


    public int getLayoutId() {
        return R.layout.fragment_my_new;
    }

    public void getUserCenter(Context context) {
        EB.post(ApiAction.OPEN_DIALOG);
        // The TreeMap keeps keys sorted. The signature is computed from the map before it is
        // added, so it covers the entries from getTimeAndMac and the token but not itself.
        TreeMap<String, String> map = new TreeMap<>();
        ApiHttp.getTimeAndMac(context, map);
        map.put("token", SM.spLoadString(context, ApiAction.TOKEN));
        map.put("signature", ApiHttp.getSign(map));

        // The callback runs later, possibly after the fragment has left its activity, hence the
        // isAdded check inside it.
        QSHttp.post(ApiHttp.getUserCenter).param(map).buildAndExecute(new QSHttpCallback() {
            @Override
            public void onComplete(ResponseParams param) throws JSONException {
                // Posted before the isAdded check, so the CLOSE_DIALOG that pairs with the
                // OPEN_DIALOG above is sent even when the fragment is gone.
                EB.post(ApiAction.CLOSE_DIALOG);
                if (!isAdded()) return;
                String result = param.string();
                // The JSONObject constructor throws JSONException on a non-JSON body, which
                // onComplete passes up as it declares.
                JSONObject ob = new JSONObject(result);
                Log4Trace.e(result);
                if (ob.optInt("Code") == 200000) {
                    userCenterData = SM.parseJsonToBean(result, UserCenterData.class);
                    UserCenterData.ReturnDataBean.UserInfoBean userinfo = userCenterData.getReturnData().getUser_info();
                    Glide.with(getContext()).load(userinfo.getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv_img);
                    Glide.with(getContext()).load(userinfo.getRank_center_bg()).into(iv_level);
                    tv_user_rank.setText(userinfo.getUser_rank());
                    // Color.parseColor throws IllegalArgumentException unless rank_color is a
                    // color string it accepts, such as "#RRGGBB".
                    tv_user_rank.setTextColor(Color.parseColor(userinfo.getRank_color()));
                    tv_user_rank1.setTextColor(Color.parseColor(userinfo.getRank_color()));
                    // When the link is empty, no listener is set here, so rl_level keeps whatever
                    // listener it had before.
                    if (!TextUtils.isEmpty(userinfo.getRank_desc_link())){
                        rl_level.setOnClickListener(v -> {
                            //会员等级描述Rank_desc_link
                            startActivity(new Intent(getContext(), WebviewActivity.class).putExtra("url", userinfo.getRank_desc_link()));
                        });}
                    tv_name.setText(userinfo.getUsername());
                    tv_jifen.setText("积分： " + userinfo.getPay_points());

                    UserCenterData.ReturnDataBean.MallOrderBean mall_order = userCenterData.getReturnData().getMall_order();
                    ArrayList<IconItemData> arrayList2 = new ArrayList();
                    // Only entries with is_show 1 are copied, keeping their order, so grid
                    // positions count shown entries only; with shown flags 1, 0, 1 the second grid
                    // cell is the third server entry.
                    for (int i = 0; i < mall_order.getList().size(); i++) {
                        if (mall_order.getList().get(i).getIs_show() == 1) {
                            IconItemData icondata = new IconItemData();
                            icondata.setName(mall_order.getList().get(i).getName());
                            icondata.setIco(mall_order.getList().get(i).getIco());
                            icondata.setValue(mall_order.getList().get(i).getValue());
                            icondata.setUrl(mall_order.getList().get(i).getUrl());
                            icondata.setIs_open(mall_order.getList().get(i).getIs_open());
                            arrayList2.add(icondata);
                        }
                    }
                    gv_order.setAdapter(new MyUrlAdapter(getContext(), arrayList2, R.layout.gridview_detail_project_item, 4));

                    UserCenterData.ReturnDataBean.MallInfoBean mall_info = userCenterData.getReturnData().getMall_info();
                    for (int i = 0; i < mall_info.getList().size(); i++) {
                        // Text and click both come from entry i, matched by its type.
                        UserCenterData.ReturnDataBean.ItemBean info = mall_info.getList().get(i);
                        // Entries of type 1, 2 and 3 fill the matching row, and other types are
                        // ignored. If two entries share a type, the later one overwrites both the
                        // text and the click target.
                        if (mall_info.getList().get(i).getType() == 1) {
                            tv_shoucang.setText("" + mall_info.getList().get(i).getValue());
                            rl_shoucang.setOnClickListener(v -> ApiAction.intoWeb(getContext(), info.getIs_open(), info.getUrl(), "建设中.."));
                        } else if (mall_info.getList().get(i).getType() == 2) {
                            tv_zuji.setText("" + mall_info.getList().get(i).getValue());
                            rl_zuji.setOnClickListener(v -> ApiAction.intoWeb(getContext(), info.getIs_open(), info.getUrl(), "建设中.."));
                        } else if (mall_info.getList().get(i).getType() == 3) {
                            tv_hongbao.setText("" + mall_info.getList().get(i).getValue());
                            rl_hongbao.setOnClickListener(v -> ApiAction.intoWeb(getContext(), info.getIs_open(), info.getUrl(), "建设中.."));
                        }
                    }
                    // Only the first middle_ad entry is used, and its pic is loaded into iv_bg_1.
                    Glide.with(getContext()).load(userCenterData.getReturnData().getMiddle_ad().getList().get(0).getPic()).into(iv_bg_1);

                    ArrayList<IconItemData> arrayList = new ArrayList();
                    // Same filter as the order list, but value is not copied here, so these items
                    // carry only name, icon, url and is_open.
                    for (int i = 0; i < userCenterData.getReturnData().getMall_operate().getList().size(); i++) {
                        if (userCenterData.getReturnData().getMall_operate().getList().get(i).getIs_show() == 1) {
                            IconItemData icondata = new IconItemData();
                            icondata.setName(userCenterData.getReturnData().getMall_operate().getList().get(i).getName());
                            icondata.setIco(userCenterData.getReturnData().getMall_operate().getList().get(i).getIco());
                            icondata.setUrl(userCenterData.getReturnData().getMall_operate().getList().get(i).getUrl());
                            icondata.setIs_open(userCenterData.getReturnData().getMall_operate().getList().get(i).getIs_open());
                            arrayList.add(icondata);
                        }
                    }
                    gv_bottom.setAdapter(new MyUrlAdapter(getContext(), arrayList, R.layout.gridview_detail_project_item, 3));

                    // is_open 1 opens the settings screen; any other value makes the tap show the
                    // server's tips instead.
                    if (userCenterData.getReturnData().getSet_action().getIs_open() == 1) {
                        rl_top.setOnClickListener(v -> startActivity(new Intent(getContext(), CenterSettingActivity.class)));
                    } else {
                        rl_top.setOnClickListener(v -> {
                            SM.toast(context, userCenterData.getReturnData().getSet_action().getTips());
                        });

                    }
                    // Whether tv_guanli is clickable through to CenterManagerActivity and whether
                    // it is visible come from separate flags: is_open and is_show.
                    if (userCenterData.getReturnData().getSupplier_action().getIs_open() == 1) {
                        tv_guanli.setOnClickListener(v -> startActivity(new Intent(getContext(), CenterManagerActivity.class)));
                    } else {
                        tv_guanli.setOnClickListener(v -> {
                            SM.toast(context, userCenterData.getReturnData().getSupplier_action().getTips());
                        });
                    }
                    // Only is_show 0 hides the button; any other value shows it.
                    if (userCenterData.getReturnData().getSupplier_action().getIs_show() == 0) {
                        tv_guanli.setVisibility(View.GONE);
                    } else {
                        tv_guanli.setVisibility(View.VISIBLE);
                    }

                } else {
                    if (ob.optInt("Code") == 400001) {
                        // The dialog callback clears the token and project id, starts
                        // LoginActivity and then calls exitSystem, so the user must sign in again.
                        SM.showDialogWithAsk(context, ob.optString("returnMsg"), "", "确定", new SM.DialogListener() {
                            @Override
                            public void callback() {
                                SM.spSaveString(context, ApiAction.TOKEN, "");
                                SM.spSaveString(context, ApiAction.PROJECTID, "");
                                startActivity(new Intent(context, LoginActivity.class));
                                ActivityUtil.getInstance().exitSystem();
                            }
                        }, false);
                    } else {
                        // Every other failure code only shows returnMsg through SM.toast, leaving
                        // the views as they were.
                        SM.toast(context, ob.optString("returnMsg"));
                    }
                    // Runs for every failure code, after either the dialog or SM.toast.
                    Log4Trace.e(ob.optString("returnMsg"));

                }
                // Runs on success and on failure alike, so each response leaves the scroll view at
                // its top and the top bar fully transparent.
                scrol_view.fullScroll(ScrollView.FOCUS_UP);
            }
        });
    }
}
