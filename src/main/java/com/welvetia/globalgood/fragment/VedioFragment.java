/*
 * Lists the current project's video streams in a grid and opens the chosen one in VedionActivity.
 * getData posts a signed parameter map. Its callback parses the reply into vedioData, fills the
 * grid and ends the pull-to-refresh as a success or a failure. The click listener reads vedioData
 * at tap time, so it uses the latest parsed response. getData runs once from initView and again on
 * each pull-to-refresh.
 */
package com.welvetia.globalgood.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.plus.Log4Trace;
import android.plus.SM;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;

import com.dou361.ijkplayer.widget.PlayerView;
import com.welvetia.globalgood.R;
import com.welvetia.globalgood.activity.VedionActivity;
import com.welvetia.globalgood.adapter.VedioAdapter;
import com.welvetia.globalgood.base.ApiAction;
import com.welvetia.globalgood.base.BaseFragment;
import com.welvetia.globalgood.http.ApiHttp;
import com.welvetia.globalgood.http.QSHttpCallback;
import com.welvetia.globalgood.model.VedioData;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.TreeMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.song.http.QSHttp;
import org.song.http.framework.ResponseParams;

public class VedioFragment extends BaseFragment {

    public static VedioFragment newInstance() {
        return new VedioFragment();
    }

    private PlayerView player;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout11;
    @BindView(R.id.gv_vedio)
    GridView gv_vedio;

    /**
     * Written by each response in getData and read by the grid's click listener.
     */
    VedioData vedioData;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vedio;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void initView(@NotNull View rootView, @Nullable Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        refreshLayout11.setPrimaryColors(getResources().getColor(R.color.colorPrimary));
        refreshLayout11.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData(getContext());
            }
        });
        getData(getContext());

    }

    @Override
    public void initData() {
        super.initData();

    }

    /**
     * mContext is captured by the callbacks below, so they use the context passed to the call that
     * started this request, not one fetched when the response arrives.
     */
    public void getData(Context mContext) {

        // A TreeMap keeps the parameters sorted by key. ApiHttp.getTimeAndMac adds its entries
        // before the stored token, app and project values go in.
        TreeMap<String, String> treeMap = new TreeMap<>();
        ApiHttp.getTimeAndMac(mContext, treeMap);
        treeMap.put("foshan_token", SM.spLoadString(mContext, ApiAction.TOKEN));
        treeMap.put("appID", SM.spLoadString(mContext, ApiAction.APPID));
        treeMap.put("appToken", SM.spLoadString(mContext, ApiAction.APPTOKEN));
        treeMap.put("projectId", SM.spLoadString(mContext, ApiAction.PROJECTID));
        // The signature is computed last, from every entry already in the map; a parameter put
        // after this line would be sent but not covered by it.
        treeMap.put("signature", ApiHttp.getSign(treeMap));

        QSHttp.post("https://service.example/UserApp/Source/getVedioList")
                .param(treeMap)
                .buildAndExecute(new QSHttpCallback() {
                    @Override
                    public void onComplete(ResponseParams params) throws JSONException {
                        // The response can arrive after the fragment is detached. Returning here
                        // avoids touching its views or starting activities from a fragment that is
                        // no longer added.
                        if (!isAdded()) return;
                        String value = params.string();
                        vedioData = SM.parseJsonToBean(value, VedioData.class);
                        Log4Trace.e(value);
                        // 200000 is the code treated as success. Any other code shows returnMsg as
                        // a toast and ends the refresh as failed.
                        if (vedioData.getCode() == 200000) {
                            gv_vedio.setAdapter(new VedioAdapter(mContext, vedioData.getReturnData().getList()));
                            gv_vedio.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // The RTMP address is preferred. An item whose rtmp is null or
                                    // empty opens with its rtsp address instead, and both branches
                                    // pass the item's name as the title.
                                    if (TextUtils.isEmpty(vedioData.getReturnData().getList().get(position).getRtmp()))
                                        startActivity(new Intent(mContext, VedionActivity.class)
                                                .putExtra("url", vedioData.getReturnData().getList().get(position).getRtsp())
                                                .putExtra("title", vedioData.getReturnData().getList().get(position).getName()));
                                    else startActivity(new Intent(mContext, VedionActivity.class)
                                            .putExtra("url", vedioData.getReturnData().getList().get(position).getRtmp())
                                            .putExtra("title", vedioData.getReturnData().getList().get(position).getName()));
                                }
                            });
                            refreshLayout11.finishRefresh(true);
                        } else {
                            SM.toast(mContext, vedioData.getReturnMsg());
                            Log4Trace.e(vedioData.getReturnMsg());
                            refreshLayout11.finishRefresh(false);
                        }

                    }
                });

    }
}
