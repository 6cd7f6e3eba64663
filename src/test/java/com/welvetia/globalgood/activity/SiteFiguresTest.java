package com.welvetia.globalgood.activity;

import static com.welvetia.globalgood.ServerTestSupport.await;
import static com.welvetia.globalgood.ServerTestSupport.login;
import static com.welvetia.globalgood.ServerTestSupport.next;
import static com.welvetia.globalgood.ServerTestSupport.startServer;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.TextView;

import com.welvetia.globalgood.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The chosen project's attendance (实名制) and dust (扬尘) figures as the server computes them from data.json (P001). */
@RunWith(RobolectricTestRunner.class)
public class SiteFiguresTest {
    private static String text(Activity root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void chosenProjectShowsItsWorkerAndDustFigures() throws Exception {
        startServer();
        login();
        ChangeProjectActivity projects = Robolectric.buildActivity(ChangeProjectActivity.class).setup().get();
        RecyclerView list = projects.findViewById(R.id.rv_project_list);
        await(() -> list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.tv_name).performClick();
        ((GridView) next(ZhiHuiIndexActivity.class).findViewById(R.id.gv_home)).performItemClick(null, 0, 0);
        ZhiHuiActivity site = next(ZhiHuiActivity.class);

        await(() -> "滨江花园二期".equals(text(site, R.id.tv_project_name)));
        assertEquals("6", text(site, R.id.tv_911));
        assertEquals("7", text(site, R.id.tv_811));
        assertEquals("4", text(site, R.id.tv_711));
        assertEquals("4", text(site, R.id.tv_611));
        assertEquals("共计8人", text(site, R.id.tv_num));

        ((TabLayout) site.findViewById(R.id.tab_zhi_hui)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> "38μg/m³".equals(text(site, R.id.text_1)));
        assertEquals("66μg/m³", text(site, R.id.text_2));
        assertEquals("90.2μg/m³", text(site, R.id.text_3));
        assertEquals("37.0μg/m³", text(site, R.id.tv_921));
        assertEquals("65.3μg/m³", text(site, R.id.tv_922));
        assertEquals("89.2μg/m³", text(site, R.id.tv_923));
        assertEquals("48.5μg/m³", text(site, R.id.tv_931));
        assertEquals("85.5μg/m³", text(site, R.id.tv_932));
        assertEquals("115.2μg/m³", text(site, R.id.tv_933));
    }
}
