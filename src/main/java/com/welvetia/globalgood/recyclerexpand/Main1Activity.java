/*
 * Shows a list of companies, each a collapsible group of video entries, whose group header can
 * stay pinned at the top. Loading takes two chained asynchronous GET requests, each carrying a
 * token read with SM.spLoadString. The first returns a JSON envelope whose error code decides
 * between three outcomes: fetch the data path it names, open a login web page, or toast the
 * server's message. The second request parses a JSON array of VedioListData into groups. The
 * adapter is attached in initData before any data exists and is refilled on the UI thread once the
 * second response is parsed, so the list stays blank until both calls succeed.
 */
package com.welvetia.globalgood.recyclerexpand;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.plus.Log4Trace;
import android.plus.SM;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;

import com.welvetia.globalgood.R;
import com.welvetia.globalgood.activity.WebviewActivity;
import com.welvetia.globalgood.model.VedioListData;
import com.welvetia.globalgood.recyclerexpand.expand.ExpandGroupItemEntity;
import com.welvetia.globalgood.utils.ApiSite;
import com.welvetia.globalgood.view.pinnedheader.PinnedHeaderItemDecoration;
import com.welvetia.globalgood.view.pinnedheader.PinnedHeaderRecyclerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class Main1Activity extends AppCompatActivity {


    private PinnedHeaderRecyclerView mRecyclerView;

    private LinearLayoutManager mLayoutManager;
    private PatrolGroupAdapter mAdapter;

    private Context mContext;

    private ImageView ivBack;

    /**
     * Groups built from the second response. The field is null until that response is parsed, and
     * each parse replaces it with a new list built on an OkHttp callback thread.
     */
    private List<ExpandGroupItemEntity<String, PatrolItem>> dataList;
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main1);

        mContext = this;

        // The order matters. initEvent registers a listener on mRecyclerView, which only initView
        // assigns, and initData assigns mAdapter, which the pinned header listener and onResume
        // both dereference.
        initView();
        initEvent();
        initData();
    }

    private void initView() {
        mRecyclerView = (PinnedHeaderRecyclerView) findViewById(R.id.recycler_order_list);
        mLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.addItemDecoration(new PinnedHeaderItemDecoration());

        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivBack.setOnClickListener(v -> finish());
    }

    private void initEvent() {
        // Clicking the pinned header toggles the group at that adapter position, then scrolls that
        // group's title to the very top with zero offset, so the toggled group is shown from its
        // header.
        mRecyclerView.setOnPinnedHeaderClickListener(new PinnedHeaderRecyclerView.OnPinnedHeaderClickListener() {
            @Override
            public void onPinnedHeaderClick(int adapterPosition) {
                //更新二级列表状态
                mAdapter.switchExpand(adapterPosition);

                mLayoutManager.scrollToPositionWithOffset(adapterPosition, 0);

            }
        });
    }


    private void initData() {
        // 生成展开列表数据

        mAdapter = new PatrolGroupAdapter(this);
        // dataList is still unset at this point; the real groups reach the adapter later, through
        // the callback in obtainViewListData.
        mAdapter.setData(dataList);
        mRecyclerView.setAdapter(mAdapter);
        obtainViewListJsonUrl();
    }

    /**
     * First of the two requests; it fetches a JSON envelope and branches on its "error" string.
     * OkHttp runs these callbacks off the main thread, which is why every toast is posted with
     * runOnUiThread.
     */
    private void obtainViewListJsonUrl() {

        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url("https://videos.example/api_ajax/app.php?data=allproject_data")
                .addHeader("token", SM.spLoadString(mContext, "token"))
                .get()
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log4Trace.show(e.toString());
                runOnUiThread(() -> SM.toast(mContext, "网络请求失败，请检查网络后重试"));

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject object = new JSONObject(response.body().string());
                    // "0" means data.url holds a path to the full list, and that path is fetched
                    // next. For example, a data.url of "/list.json" leads to a request for the
                    // same host followed by "/list.json".
                    if (object.getString("error").equals("0")) {
                        String url = object.getJSONObject("data").getString("url");
                        obtainViewListData(url);
                    } else if (object.getString("error").equals("9999")) {
                        startActivity(new Intent(Main1Activity.this, WebviewActivity.class)
                                .putExtra("url", ApiSite.Companion.getURL_ROOT() + "login"));
                    } else {
                        String msg = object.getString("msg");
                        runOnUiThread(() -> SM.toast(mContext, msg));
                    }
                } catch (Exception e) {
                    Log4Trace.show(e.toString());
                    runOnUiThread(() -> SM.toast(mContext, "数据解析出错，请稍后重试"));
                }
            }
        });
    }

    /**
     * Second request; the given path is appended to the same host. The value returned is whatever
     * dataList holds when the call is enqueued, not the parsed result, which reaches the adapter
     * through runOnUiThread instead.
     */
    private List<ExpandGroupItemEntity<String, PatrolItem>> obtainViewListData(String url) {
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url("https://videos.example" + url)
                .addHeader("token", SM.spLoadString(mContext, "token"))
                .get()
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log4Trace.show(e.toString());
                runOnUiThread(() -> SM.toast(mContext, "网络请求失败，请检查网络后重试"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    Gson gson = new Gson();
                    // The TypeToken is needed because a plain ArrayList.class would lose the
                    // element type to erasure and Gson would not build VedioListData objects.
                    ArrayList<VedioListData> list = gson.fromJson(response.body().string(), new TypeToken<ArrayList<VedioListData>>() {
                    }.getType());

                    dataList = new ArrayList<>();

                    ExpandGroupItemEntity<String, PatrolItem> item;

                    Log4Trace.e(list.size() + "大小");
                    // Both size checks guard the debug log, so an empty array or an empty first
                    // group does not throw.
                    if (list.size() > 0 && list.get(0).getData().size() > 0) Log4Trace.e(list.get(0).getData().get(0).getTitle());

                    // Each VedioListData becomes one collapsed group named by its company_name.
                    // Each entry in its data list is copied into a PatrolItem with only title,
                    // final_id, url and jpg set. For example, two companies with 3 and 0 entries
                    // give two groups with child lists of size 3 and 0.
                    for (int i = 0; i < list.size(); i++) {
                        // 设置第一层级数据
                        item = new ExpandGroupItemEntity<>();
                        item.setExpand(false);
                        item.setParent(list.get(i).getCompany_name());
                        List<PatrolItem> childList = new ArrayList<>();
                        PatrolItem child;
                        for (int j = 0; j < list.get(i).getData().size(); j++) {

                            // 设置第二层级数据
                            child = new PatrolItem();
                            child.setTitle(list.get(i).getData().get(j).getTitle());
                            child.setFinal_id(list.get(i).getData().get(j).getFinal_id());
                            child.setUrl(list.get(i).getData().get(j).getUrl());
                            child.setJpg(list.get(i).getData().get(j).getJpg());
                            childList.add(child);

                        }
                        item.setChildList(childList);
                        dataList.add(item);
                    }

                    // Only a 2xx status pushes the rebuilt groups to the adapter; for other
                    // statuses the list is built but not shown. The adapter must be touched on the
                    // UI thread, hence the Runnable.
                    if (response.isSuccessful()){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mAdapter.setData(dataList);
                                mRecyclerView.setAdapter(mAdapter);
                                mAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                } catch (Exception e) {
                    Log4Trace.show(e.toString());
                    runOnUiThread(() -> SM.toast(mContext, "数据解析出错，请稍后重试"));
                }
            }
        });

        return dataList;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes every row when the screen returns, for example from VedioActivity. mAdapter is
        // already set by then, because onCreate runs initData before the first onResume.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
