/*
 * Builds the home screen from one signed POST to ApiHttp.index. The response carries an array of
 * typed blocks, and getData walks that array, parsing each entry into a model field by its type
 * number. Each block then wires its own views: search-bar clicks, two icon grids, a banner pager,
 * two background images, a two-tab pager and an order fragment. initView sizes the status-bar
 * spacers, hooks pull-to-refresh to getData and recolors the top bar on scroll, while initData
 * runs the first fetch. Order fragments are swapped through switchFragmentIndex, which keeps the
 * shown index per group in mCurrentPos1 to mCurrentPos4, and each refresh reruns the same parse so
 * newer blocks replace earlier state.
 */
package com.welvetia.globalgood.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.plus.Log4Trace;
import android.plus.SM;
import android.plus.SuperViewPager1;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welvetia.globalgood.R;
import com.welvetia.globalgood.activity.LoginActivity;
import com.welvetia.globalgood.activity.WebviewActivity;
import com.welvetia.globalgood.adapter.DetailFragmentPagerAdapter;
import com.welvetia.globalgood.adapter.MyUrlAdapter;
import com.welvetia.globalgood.base.ActivityUtil;
import com.welvetia.globalgood.base.ApiAction;
import com.welvetia.globalgood.base.BaseFragment;
import com.welvetia.globalgood.http.ApiHttp;
import com.welvetia.globalgood.http.QSHttpCallback;
import com.welvetia.globalgood.model.IconItemData;
import com.welvetia.globalgood.model.home.Home01Data;
import com.welvetia.globalgood.model.home.Home0Data;
import com.welvetia.globalgood.model.home.Home1Data;
import com.welvetia.globalgood.model.home.Home2Data;
import com.welvetia.globalgood.model.home.Home3Data;
import com.welvetia.globalgood.model.home.Home4Data;
import com.welvetia.globalgood.model.home.Home5Data;
import com.welvetia.globalgood.model.home.Home7Data;
import com.welvetia.globalgood.model.home.Home8Data;
import com.welvetia.globalgood.model.home.HomeData;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.song.http.QSHttp;
import org.song.http.framework.ResponseParams;

/**
 * Click handling is attached per view as lambdas in getData and initLunbo, not routed through
 * onClick.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Both status-bar spacers get their height set to the system status-bar height in initView.
     */
    @BindView(R.id.view_status_bar)
    View view_status_bar;
    @BindView(R.id.view_status_bar1)
    View view_status_bar1;
    /**
     * Paired with layout_zhicai; the type 6 block fills both with two tabs and two pages.
     */
    @BindView(R.id.tab_zhicai)
    TabLayout tab_zhicai;
    @BindView(R.id.layout_zhicai)
    ViewPager layout_zhicai;
    private ArrayList<String> list_Title;
    /**
     * Its vertical scroll position drives the visibility and color of ll_top.
     */
    @BindView(R.id.scrol_view)
    ScrollView scrol_view;
    /**
     * Top bar that is hidden while the scroll view is at the very top and shown, with a color,
     * otherwise.
     */
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    /**
     * Like rl_search, a click here opens the URL from the type 1 block.
     */
    @BindView(R.id.rl_home_top1)
    RelativeLayout rl_home_top1;
    /**
     * Not bound by annotation; initView assigns it with findViewById, and it must be set before a
     * response reaches initLunbo.
     */
    SuperViewPager1 svp;
    /**
     * Filled by the type 2 block with its visible icons.
     */
    @BindView(R.id.gv_top)
    GridView gv_top;
    /**
     * Filled by the type 4 block with its visible icons.
     */
    @BindView(R.id.gv_select)
    GridView gv_select;
    /**
     * Shows the first picture of the type 5 block.
     */
    @BindView(R.id.iv_bg_1)
    ImageView iv_bg_1;
    @BindView(R.id.tv_text01)
    TextView tv_text01;
    /**
     * Shows the first picture of the type 7 block.
     */
    @BindView(R.id.iv_bg_2)
    ImageView iv_bg_2;
    @BindView(R.id.tv_text04)
    TextView tv_text04;
    @BindView(R.id.rl_zhicai)
    RelativeLayout rl_zhicai;
    @BindView(R.id.rl_order)
    RelativeLayout rl_order;
    @BindView(R.id.rl_layout1)
    RelativeLayout rl_layout1;
    @BindView(R.id.rl_layout4)
    RelativeLayout rl_layout4;
    @BindView(R.id.rl_search)
    RelativeLayout rl_search;
    /**
     * Every response ends the refresh, with true on success and false otherwise.
     */
    @BindView(R.id.refreshLayout_home)
    RefreshLayout refreshLayout_home;
    /**
     * Adds every reported scrollY value to a running sum.
     */
    private int mDistanceY;
    /**
     * Forwards page changes to tab_zhicai. It is replaced on each later type 6 block, and the old
     * one is removed first so only one listener is active.
     */
    TabLayout.TabLayoutOnPageChangeListener listener;
    private TabLayout.TabLayoutOnPageChangeListener listener1;


    /**
     * Index of the fragment currently shown from mFragmentList1, where -1 means none;
     * switchFragmentIndex reads and updates it for type 1.
     */
    private int mCurrentPos1 = -1;
    /**
     * Its size decides whether the type 6 block clears the existing tabs before rebuilding.
     */
    ArrayList<Fragment> mFragmentList1 = new ArrayList<>();

    private int mCurrentPos2 = -1;
    private ArrayList<Fragment> mFragmentList2 = new ArrayList<>();

    private int mCurrentPos3 = -1;
    private ArrayList<Fragment> mFragmentList3 = new ArrayList<>();

    private int mCurrentPos4 = -1;
    /**
     * Holds the HomeOrderFragment built from the type 8 block. The previous one is removed before
     * a new one is added, so index 0 is the current fragment.
     */
    ArrayList<Fragment> mFragmentList4 = new ArrayList<>();


    private List<Fragment> datas;
    private List<String> titles;
    List<String> titlesorder;
    List<Fragment> datasorder;
    /**
     * Stays null until the first type 6 block. That null check picks between the first-time setup
     * of the tabs and the update path.
     */
    DetailFragmentPagerAdapter mAdapter;
    private DetailFragmentPagerAdapter mAdapterOrder;

    /**
     * The models are kept as fields so click lambdas read whichever block was parsed most recently
     * at click time.
     */
    Home1Data home1Data;
    Home2Data home2Data;
    Home3Data home3Data;
    Home0Data home0Data;
    Home01Data home01Data;
    Home5Data home5Data;
    /**
     * Declared as Home3Data because the type 7 block is parsed with the same shape as type 5.
     */
    Home3Data home6Data;
    private Home4Data home4Data;
    Home7Data home7Data;
    private Home8Data home8Data;

    private ArrayList<Fragment> fragmentList;

    /**
     * Takes no arguments; everything shown comes from the network response.
     */
    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    /**
     * View.setOnScrollChangeListener below was added in API 23 (M), so the top bar follows the
     * scroll only from that version.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

        // Both spacers take the status-bar height, so the content below them starts under the
        // system bar rather than behind it.
        ViewGroup.LayoutParams layoutParams = view_status_bar.getLayoutParams();
        layoutParams.height = SM.getStatusBarHeight(getContext());
        view_status_bar.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams layoutParams1 = view_status_bar1.getLayoutParams();
        layoutParams1.height = SM.getStatusBarHeight(getContext());
        view_status_bar1.setLayoutParams(layoutParams1);

        refreshLayout_home.setPrimaryColors(getResources().getColor(R.color.colorPrimary));
        // Pull-to-refresh reruns the whole fetch, and the response callback ends the refresh
        // animation.
        refreshLayout_home.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData(getContext());
            }
        });


        // Repeats the API 23 check at runtime, so the listener is only registered where the call
        // exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        scrol_view.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                mDistanceY = mDistanceY + scrollY;
                // 工具栏的高度
                int toolbarHeight = ll_top.getBottom();
                // Made visible first, then each branch decides. For example, with ll_top's bottom
                // at 150 px, scrollY 0 hides it, 80 gives the fixed blue and 200 gives
                // colorPrimary.
                ll_top.setVisibility(View.VISIBLE);
                if (scrollY == 0) {
                    ll_top.setVisibility(View.GONE);
                } else if (scrollY < toolbarHeight) {
                    // Fully opaque color (alpha 255) with red 9, green 110, blue 253.
                    ll_top.setBackgroundColor(Color.argb(255, 9, 110, 253));
                } else {
                    ll_top.setBackgroundResource(R.color.colorPrimary);
                }
            }
        });

        gv_select.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


            }
        });

        // Looked up by hand because this field has no BindView annotation.
        svp = (SuperViewPager1) view.findViewById(R.id.svp);


    }

    @Override
    public void initData() {
        super.initData();

        // Same call that pull-to-refresh makes, so the first load and later refreshes share one
        // parse path.
        getData(getContext());


        addListener();
    }

    /**
     * Only registers tab callbacks. Keeping the pages and tabs in sync comes from
     * setupWithViewPager and the page-change listener set up in getData.
     */
    private void addListener() {
        tab_zhicai.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }


    /**
     * position must match an existing tab, which means 0 or 1 once the type 6 block has built the
     * two tabs; otherwise getTabAt returns null.
     */
    public void tagChangeBack(int position) {
        tab_zhicai.getTabAt(position).select();
    }


    /**
     * type picks which position field to use. The fragment recorded there is hidden, then the
     * target is added to viewId if not yet added, shown and committed. Example: type 4,
     * mCurrentPos4 -1, ih 0 hides nothing, sets the position to 0 and adds and shows list entry 0.
     * A type outside 1 to 4 still shows the fragment but records no position.
     */
    final void switchFragmentIndex(int ih, ArrayList<Fragment> fragmentList, int viewId, int type) {
        FragmentTransaction trans = getFragmentManager().beginTransaction();
        if (type == 1) {
            if (mCurrentPos1 != -1) {
                // The stored index must still be valid in fragmentList; the type 8 block resets
                // mCurrentPos4 to -1 after removing its entry for this reason.
                trans.hide(fragmentList.get(mCurrentPos1));
            }
            mCurrentPos1 = ih;
        } else if (type == 2) {
            if (mCurrentPos2 != -1) {
                trans.hide(fragmentList.get(mCurrentPos2));
            }
            mCurrentPos2 = ih;
        } else if (type == 3) {
            if (mCurrentPos3 != -1) {
                trans.hide(fragmentList.get(mCurrentPos3));
            }
            mCurrentPos3 = ih;
        } else if (type == 4) {
            if (mCurrentPos4 != -1) {
                trans.hide(fragmentList.get(mCurrentPos4));
            }
            mCurrentPos4 = ih;
        }

        if (!fragmentList.get(ih).isAdded()) {
            trans.add(viewId, fragmentList.get(ih));
        }
        trans.show(fragmentList.get(ih)).commit();
        // Runs the committed add and show right away, so the fragment is attached before the
        // caller goes on.
        getFragmentManager().executePendingTransactions();  //立即执行上述transaction
    }


    /**
     * Sends one signed request and applies every block of the reply to the views; it is called
     * from initData and from pull-to-refresh.
     */
    public void getData(Context mContext) {

        // A TreeMap keeps the keys in sorted order when getSign reads them.
        TreeMap<String, String> parma = new TreeMap<>();
        ApiHttp.getTimeAndMac(mContext, parma);
        parma.put("token", SM.spLoadString(mContext, ApiAction.TOKEN));
        // The signature is computed last, over the time, mac and token entries already in the map,
        // so it is not part of its own input.
        parma.put("signature", ApiHttp.getSign(parma));

        QSHttp.post(ApiHttp.index)
                .param(parma)
                .buildAndExecute(new QSHttpCallback() {
                    @Override
                    public void onComplete(ResponseParams responseParams) throws JSONException {
                        // The reply can arrive after the fragment is detached; returning then
                        // avoids touching its views and context.
                        if (!isAdded()) return;
                        String string = responseParams.string();
                        JSONObject jsonObject = new JSONObject(string);
                        Gson gson = new Gson();
                        Log4Trace.e(string);
                        // Only this Code value goes through block parsing. Any other value ends
                        // the refresh with false.
                        if (jsonObject.optInt("Code") == 200000) {
                            // The same text is read twice. HomeData supplies each entry's type and
                            // is_show, while the raw JSONArray gives the entry Gson parses into
                            // the specific model, so index i refers to the same entry in both.
                            HomeData model = SM.parseJsonToBean(string, HomeData.class);
                            JSONArray jsonArray = jsonObject.getJSONArray("returnData");
                            for (int i = 0; i < model.getReturnData().size(); i++) {

                                //搜索框
                                if (model.getReturnData().get(i).getType() == 1) {
                                    // Entries whose type matches none of 1 to 8 are skipped
                                    // without error.
                                    JSONObject object = jsonArray.getJSONObject(i);
                                    home0Data = gson.fromJson(object.toString(), new TypeToken<Home0Data>() {
                                    }.getType());
                                    // The lambda reads home0Data when clicked, so a later refresh
                                    // changes the target without registering the listener again.
                                    rl_search.setOnClickListener(view -> {
                                        int is_open = home0Data.getIs_open();
                                        ApiAction.intoWeb(mContext, is_open, home0Data.getUrl(), "建设中...");
                                    });
                                    rl_home_top1.setOnClickListener(view -> {
                                        int is_open = home0Data.getIs_open();
                                        ApiAction.intoWeb(mContext, is_open, home0Data.getUrl(), "建设中...");
                                    });
                                } else if (model.getReturnData().get(i).getType() == 2) {
                                    JSONObject object = jsonArray.getJSONObject(i);
                                    home01Data = gson.fromJson(object.toString(), new TypeToken<Home01Data>() {
                                    }.getType());
                                    // Only entries with is_show 1 are copied, in their original
                                    // order. For example, flags 1,0,1,1,0 give three grid cells.
                                    ArrayList<IconItemData> itemDatas = new ArrayList<>();
                                    for (int j = 0; j < home01Data.getData().getList().size(); j++) {
                                        if (home01Data.getData().getList().get(j).getIs_show() == 1) {
                                            IconItemData itemData = new IconItemData();
                                            itemData.setName(home01Data.getData().getList().get(j).getName());
                                            itemData.setIco(home01Data.getData().getList().get(j).getIco());
                                            itemData.setUrl(home01Data.getData().getList().get(j).getUrl());
                                            itemData.setIs_open(home01Data.getData().getList().get(j).getIs_open());
                                            itemData.setTips(home01Data.getData().getList().get(j).getTips());
                                            itemDatas.add(itemData);
                                        }
                                    }
                                    // A new adapter on each refresh replaces the grid's previous
                                    // contents.
                                    gv_top.setAdapter(new MyUrlAdapter(getContext(), itemDatas, R.layout.gridview_detail_item_14dp, 1));


                                } else if (model.getReturnData().get(i).getType() == 3) {
                                    JSONObject object = jsonArray.getJSONObject(i);
                                    home1Data = gson.fromJson(object.toString(), new TypeToken<Home1Data>() {
                                    }.getType());
                                    // initLunbo reads home1Data, so the assignment just above must
                                    // come first.
                                    initLunbo();

                                    // Visibility follows the block-level is_show flag, not the
                                    // flags of the individual banner items.
                                    if (model.getReturnData().get(i).getIs_show() == 1) {
                                        svp.setVisibility(View.VISIBLE);
                                    } else {
                                        svp.setVisibility(View.GONE);
                                    }
                                } else if (model.getReturnData().get(i).getType() == 4) {
                                    JSONObject object = jsonArray.getJSONObject(i);
                                    home2Data = gson.fromJson(object.toString(), new TypeToken<Home2Data>() {
                                    }.getType());
                                    ArrayList<IconItemData> itemDatas = new ArrayList<>();
                                    for (int j = 0; j < home2Data.getData().getList().size(); j++) {
                                        if (home2Data.getData().getList().get(j).getIs_show() == 1) {
                                            IconItemData itemData = new IconItemData();
                                            itemData.setName(home2Data.getData().getList().get(j).getName());
                                            itemData.setIco(home2Data.getData().getList().get(j).getIco());
                                            itemData.setUrl(home2Data.getData().getList().get(j).getUrl());
                                            itemData.setIs_open(home2Data.getData().getList().get(j).getIs_open());
                                            itemData.setTips(home2Data.getData().getList().get(j).getTips());
                                            itemDatas.add(itemData);
                                        }
                                    }
                                    // Same is_show filtering as the type 2 block, but into
                                    // gv_select with a different item layout and adapter mode 2.
                                    gv_select.setAdapter(new MyUrlAdapter(getContext(), itemDatas, R.layout.gridview_item_2, 2));

                                } else if (model.getReturnData().get(i).getType() == 5) {
                                    // Visibility is set from the block flag before the image
                                    // loads, so is_show 0 keeps the view hidden whatever picture
                                    // arrives.
                                    if (model.getReturnData().get(i).getIs_show() == 1) {
                                        iv_bg_1.setVisibility(View.VISIBLE);
                                    } else {
                                        iv_bg_1.setVisibility(View.GONE);
                                    }
                                    JSONObject object = jsonArray.getJSONObject(i);
                                    home3Data = gson.fromJson(object.toString(), new TypeToken<Home3Data>() {
                                    }.getType());
                                    // Only the first picture is used. An empty list leaves
                                    // whatever image the view already had.
                                    if (!home3Data.getData().getList().isEmpty()) {
                                        Glide.with(getContext()).load(home3Data.getData().getList().get(0).getPic()).into(iv_bg_1);
                                    }
                                } else if (model.getReturnData().get(i).getType() == 6) {
                                    JSONObject object = jsonArray.getJSONObject(i);
                                    home5Data = gson.fromJson(object.toString(), new TypeToken<Home5Data>() {
                                    }.getType());
                                    // The click reads home5Data's URL at click time and opens it
                                    // in WebviewActivity.
                                    rl_zhicai.setOnClickListener(view -> {
                                        HomeFragment.this.startActivity(new Intent(getContext(), WebviewActivity.class).putExtra("url", home5Data.getUrl()));
                                    });
                                    if (mFragmentList1.size() > 0) {
                                        tab_zhicai.removeAllTabs();
                                        getFragmentManager().beginTransaction().remove(mFragmentList1.get(0));
                                        getFragmentManager().beginTransaction().remove(mFragmentList1.get(1));
                                    }

                                    // Fresh lists on every refresh. Page i and title i must
                                    // describe the same block, supplier first and task second,
                                    // because tab i shows fragment i.
                                    datasorder = new ArrayList<>();
                                    titlesorder = new ArrayList<>();

                                    datasorder.add(new HomeListFragment(home5Data.getData().getSupplier().getList()));
                                    datasorder.add(new HomeList1Fragment(home5Data.getData().getTask().getList()));
                                    titlesorder.add(home5Data.getData().getSupplier().getName());
                                    titlesorder.add(home5Data.getData().getTask().getName());

                                    if (mAdapter == null) {
                                        // First-time path: the adapter is created, and the tabs,
                                        // listener and pager are wired once.
                                        mAdapter = new DetailFragmentPagerAdapter(getChildFragmentManager(), datasorder, titlesorder);

                                        //第一次创建
                                        tab_zhicai.setTabsFromPagerAdapter(mAdapter);        //给Tabs设置适配器
                                        listener = new TabLayout.TabLayoutOnPageChangeListener(tab_zhicai);
                                        layout_zhicai.addOnPageChangeListener(listener);
                                        layout_zhicai.setAdapter(mAdapter);
                                        tab_zhicai.setupWithViewPager(layout_zhicai);
                                        // Tabs 0 and 1 exist here because the adapter holds
                                        // exactly two pages after setupWithViewPager.
                                        tab_zhicai.getTabAt(0).setCustomView(mAdapter.getTabView0());
                                        tab_zhicai.getTabAt(1).setCustomView(mAdapter.getTabView1());
                                        layout_zhicai.setCurrentItem(0);
                                    } else {
                                        // Update path: new data goes into the existing adapter,
                                        // the listener is replaced, the custom tab views are set
                                        // again and the pager returns to page 0.
                                        mAdapter.setData(datasorder, titlesorder);
                                        //在后面切换过程中
                                        layout_zhicai.removeOnPageChangeListener(listener);
                                        // The old listener is removed first, so only one listener
                                        // forwards page changes to the tabs.
                                        listener = new TabLayout.TabLayoutOnPageChangeListener(tab_zhicai);
                                        layout_zhicai.addOnPageChangeListener(listener);
                                        tab_zhicai.getTabAt(0).setCustomView(mAdapter.getTabView0());
                                        tab_zhicai.getTabAt(1).setCustomView(mAdapter.getTabView1());
                                        layout_zhicai.setCurrentItem(0);
                                        // Called after setData so the ViewPager reads the new
                                        // pages.
                                        mAdapter.notifyDataSetChanged();
                                    }

                                    tv_text01.setText(home5Data.getName());
                                    if (model.getReturnData().get(i).getIs_show() == 1) {
                                        rl_layout1.setVisibility(View.VISIBLE);
                                    } else {
                                        rl_layout1.setVisibility(View.GONE);
                                    }
                                } else if (model.getReturnData().get(i).getType() == 7) {
                                    if (model.getReturnData().get(i).getIs_show() == 1) {
                                        iv_bg_2.setVisibility(View.VISIBLE);
                                    } else {
                                        iv_bg_2.setVisibility(View.GONE);
                                    }
                                    JSONObject object = jsonArray.getJSONObject(i);
                                    // Parsed with the Home3Data type, the same shape used for the
                                    // type 5 block.
                                    home6Data = gson.fromJson(object.toString(), new TypeToken<Home3Data>() {
                                    }.getType());
                                    if (!home6Data.getData().getList().isEmpty()) {
                                        Glide.with(getContext()).load(home6Data.getData().getList().get(0).getPic()).into(iv_bg_2);
                                    }
                                } else if (model.getReturnData().get(i).getType() == 8) {
                                    JSONObject object = jsonArray.getJSONObject(i);
                                    home7Data = gson.fromJson(object.toString(), new TypeToken<Home7Data>() {
                                    }.getType());
                                    // Removes and commits away the previous order fragment and
                                    // resets the position. Example: list [A] at position 0 becomes
                                    // [] at -1, then B is added, giving [B], and the switch below
                                    // shows index 0.
                                    if (mCurrentPos4 != -1) {
                                        getFragmentManager().beginTransaction().remove(mFragmentList4.remove(mCurrentPos4)).commit();
                                        mCurrentPos4 = -1;
                                    }
                                    mFragmentList4.add(new HomeOrderFragment(home7Data, 0));
                                    tv_text04.setText(home7Data.getName());
                                    if (model.getReturnData().get(i).getIs_show() == 1) {
                                        rl_layout4.setVisibility(View.VISIBLE);
                                    } else {
                                        rl_layout4.setVisibility(View.GONE);
                                    }
                                    // Type 4 makes switchFragmentIndex track mCurrentPos4 and
                                    // place the fragment in the layout_zhiku container.
                                    switchFragmentIndex(0, mFragmentList4, R.id.layout_zhiku, 4);
                                }
                            }
                            // Reported as success even when no entry matched a known type.
                            refreshLayout_home.finishRefresh(true);
                        } else {
                            if (jsonObject.optInt("Code") == 400001) {
                                // For this Code, a dialog shows returnMsg. Confirming clears the
                                // stored token and project id, opens LoginActivity and calls
                                // exitSystem.
                                SM.showDialogWithAsk(mContext, jsonObject.optString("returnMsg"), "", "确定", new SM.DialogListener() {
                                    @Override
                                    public void callback() {
                                        // Cleared before LoginActivity starts, so the stored token
                                        // is already empty when it opens.
                                        SM.spSaveString(mContext, ApiAction.TOKEN, "");
                                        SM.spSaveString(mContext, ApiAction.PROJECTID, "");
                                        HomeFragment.this.startActivity(new Intent(mContext, LoginActivity.class));
                                        ActivityUtil.getInstance().exitSystem();
                                    }
                                }, false);
                            } else {
                                // Any other Code just shows returnMsg as a toast.
                                SM.toast(mContext, jsonObject.optString("returnMsg"));
                            }
                            refreshLayout_home.finishRefresh(false);
                        }
                    }
                });
    }

    /**
     * Builds one page view per banner item, loads its picture and opens its URL on click, then
     * hands the pages to svp. An empty list leaves svp unchanged.
     */
    public void initLunbo() {
        if (home1Data.getData().getList().size() > 0) {
            ArrayList<View> pagerViews = new ArrayList<>();
            //循环创建View并加入到集合中
            for (int i = 0; i < home1Data.getData().getList().size(); i++) {
                View view = SM.getView(getContext(), R.layout.view_pager_supaerview);
                ImageView iv = (ImageView) view.findViewById(R.id.img);
                // bg_meiyong shows until Glide has loaded the remote picture into iv.
                Glide.with(getContext()).load(home1Data.getData().getList().get(i).getPic()).apply(RequestOptions.placeholderOf(R.drawable.bg_meiyong)).into(iv);
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // A final local is captured per iteration, so each page's click opens its own
                // item.
                final Home1Data.DataBean.ListBean listBean = home1Data.getData().getList().get(i);
                iv.setOnClickListener(v -> {
                    // An empty URL means a click on that banner does nothing.
                    if (!listBean.getUrl().isEmpty()) {
                        ApiAction.intoWeb(getContext(), listBean.getIs_open(), listBean.getUrl());
                    }
                });
                pagerViews.add(view);
            }
            // SM.dip2px converts 5 dp to pixels for the current screen density before passing it
            // on.
            svp.setSuperViewPager(pagerViews, R.drawable.banner_hei, R.drawable.banner_hui, SM.dip2px(getContext(), 5.0F), 10000);
        }
    }


    @Override
    public int getLayoutId() {
        // Resource whose ids the BindView fields above refer to.
        return R.layout.fragment_home;
    }

    @Override
    public void onClick(View view) {

    }
}
