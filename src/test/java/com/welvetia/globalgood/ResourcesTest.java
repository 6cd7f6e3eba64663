/*
 * Smoke tests for the app's resources, run with the application context wrapped in AppTheme so
 * themed attributes resolve. One test inflates every file in the layout source folder and collects
 * the failures, so a single run reports each broken layout. Another inflates each screen's layout
 * and binds its ButterKnife fields to it, then checks that a few ids inflate to custom view
 * classes. The last decodes a set of drawables as bitmaps and shows three dialogs from a themed
 * activity.
 */
package com.welvetia.globalgood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.plus.SuperViewPager1;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.welvetia.globalgood.activity.*;
import com.welvetia.globalgood.fragment.*;
import com.welvetia.globalgood.view.AddAccountDialog;
import com.welvetia.globalgood.view.DragImgDialog;
import com.welvetia.globalgood.view.LevelView;
import com.welvetia.globalgood.view.ShareDialog;
import com.welvetia.globalgood.view.pinnedheader.PinnedHeaderRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/** Every layout inflates in the app theme, every binding finds its views, every dialog builds. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Context ctx = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    private View inflate(int layout) {
        // A FrameLayout parent with attachToRoot false lets the root's XML layout params be built
        // without adding the view anywhere.
        return LayoutInflater.from(ctx).inflate(layout, new FrameLayout(ctx), false);
    }

    @Test
    public void everyLayoutInflates() {
        List<String> broken = new ArrayList<>();
        // The path is relative to the working directory. File.list returns null when that folder
        // is missing, and the loop then throws.
        for (String file : new File("src/main/res/layout").list()) {
            // For example, activity_login.xml becomes activity_login, which is looked up by name
            // as a layout id.
            String name = file.replace(".xml", "");
            try {
                inflate(ctx.getResources().getIdentifier(name, "layout", ctx.getPackageName()));
            } catch (RuntimeException e) {
                broken.add(name + ": " + e);
            }
        }
        // Comparing with an empty list makes a failure print every collected entry.
        assertEquals(new ArrayList<String>(), broken);
    }

    @Test
    public void screensFindTheirViews() {
        // Each row pairs a layout with a fresh, never-started instance used only as the binding
        // target; several fragments share one layout.
        Object[][] screens = {
                {R.layout.activity_login, new LoginActivity()},
                {R.layout.activity_binding_account, new BindingAccountActivity()},
                {R.layout.activity_change_project, new ChangeProjectActivity()},
                {R.layout.activity_center_manager, new CenterManagerActivity()},
                {R.layout.activity_center_setting, new CenterSettingActivity()},
                {R.layout.activity_zhi_hui_index, new ZhiHuiIndexActivity()},
                {R.layout.activity_face, new FaceActivity()},
                {R.layout.fragment_home, new HomeFragment()},
                {R.layout.fragment_home_list, new HomeListFragment(null)},
                {R.layout.fragment_home_list, new HomeList1Fragment(null)},
                {R.layout.fragment_home_list, new HomeList2Fragment(null)},
                {R.layout.fragment_home_lzhiku, new HomeOrderFragment(null, 0)},
                {R.layout.fragment_home_lzhiku, new HomeZhikuFragment(null, 0)},
                {R.layout.fragment_home_gongdi, new HomeGongdiFragment(null)},
                {R.layout.fragment_shimingzhi, new ShimingzhiFragment()},
                {R.layout.fragment_yangchne, new YangchenFragment()},
                {R.layout.fragment_vedio, new VedioFragment()},
                {R.layout.fragment_two, new TwoFragment()},
                {R.layout.fragment_my_new, new MyFragment()},
                {R.layout.fragment_three, new ThreeFragment()},
                {R.layout.fragment_three, new Two1Fragment()},
        };
        for (Object[] s : screens) {
            // ButterKnife throws when a required bound id is missing from the layout, so reaching
            // the end means every binding resolved.
            ButterKnife.bind(s[1], inflate((Integer) s[0]));
        }
        assertTrue(inflate(R.layout.fragment_three).findViewById(R.id.webview) instanceof WebView);
        assertTrue(inflate(R.layout.fragment_home).findViewById(R.id.svp) instanceof SuperViewPager1);
        assertTrue(inflate(R.layout.activity_level).findViewById(R.id.gv_hv) instanceof LevelView);
        assertTrue(inflate(R.layout.activity_main1).findViewById(R.id.recycler_order_list) instanceof PinnedHeaderRecyclerView);
    }

    @Test
    public void dialogsBuildAndDecodedArtIsBitmaps() {
        int[] bitmaps = {R.drawable.drag_cover1, R.drawable.drag_cover2, R.drawable.drag_cover3,
                R.drawable.drag_block1, R.drawable.drag_block2, R.drawable.drag_block3,
                R.drawable.drag_cover_c1, R.drawable.drag_cover_c2, R.drawable.drag_cover_c3,
                R.drawable.bg_meiyong, R.drawable.min_logo, R.drawable.location_small};
        for (int id : bitmaps) {
            // decodeResource returns null for a resource it cannot decode as a bitmap.
            assertNotNull(BitmapFactory.decodeResource(ctx.getResources(), id));
        }
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        // The theme is set before the dialogs are built so they inflate against AppTheme.
        act.setTheme(R.style.AppTheme);
        Dialog[] dialogs = {
                new AddAccountDialog.Builder(act, s -> { }).setIcon(R.drawable.min_logo).setMessage("m").setButton("OK", v -> { }).create(),
                new DragImgDialog.Builder(act, s -> { }).setIcon(R.drawable.min_logo).setButton("OK", v -> { }).create(),
                new ShareDialog(act),
        };
        for (Dialog d : dialogs) {
            // Showing each dialog makes it build its content, so view or theme errors surface
            // here.
            d.show();
            assertTrue(d.isShowing());
        }
    }
}
