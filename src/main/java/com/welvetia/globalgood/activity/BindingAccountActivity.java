/*
 * Shows a pull-to-refresh list of accounts loaded from the server, and opens a dialog for binding
 * an account. onCreate wires up the views and then loads the list. The list is loaded again on a
 * pull gesture and on a REFRESH_ACCOUNT event from the event bus, and each path calls
 * getAccountList. That method builds signed request parameters and posts them. When the response
 * code is 200000 it installs a fresh adapter; otherwise it shows the server message and ends the
 * refresh as failed.
 */
package com.welvetia.globalgood.activity;

import android.os.Bundle;
import android.plus.Log4Trace;
import android.plus.SM;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.welvetia.globalgood.R;
import com.welvetia.globalgood.adapter.ChoiceAccountAdapter;
import com.welvetia.globalgood.base.ApiAction;
import com.welvetia.globalgood.base.BaseActivity;
import com.welvetia.globalgood.http.ApiHttp;
import com.welvetia.globalgood.http.QSHttpCallback;
import com.welvetia.globalgood.model.AccountListData;
import com.welvetia.globalgood.view.AddAccountDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.TreeMap;

import org.json.JSONException;
import org.song.http.QSHttp;
import org.song.http.framework.ResponseParams;

public class BindingAccountActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Annotated fields are filled from the layout by the generated
     * BindingAccountActivity_ViewBinding, so their names and types must match it.
     */
    @BindView(R.id.rv_accoung_list)
    RecyclerView rv_accoung_list;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.refreshLayout_bind)
    RefreshLayout refreshLayout_bind;

    private ChoiceAccountAdapter choiceAccountAdapter;
    private AddAccountDialog addAccountDialog;
    @Override
    protected void onCreate(Bundle bundle) {
        // The content view is set before super.onCreate, and the view fields used just below must
        // already be populated when super returns.
        setContentView(R.layout.activity_binding_account);
        super.onCreate(bundle);
        iv_back.setOnClickListener( v-> finish());
        title.setText("账号列表");
        refreshLayout_bind.setPrimaryColors(getResources().getColor(R.color.bg_EAEEF6));
        refreshLayout_bind.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                getAccountList();
            }
        });
        rv_accoung_list.setLayoutManager(new LinearLayoutManager(mContext));
        getAccountList();
        // The bus listener reloads only when the posted object is the same reference as
        // ApiAction.REFRESH_ACCOUNT; every other event is ignored.
        openEventBus(new BaseActivity.EventListener() {
            @Override
            public void callback(Object data) {
                if(data == ApiAction.REFRESH_ACCOUNT){
                    getAccountList();
                }
            }
        });
    }

    public void getAccountList(){
        // A TreeMap keeps the keys in sorted order, so the signature always sees the entries in
        // the same order, whatever order they were added in.
        TreeMap<String, String> params = new TreeMap<>();
        // Fills params in place before the token is added.
        ApiHttp.getTimeAndMac(mContext,params);
        params.put("token",SM.spLoadStringno(mContext,ApiAction.TOKEN));
        // The signature is computed from the entries present at this call, so it must stay the
        // last entry added; a parameter put after it would not be covered.
        params.put("signature", ApiHttp.getSign(params));
        QSHttp.post(ApiHttp.getAccountList).param(params)
                .buildAndExecute(new QSHttpCallback() {
                    @Override
                    public void onComplete(ResponseParams params) throws JSONException {
                        String s = params.string();
                        Log4Trace.e(s);
                        AccountListData accountListData = SM.parseJsonToBean(s, AccountListData.class);
                        // Only code 200000 counts as success. Any other code shows returnMsg as a
                        // toast and calls finishRefresh(false).
                        if(accountListData.getCode() == 200000){
                            // Each successful load builds a new adapter and replaces the previous
                            // one, instead of updating the old list.
                            choiceAccountAdapter = new ChoiceAccountAdapter(accountListData.getReturnData().getUserList(),mContext);
                            rv_accoung_list.setAdapter(choiceAccountAdapter);
                            choiceAccountAdapter.notifyDataSetChanged();
                            choiceAccountAdapter.setOnItemClickListener(new ChoiceAccountAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                }
                            });
                            // Ends the refresh indicator as successful. The initial load from
                            // onCreate also reaches this call, even when no pull gesture is in
                            // progress.
                            refreshLayout_bind.finishRefresh(true);
                        }else {
                            SM.toast(mContext,accountListData.getReturnMsg());
                            Log4Trace.e(accountListData.getReturnMsg());
                            refreshLayout_bind.finishRefresh(false);
                        }

                    }
                });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_binding){
            // A new dialog is built on every click and replaces the one held in addAccountDialog.
            // Its button only shows a short toast.
            addAccountDialog = new AddAccountDialog.Builder(this,new AddAccountDialog.Builder.PriorityListener() {
                @Override
                public void setActivityText(String string) {

                }
            }).setMessage("请输入智慧工地账号密码进行绑定")
                    .setButton("绑定", v -> Toast.makeText(BindingAccountActivity.this, "OK Clicked.", Toast.LENGTH_SHORT).show())
                    .create();
            addAccountDialog.show();
        }
    }
}
