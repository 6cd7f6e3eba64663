/*
 * Shows a user's center page. On creation it makes the status bar transparent, fades the top bar
 * from clear to black as the scroll view moves, sizes two order icons, and posts one signed
 * request for the user's data. A successful reply fills the header images and text and wires each
 * row, grid cell and order entry to intoWeb, which either opens WebviewActivity with the entry's
 * url or shows a toast when the entry is not open. A session-expired code clears the stored token
 * and project id and sends the user to LoginActivity, while other codes toast the server message.
 * The parsed reply is kept in centerManageData, and every click handler reads it again when
 * tapped.
 */
package com.welvetia.globalgood.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.plus.Log4Trace;
import android.plus.SM;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.welvetia.globalgood.R;
import com.welvetia.globalgood.adapter.MyAdapter;
import com.welvetia.globalgood.base.ActivityUtil;
import com.welvetia.globalgood.base.ApiAction;
import com.welvetia.globalgood.base.BaseActivity;
import com.welvetia.globalgood.http.ApiHttp;
import com.welvetia.globalgood.http.QSHttpCallback;
import com.welvetia.globalgood.model.CenterManageData;
import com.leaf.library.StatusBarUtil;

import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.song.http.QSHttp;
import org.song.http.framework.ResponseParams;

public class CenterManagerActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.scrol_view)
    ScrollView scrol_view;
    @BindView(R.id.rl_top11)
    RelativeLayout rl_top11;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    @BindView(R.id.iv_badge)
    ImageView iv_badge;
    @BindView(R.id.tv_11)
    TextView tv_11;
    @BindView(R.id.tv_12)
    TextView tv_12;
    @BindView(R.id.tv_13)
    TextView tv_13;
    @BindView(R.id.tv_14)
    TextView tv_14;
    @BindView(R.id.rl_quanyi)
    RelativeLayout rl_quanyi;
    @BindView(R.id.rl_111)
    RelativeLayout rl_111;
    @BindView(R.id.tv_111)
    TextView tv_111;
    @BindView(R.id.rl_112)
    RelativeLayout rl_112;
    @BindView(R.id.tv_112)
    TextView tv_112;
    @BindView(R.id.rl_113)
    RelativeLayout rl_113;
    @BindView(R.id.tv_113)
    TextView tv_113;
    @BindView(R.id.rl_114)
    RelativeLayout rl_114;
    @BindView(R.id.tv_114)
    TextView tv_114;
    @BindView(R.id.rl_sell_order)
    RelativeLayout rl_sell_order;
    @BindView(R.id.tv_sell_order)
    TextView tv_sell_order;
    @BindView(R.id.rl_buy_order)
    RelativeLayout rl_buy_order;
    @BindView(R.id.tv_buy_order)
    TextView tv_buy_order;
    @BindView(R.id.gv_11)
    GridView gv_11;
    @BindView(R.id.rl_goods_total)
    RelativeLayout rl_goods_total;
    @BindView(R.id.tv_goods_totla)
    TextView tv_goods_totla;
    @BindView(R.id.rl_goods_num)
    RelativeLayout rl_goods_num;
    @BindView(R.id.tv_goods_num)
    TextView tv_goods_num;

    /**
     * Set only by a successful reply and null until then; the click listeners read whatever value
     * it holds at tap time, not the value from when they were attached.
     */
    CenterManageData centerManageData;
    /**
     * Grid labels, rebuilt on each successful reply with one slot per operate_block entry.
     */
    String[] mTitleSelect;
    /**
     * Four fixed icons handed to the grid adapter with the labels, whatever the number of
     * operate_block entries.
     */
    int[] mDrawableSelect = new int[]{R.drawable.icon_111, R.drawable.icon_112,
            R.drawable.icon_113, R.drawable.icon_114};

    /**
     * Running sum of every scrollY the listener receives; it is only written to the log.
     */
    private int mDistanceY;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_center_manager);
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparentForWindow(this);

        // View.setOnScrollChangeListener is API 23 (M); older devices keep the bar as laid out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        scrol_view.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                mDistanceY  += scrollY ;

                // The top bar's bottom edge sets the scroll distance over which the fade runs.
                int toolbarHeight = rl_top11.getBottom();

                Log4Trace.e(""+mDistanceY);

                Log4Trace.e(""+toolbarHeight);

                Log4Trace.e(""+scrollY);


                if (scrollY <= toolbarHeight) {  //顶部栏背景透明度随滚动渐变
                    // Example: with toolbarHeight 200 and scrollY 50, scale is 0.25 and alpha is
                    // (int) 63.75 = 63, a mostly clear black; at scrollY 200 alpha reaches 255.
                    float scale = (float) scrollY / toolbarHeight;
                    int color = Color.argb((int) ( scale * 255), 0, 0, 0);
                    rl_top11.setBackgroundColor(color);

                } else {
                    // Past the bar's height the background becomes the solid black color resource,
                    // so further scrolling leaves it unchanged.
                    rl_top11.setBackgroundResource(R.color.black);
                }

            }
        });

        initView();

        getData();
    }

    private void initView() {


        // setCompoundDrawables draws with the drawable's own bounds, unlike the intrinsic-bounds
        // variant, so the 60 by 60 pixel bounds must be set first or the icon gets empty bounds
        // and draws nothing.
        Drawable iconOff = getResources().getDrawable(R.drawable.icon_sell_order);
        iconOff.setBounds(0, 0, 60, 60);
        tv_sell_order.setCompoundDrawables(iconOff, null, null, null);

        Drawable iconOff1 = getResources().getDrawable(R.drawable.icon_buy_order);
        iconOff1.setBounds(0, 0, 60, 60);
        tv_buy_order.setCompoundDrawables(iconOff1, null, null, null);
    }

    @Override
    public void onClick(View v) {
        // Only iv_back is handled here; the layout wires it with android:onClick.
        int id = v.getId();
        if (id == R.id.iv_back){
            finish();
        }
    }

    public void getData() {
        // TreeMap keeps the parameters sorted by key. getTimeAndMac fills it first and the token
        // is added next, so getSign receives both before the signature itself is added last.
        TreeMap<String, String> map = new TreeMap<>();
        ApiHttp.getTimeAndMac(mContext, map);

        map.put("token", SM.spLoadStringno(mContext, ApiAction.TOKEN));
        map.put("signature", ApiHttp.getSign(map));

        // The request is asynchronous. onComplete gets the raw reply and parses it twice: once as
        // a JSONObject to read Code, and once into CenterManageData.
        QSHttp.post(ApiHttp.getUserSupplier).param(map).buildAndExecute(new QSHttpCallback() {
            @Override
            public void onComplete(ResponseParams responseParams) throws JSONException {
                String json = responseParams.string();

                Log4Trace.e(json);

                JSONObject object = new JSONObject(json);
                // Only Code 200000 fills the page; any other code leaves the views as the layout
                // set them.
                if (object.optInt("Code") == 200000) {
                    centerManageData = SM.parseJsonToBean(json, CenterManageData.class);

                    Glide.with(mContext).load(centerManageData.getReturnData().getUser_info().getAvatar()).
                            into(iv_head);
                    Glide.with(mContext).load(centerManageData.getReturnData().getUser_info().getRank_sup_bg()).
                            into(iv_bg);
                    Glide.with(mContext).load(centerManageData.getReturnData().getUser_info().getSup_badge()).
                            into(iv_badge);

                    tv_name.setText(centerManageData.getReturnData().getUser_info().getUsername());
                    tv_11.setText(centerManageData.getReturnData().getUser_info().getUser_rank());
                    tv_12.setText(centerManageData.getReturnData().getUser_info().getRank_desc_text());
                    tv_13.setText(centerManageData.getReturnData().getUser_info().getCard_no());
                    tv_14.setText(centerManageData.getReturnData().getUser_info().getCreate_time());

                    // The link is read from centerManageData when the row is tapped, not captured
                    // now.
                    rl_quanyi.setOnClickListener(v -> {
                        startActivity(new Intent(mContext,WebviewActivity.class).putExtra("url",centerManageData.getReturnData().getUser_info().getRank_desc_link()));
                    });

                    // Entries 0 to 3 fill the four fixed rows in order, and entries past index 3
                    // are skipped. With fewer than four entries, the remaining rows keep their
                    // layout text and get no listener. Example: three entries fill rl_111 to
                    // rl_113 and leave rl_114 with nothing to do on a tap.
                    for (int i = 0; i < centerManageData.getReturnData().getAction_block().size(); i++) {
                        if (i==0){
                            tv_111.setText(centerManageData.getReturnData().getAction_block().get(i).getValue());
                            rl_111.setOnClickListener(v -> {
                                intoWeb(centerManageData.getReturnData().getAction_block().get(0).getIs_open(),centerManageData.getReturnData().getAction_block().get(0).getUrl());
                            });
                        }else if (i==1){
                            tv_112.setText(centerManageData.getReturnData().getAction_block().get(i).getValue());
                            rl_112.setOnClickListener(v -> {
                                intoWeb(centerManageData.getReturnData().getAction_block().get(1).getIs_open(),centerManageData.getReturnData().getAction_block().get(1).getUrl());
                            });
                        }else if (i==2){
                            tv_113.setText(centerManageData.getReturnData().getAction_block().get(i).getValue());
                            rl_113.setOnClickListener(v -> {
                                intoWeb(centerManageData.getReturnData().getAction_block().get(2).getIs_open(),centerManageData.getReturnData().getAction_block().get(2).getUrl());
                            });
                        }else if (i==3){
                            tv_114.setText(centerManageData.getReturnData().getAction_block().get(i).getValue());
                            rl_114.setOnClickListener(v -> {
                                intoWeb(centerManageData.getReturnData().getAction_block().get(3).getIs_open(),centerManageData.getReturnData().getAction_block().get(3).getUrl());
                            });
                        }



                    }

                    // Same pattern with two slots: entry 0 names the sell row and entry 1 the buy
                    // row, and further entries are ignored. These rows show getName rather than
                    // getValue.
                    for (int i = 0; i < centerManageData.getReturnData().getOrder_block().size(); i++) {
                        if (i==0){
                            tv_sell_order.setText(centerManageData.getReturnData().getOrder_block().get(i).getName());
                            rl_sell_order.setOnClickListener(v -> intoWeb(centerManageData.getReturnData().getOrder_block().get(0).getIs_open(),centerManageData.getReturnData().getOrder_block().get(0).getUrl()));
                        }else if (i==1){
                            tv_buy_order.setText(centerManageData.getReturnData().getOrder_block().get(i).getName());
                            rl_buy_order.setOnClickListener(v -> intoWeb(centerManageData.getReturnData().getOrder_block().get(1).getIs_open(),centerManageData.getReturnData().getOrder_block().get(1).getUrl()));

                        }
                    }

                    // One label per operate_block entry. The item listener uses the grid position
                    // to index the same list, so each cell's label and link come from the same
                    // entry.
                    mTitleSelect = new String[centerManageData.getReturnData().getOperate_block().size()];
                    for (int i = 0; i < centerManageData.getReturnData().getOperate_block().size(); i++) {
                        mTitleSelect[i] = centerManageData.getReturnData().getOperate_block().get(i).getName();
                    }
                    gv_11.setAdapter(new MyAdapter(mContext, mTitleSelect, mDrawableSelect, R.layout.gridview_detail_item_30dp));
                    gv_11.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            intoWeb(centerManageData.getReturnData().getOperate_block().get(position).getIs_open(),centerManageData.getReturnData().getOperate_block().get(position).getUrl());

                        }
                    });

                    // The first two goods_block entries fill the total and count rows. With fewer
                    // entries, the remaining rows keep their layout text and get no click listener.
                    if (centerManageData.getReturnData().getGoods_block().size() > 0) {
                        tv_goods_totla.setText(centerManageData.getReturnData().getGoods_block().get(0).getValue());
                        rl_goods_total.setOnClickListener(v -> {
                            intoWeb(centerManageData.getReturnData().getGoods_block().get(0).getIs_open(),centerManageData.getReturnData().getGoods_block().get(0).getUrl());
                        });
                    }

                    if (centerManageData.getReturnData().getGoods_block().size() > 1) {
                        tv_goods_num.setText(centerManageData.getReturnData().getGoods_block().get(1).getValue());
                        rl_goods_num.setOnClickListener(v -> {
                            intoWeb(centerManageData.getReturnData().getGoods_block().get(1).getIs_open(),centerManageData.getReturnData().getGoods_block().get(1).getUrl());
                        });
                    }



                } else {
                    // On confirming this dialog, the stored token and project id are blanked,
                    // LoginActivity is started and ActivityUtil's exitSystem is called, in that
                    // order.
                    if (object.optInt("Code") == 400001) {
                        SM.showDialogWithAsk(mContext, object.optString("returnMsg"), "", "确定"
                                , new SM.DialogListener() {
                                    @Override
                                    public void callback() {
                                        SM.spSaveString(mContext, ApiAction.TOKEN, "");
                                        SM.spSaveString(mContext, ApiAction.PROJECTID, "");
                                        startActivity(new Intent(mContext, LoginActivity.class));
                                        ActivityUtil.getInstance().exitSystem();
                                    }
                                }, false);
                    } else {
                        // Any other non-success code only shows returnMsg as a toast.
                        SM.toast(mContext, object.optString("returnMsg"));
                    }
                    // centerManageData is non-null here only if an earlier call on this screen
                    // succeeded, so this logs that earlier reply's message.
                    if (centerManageData != null) {
                        Log4Trace.e(centerManageData.getReturnMsg());
                    }
                }
            }
        });

    }

    /**
     * An isOpen of 0 shows a fixed toast. Any other value, negative included, opens
     * WebviewActivity with url passed unchanged as the "url" extra.
     */
    final void intoWeb(int isOpen, String url) {
        if (isOpen == 0) {
            SM.toast(mContext, "建设中");
        } else {
            startActivity(new Intent(mContext, WebviewActivity.class).putExtra("url", url));
        }

    }
}
