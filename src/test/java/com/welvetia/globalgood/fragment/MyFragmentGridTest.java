package com.welvetia.globalgood.fragment;

import static com.welvetia.globalgood.ServerTestSupport.await;
import static com.welvetia.globalgood.ServerTestSupport.login;
import static com.welvetia.globalgood.ServerTestSupport.startServer;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.GridView;

import com.welvetia.globalgood.R;
import com.welvetia.globalgood.activity.MainActivity;
import com.welvetia.globalgood.activity.WebviewActivity;
import com.welvetia.globalgood.adapter.MyUrlAdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The 我的 tab's order and service grids open the page of the cell tapped, past hidden server items. */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentGridTest {

    @BeforeClass
    public static void server() {
        startServer();
    }

    private static String opened(GridView grid, int position) {
        grid.performItemClick(grid.getChildAt(position), position, position);
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());
        return page.getStringExtra("url");
    }

    @Test
    public void cellAfterAHiddenItemOpensItsOwnUrl() throws Exception {
        MainActivity main = login();
        main.findViewById(R.id.tv_main_tab4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment my = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) my = f;
        }
        GridView order = my.getView().findViewById(R.id.gv_order);
        GridView bottom = my.getView().findViewById(R.id.gv_bottom);
        await(() -> order.getAdapter() instanceof MyUrlAdapter && bottom.getAdapter() instanceof MyUrlAdapter);

        assertEquals(4, order.getCount());
        assertEquals("http://app.example/h5/order.html?s=2", opened(order, 1));
        assertEquals(4, bottom.getCount());
        assertEquals("http://app.example/h5/invoice.html", opened(bottom, 1));
    }
}
