/*
 * A tab tap is matched to its index, and switchTab hides the shown fragment, adds the chosen one
 * if needed, shows it and moves the selected state. initData posts a signed request and saves the
 * two web-tab urls to preferences. Between register in onCreate and unregister in onDestroy,
 * EventBus markers show and dismiss the loading dialog.
 */
package com.welvetia.globalgood.activity;

import android.os.Bundle;
import android.plus.LoadingDialog;
import android.plus.Log4Trace;
import android.plus.SM;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.welvetia.globalgood.R;
import com.welvetia.globalgood.base.ApiAction;
import com.welvetia.globalgood.base.BaseFragmentActivity;
import com.welvetia.globalgood.fragment.HomeFragment;
import com.welvetia.globalgood.fragment.MyFragment;
import com.welvetia.globalgood.fragment.ThreeFragment;
import com.welvetia.globalgood.fragment.Two1Fragment;
import com.welvetia.globalgood.fragment.TwoFragment;
import com.welvetia.globalgood.http.ApiHttp;
import com.welvetia.globalgood.http.QSHttpCallback;

import de.greenrobot.event.EventBus;

import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.song.http.QSHttp;
import org.song.http.framework.ResponseParams;

/**
 * Main screen: a bottom bar over the five tab fragments, each added the first time its tab is chosen
 * and then only shown or hidden. footerTab supplies the urls of the two web tabs.
 */
public class MainActivity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * tabs[i] and fragments[i] belong together; both hold five entries.
     */
    private TextView[] tabs;
    private Fragment[] fragments;
    /**
     * -1 means nothing is shown yet, so the first switchTab hides nothing.
     */
    private int mCurrentPos = -1;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
        tabs = new TextView[]{(TextView) findViewById(R.id.tv_main_tab0), (TextView) findViewById(R.id.tv_main_tab1),
                (TextView) findViewById(R.id.tv_main_tab2), (TextView) findViewById(R.id.tv_main_tab3),
                (TextView) findViewById(R.id.tv_main_tab4)};
        fragments = new Fragment[]{HomeFragment.newInstance(), TwoFragment.newInstance(), Two1Fragment.newInstance(),
                ThreeFragment.newInstance(), MyFragment.newInstance()};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        loadingDialog = new LoadingDialog(this);
        switchTab(0);
    }

    @Override
    public void initData() {
        footerTab();
    }

    @Override
    public void onClick(View v) {
        // Matches the clicked view by identity against the five tabs.
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == v) {
                switchTab(i);
            }
        }
    }

    private void switchTab(int position) {
        // Tapping the current tab again does nothing.
        if (position == mCurrentPos) {
            return;
        }
        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        if (mCurrentPos != -1) {
            trans.hide(fragments[mCurrentPos]);
            tabs[mCurrentPos].setSelected(false);
        }
        // Added only once, so a fragment's views and state survive being hidden.
        if (!fragments[position].isAdded()) {
            trans.add(R.id.fl_main_content, fragments[position]);
        }
        // commit is asynchronous; the fragment appears when the main thread runs the transaction.
        trans.show(fragments[position]).commit();
        tabs[position].setSelected(true);
        mCurrentPos = position;
    }

    /**
     * Stores the urls of the two web tabs; a tab created before the answer arrives loads an empty url.
     */
    private void footerTab() {
        // TreeMap keeps parameters sorted by key; the signature is computed from the map once
        // time, mac and token are in it, and is added last.
        TreeMap<String, String> map = new TreeMap<>();
        ApiHttp.getTimeAndMac(this, map);
        map.put("token", SM.spLoadString(this, ApiAction.TOKEN));
        map.put("signature", ApiHttp.getSign(map));
        QSHttp.post(ApiHttp.footerTab)
                .param(map)
                .buildAndExecute(new QSHttpCallback() {
                    @Override
                    public void onComplete(ResponseParams params) throws JSONException {
                        JSONObject jsonObject = new JSONObject(params.string());
                        // 200000 marks success; any other Code is logged as the code followed by
                        // returnMsg, and previously saved urls stay.
                        if (jsonObject.optInt("Code") == 200000) {
                            JSONObject returnData = jsonObject.getJSONObject("returnData");
                            // optString saves "" when returnData lacks the key.
                            SM.spSaveString(MainActivity.this, ApiAction.TWO, returnData.optString(ApiAction.TWO));
                            SM.spSaveString(MainActivity.this, ApiAction.THREE, returnData.optString(ApiAction.THREE));
                        } else {
                            Log4Trace.e(jsonObject.optInt("Code") + jsonObject.optString("returnMsg"));
                        }
                    }
                });
    }

    /**
     * MyFragment wraps its request in OPEN_DIALOG and CLOSE_DIALOG; LoadingDialog counts the pairs.
     */
    public void onEventMainThread(Object event) {
        // Receives every posted event, but only the two ApiAction markers, compared by reference,
        // act; the onEventMainThread name makes EventBus deliver on the main thread, which the
        // dialog needs.
        if (event == ApiAction.OPEN_DIALOG) {
            loadingDialog.show();
        } else if (event == ApiAction.CLOSE_DIALOG) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate so the bus stops holding and calling this finished
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
