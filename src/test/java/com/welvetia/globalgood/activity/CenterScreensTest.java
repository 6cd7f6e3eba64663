/*
 * Drives the signed-in user's "my" tab with Robolectric against the server that startServer
 * launches. Tapping the tab's header opens the settings centre, its manager link opens the
 * supplier centre, and its order and service grids open web pages. Every test starts with myTab,
 * which logs in, switches to the fourth tab and waits until the user's phone number is shown, so
 * the tab's server data is in place before any tap. Each opened page is checked through the url
 * extra of the next started WebviewActivity, and these are read in the same order as the taps.
 */
package com.welvetia.globalgood.activity;

import static com.welvetia.globalgood.ServerTestSupport.PHONE;
import static com.welvetia.globalgood.ServerTestSupport.await;
import static com.welvetia.globalgood.ServerTestSupport.login;
import static com.welvetia.globalgood.ServerTestSupport.next;
import static com.welvetia.globalgood.ServerTestSupport.nextIntent;
import static com.welvetia.globalgood.ServerTestSupport.startServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.welvetia.globalgood.R;
import com.welvetia.globalgood.adapter.MyUrlAdapter;
import com.welvetia.globalgood.fragment.MyFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import update.UpdateAppActivity;

/** The "my" tab's grids and the settings and supplier centres opened from it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CenterScreensTest {
    @BeforeClass
    public static void server() {
        // Runs once for the class, so all three tests talk to the same server.
        startServer();
    }

    /** Granted up front: each screen's permission request would otherwise queue its own started intent. */
    @Before
    public void granted() {
        // Runs before every test because Robolectric gives each test a fresh application, which
        // starts with no permissions granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE);
    }

    private static String text(Activity a, int id) {
        // Assumes the id belongs to a TextView; any other view type fails here with a
        // ClassCastException.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Logs in and shows the "my" tab; returns its view once it has loaded. */
    private static View myTab() throws Exception {
        MainActivity main = login();
        // The click only queues the tab switch; idling the main looper lets the fragment
        // transaction run before the fragments are searched.
        main.findViewById(R.id.tv_main_tab4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The first MyFragment found is used; the loop does not check whether it is the visible
        // one.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                TextView name = f.getView().findViewById(R.id.tv_name);
                // The phone number in tv_name shows that the user-centre reply has been applied,
                // so later taps act on loaded data.
                await(() -> PHONE.equals(name.getText().toString()));
                return f.getView();
            }
        }
        // Reached only when no MyFragment is attached, which means the tab switch did not take
        // place.
        throw new AssertionError("no my tab");
    }

    private static String nextUrl() throws InterruptedException {
        // Takes the next queued intent for WebviewActivity, so successive calls return the pages
        // in the order they were started.
        return nextIntent(WebviewActivity.class).getStringExtra("url");
    }

    @Test
    public void settingsListTasksAndNewerServerVersionOpensUpdateDialog() throws Exception {
        myTab().findViewById(R.id.rl_top).performClick();
        CenterSettingActivity settings = next(CenterSettingActivity.class);
        RecyclerView tasks = settings.findViewById(R.id.rv_task);
        // The task rows come from the server, so the test waits until exactly two row views are
        // laid out before reading them.
        await(() -> tasks.getChildCount() == 2);
        assertEquals("完善个人资料", ((TextView) tasks.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("奖励100积分", ((TextView) tasks.getChildAt(1).findViewById(R.id.tv_desc)).getText().toString());
        // The expected text holds three spaces after the full-width colon, so any change to that
        // label's spacing fails this check.
        assertEquals("积分：   1280", text(settings, R.id.tv_jifen));

        // Finishing with next(UpdateAppActivity.class) is the whole check that the server's
        // version counts as newer.
        settings.findViewById(R.id.rl_update).performClick();
        next(UpdateAppActivity.class);
    }

    @Test
    public void supplierCentreShowsFiguresAndGoodsRowsOpenGoodsUrls() throws Exception {
        myTab().findViewById(R.id.tv_guanli).performClick();
        CenterManagerActivity centre = next(CenterManagerActivity.class);
        await(() -> "在售 12".equals(text(centre, R.id.tv_goods_totla)));
        assertEquals("仓库 3", text(centre, R.id.tv_goods_num));
        assertEquals("金牌会员", text(centre, R.id.tv_11));
        assertEquals("GS20230001", text(centre, R.id.tv_13));
        assertEquals("销售订单", text(centre, R.id.tv_sell_order));

        // Each tap is checked straight away, so a tap that starts nothing, or starts something
        // else first, makes the following url check fail.
        centre.findViewById(R.id.rl_goods_total).performClick();
        assertEquals("http://app.example/h5/sup_goods_sale.html", nextUrl());
        centre.findViewById(R.id.rl_goods_num).performClick();
        assertEquals("http://app.example/h5/sup_goods_store.html", nextUrl());
        centre.findViewById(R.id.rl_buy_order).performClick();
        assertEquals("http://app.example/h5/sup_buy.html", nextUrl());
        // No fourth started activity may be left over, so the three rows together start exactly
        // three pages.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The order and service grids open the page of the cell tapped, past hidden server items. */
    @Test
    public void myTabGridCellAfterAHiddenItemOpensItsOwnUrl() throws Exception {
        View my = myTab();
        GridView order = my.findViewById(R.id.gv_order);
        GridView bottom = my.findViewById(R.id.gv_bottom);
        // Both grids receive MyUrlAdapter only after the user-centre data arrives, so the test
        // waits for both before counting cells.
        await(() -> order.getAdapter() instanceof MyUrlAdapter && bottom.getAdapter() instanceof MyUrlAdapter);

        // The asserted url ties position 1 to the second cell actually shown, not to the second
        // entry in the server's list.
        assertEquals(4, order.getCount());
        order.performItemClick(order.getChildAt(1), 1, 1);
        assertEquals("http://app.example/h5/order.html?s=2", nextUrl());
        assertEquals(4, bottom.getCount());
        bottom.performItemClick(bottom.getChildAt(1), 1, 1);
        assertEquals("http://app.example/h5/invoice.html", nextUrl());
    }
}
