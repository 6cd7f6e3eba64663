package com.welvetia.globalgood.activity;

import static com.welvetia.globalgood.ServerTestSupport.PHONE;
import static com.welvetia.globalgood.ServerTestSupport.await;
import static com.welvetia.globalgood.ServerTestSupport.login;
import static com.welvetia.globalgood.ServerTestSupport.next;
import static com.welvetia.globalgood.ServerTestSupport.startServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.welvetia.globalgood.R;
import com.welvetia.globalgood.fragment.MyFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import update.UpdateAppActivity;

/** The settings and supplier centres, opened from the "my" tab, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CenterScreensTest {
    @BeforeClass
    public static void server() {
        startServer();
    }

    /** Granted up front: each screen's permission request would otherwise queue its own started intent. */
    @Before
    public void granted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Logs in, shows the "my" tab once it has loaded and taps the given view on it. */
    private static void tapOnMyTab(int id) throws Exception {
        MainActivity main = login();
        main.findViewById(R.id.tv_main_tab4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                TextView name = f.getView().findViewById(R.id.tv_name);
                await(() -> PHONE.equals(name.getText().toString()));
                f.getView().findViewById(id).performClick();
            }
        }
    }

    private static String nextUrl() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("url");
    }

    @Test
    public void settingsListTasksAndNewerServerVersionOpensUpdateDialog() throws Exception {
        tapOnMyTab(R.id.rl_top);
        CenterSettingActivity settings = next(CenterSettingActivity.class);
        RecyclerView tasks = settings.findViewById(R.id.rv_task);
        await(() -> tasks.getChildCount() == 2);
        assertEquals("完善个人资料", ((TextView) tasks.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("奖励100积分", ((TextView) tasks.getChildAt(1).findViewById(R.id.tv_desc)).getText().toString());
        assertEquals("积分：   1280", text(settings, R.id.tv_jifen));

        settings.findViewById(R.id.rl_update).performClick();
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        next(UpdateAppActivity.class);
    }

    @Test
    public void supplierCentreShowsFiguresAndGoodsRowsOpenGoodsUrls() throws Exception {
        tapOnMyTab(R.id.tv_guanli);
        CenterManagerActivity centre = next(CenterManagerActivity.class);
        await(() -> "在售 12".equals(text(centre, R.id.tv_goods_totla)));
        assertEquals("仓库 3", text(centre, R.id.tv_goods_num));
        assertEquals("金牌会员", text(centre, R.id.tv_11));
        assertEquals("GS20230001", text(centre, R.id.tv_13));
        assertEquals("销售订单", text(centre, R.id.tv_sell_order));

        centre.findViewById(R.id.rl_goods_total).performClick();
        assertEquals("http://app.example/h5/sup_goods_sale.html", nextUrl());
        centre.findViewById(R.id.rl_goods_num).performClick();
        assertEquals("http://app.example/h5/sup_goods_store.html", nextUrl());
        centre.findViewById(R.id.rl_buy_order).performClick();
        assertEquals("http://app.example/h5/sup_buy.html", nextUrl());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
