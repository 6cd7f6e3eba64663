/*
 * Shows the list of projects the signed-in user can manage and lets them pick one, searching the
 * list as they type. Each load posts a signed request and rebuilds the list adapter from the
 * reply, and the same load runs on create, on pull-to-refresh and when the event bus posts
 * ApiAction.REFRESH_PROJECT. Picking a project saves its id, name, app id and token to
 * preferences, posts ApiAction.CHANGEPROJECT on the event bus and opens ZhiHuiIndexActivity. The
 * search box's watcher filters whichever adapter the newest load created.
 */
package com.welvetia.globalgood.activity;

import android.content.Intent;
import android.os.Bundle;
import android.plus.EB;
import android.plus.JumperUtils;
import android.plus.Log4Trace;
import android.plus.SM;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.welvetia.globalgood.R;
import com.welvetia.globalgood.adapter.ChoiceProjectAdapter;
import com.welvetia.globalgood.base.ApiAction;
import com.welvetia.globalgood.base.BaseActivity;
import com.welvetia.globalgood.http.ApiHttp;
import com.welvetia.globalgood.http.QSHttpCallback;
import com.welvetia.globalgood.model.ProjectListData;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;
import java.util.TreeMap;

import me.leefeng.promptlibrary.PromptDialog;

import org.json.JSONException;
import org.song.http.QSHttp;
import org.song.http.framework.HttpException;
import org.song.http.framework.ResponseParams;

public class ChangeProjectActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.et_search)
    EditText et_search;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    @BindView(R.id.rv_project_list)
    RecyclerView rv_project_list;

    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;

    private ChoiceProjectAdapter choiceProjectAdapter;
    private PromptDialog promptDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, and the bound views are used straight after it,
        // so they must exist by the time the base class finishes.
        setContentView(R.layout.activity_change_project);
        super.onCreate(savedInstanceState);

        iv_back.setOnClickListener(view -> finish());
        title.setText("项目列表");
        promptDialog = new PromptDialog(this);
        rv_project_list.setLayoutManager(new LinearLayoutManager(mContext));
        refreshLayout.setPrimaryColors(getResources().getColor(R.color.bg_EAEEF6));
        // A pull-to-refresh reruns the same load as the first one; each reply ends the refresh
        // animation as a success or a failure.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getProjectList();
            }
        });
        getProjectList();

        // Any other object posted on the event bus is ignored.
        openEventBus(new EventListener() {
            @Override
            public void callback(Object data) {
                if (data == ApiAction.REFRESH_PROJECT){
                    getProjectList();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_binding:
               JumperUtils.JumpTo(this, BindingAccountActivity.class);
                break;
        }
    }

    /**
     * Shows a loading dialog, posts a signed request and, on code 200000, swaps in a fresh adapter
     * for the returned list. Any other code leaves the current list and status view as they were.
     */
    public void getProjectList(){
        promptDialog.showLoading("加载中");
        // A TreeMap keeps the keys sorted, so the parameters reach the signer in a fixed order.
        TreeMap<String,String> mapparams = new TreeMap<>();
        ApiHttp.getTimeAndMac(mContext,mapparams);
        mapparams.put("token", SM.spLoadStringno(mContext, ApiAction.TOKEN));
        // The signature is added last because it is computed over every entry already in the map.
        mapparams.put("signature",ApiHttp.getSign(mapparams));

        QSHttp.post(ApiHttp.getProjectList)
                .param(mapparams)
                .buildAndExecute(new QSHttpCallback() {
                    @Override
                    public void onComplete(ResponseParams responseParams) throws JSONException {
                        promptDialog.dismiss();
                        String result = responseParams.string();
                        Log4Trace.e(result);
                        ProjectListData projectListData = SM.parseJsonToBean(result, ProjectListData.class);
                        // 200000 is the server's success code. Any other code shows the server's
                        // message and ends the refresh as failed.
                        if (projectListData.getCode() == 200000){
                            if (projectListData.getReturnData().getList().size() > 0){
                                multiple_status_view.showContent();
                            }else {
                                // An empty list is read as the user managing no project: a toast
                                // is shown and the status view switches to its empty page.
                                SM.toast(mContext,"您不是管理人员");
                                multiple_status_view.showEmpty();
                            }
                            // Checked before the new adapter is assigned, so it is true only on
                            // the first successful load.
                            boolean firstLoad = choiceProjectAdapter == null;
                            choiceProjectAdapter = new ChoiceProjectAdapter(projectListData.getReturnData().getList(),mContext);
                            rv_project_list.setAdapter(choiceProjectAdapter);
                            choiceProjectAdapter.notifyDataSetChanged();
                            choiceProjectAdapter.setOnItemClickListener(new ChoiceProjectAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(int position, List<ProjectListData.ReturnDataBean.ListBean> list) {
                                    // The four values are saved before the event is posted and the
                                    // next screen opens, so both can already read the new project
                                    // from preferences.
                                    SM.spSaveString(mContext,ApiAction.PROJECTID,list.get(position).getProject_id());
                                    SM.spSaveString(mContext,ApiAction.PROJECTNAME,list.get(position).getProject_name());
                                    SM.spSaveString(mContext,ApiAction.APPID,list.get(position).getApp_id());
                                    SM.spSaveString(mContext,ApiAction.APPTOKEN,list.get(position).getToken());
                                    EB.post(ApiAction.CHANGEPROJECT);

                                    startActivity(new Intent(mContext,ZhiHuiIndexActivity.class));
                                }
                            });
                            refreshLayout.finishRefresh(true);
                            // Added on the first load only; it filters the current adapter.
                            if (firstLoad) et_search.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                    choiceProjectAdapter.getFilter().filter(s.toString());
                                }

                                @Override
                                public void afterTextChanged(Editable s) {

                                }
                            });
                        }else {
                            SM.toast(mContext,projectListData.getReturnMsg());
                            Log4Trace.e(projectListData.getReturnMsg());
                            refreshLayout.finishRefresh(false);
                        }
                    }

                    @Override
                    public void onFailure(HttpException e) {
                        super.onFailure(e);
                        promptDialog.dismiss();
                        refreshLayout.finishRefresh(false);
                }
        });

    }
}
