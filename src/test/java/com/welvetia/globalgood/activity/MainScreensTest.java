/*
 * Drives the screens reached after login with Robolectric: the five main tabs, the home banner and
 * order ticker, web pages opened through the JavaScript bridge, a re-created main screen, and the
 * site screens with their three tabs and figures. Tabs are switched by clicking their labels and
 * idling the main looper. visible() then confirms that exactly one fragment of the tab set is
 * shown. loadedKeepingItsOrigin asks each web view's client about one same-origin url and one
 * foreign url, and consumes the browser intent the foreign one starts. Most data comes from the
 * server, so the tests await a text before asserting on figures.
 */
package com.welvetia.globalgood.activity;

import static com.welvetia.globalgood.ServerTestSupport.PHONE;
import static com.welvetia.globalgood.ServerTestSupport.await;
import static com.welvetia.globalgood.ServerTestSupport.login;
import static com.welvetia.globalgood.ServerTestSupport.next;
import static com.welvetia.globalgood.ServerTestSupport.startServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.plus.LoadingDialog;
import android.plus.SM;
import android.plus.SuperViewPager1;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.GridView;
import android.widget.TextView;

import com.daldenor.shidexianapp.utils.js.JSComment;
import com.welvetia.globalgood.R;
import com.welvetia.globalgood.base.ApiAction;
import com.welvetia.globalgood.fragment.HomeFragment;
import com.welvetia.globalgood.fragment.HomeOrderFragment;
import com.welvetia.globalgood.fragment.MyFragment;
import com.welvetia.globalgood.fragment.ShimingzhiFragment;
import com.welvetia.globalgood.fragment.ThreeFragment;
import com.welvetia.globalgood.fragment.Two1Fragment;
import com.welvetia.globalgood.fragment.TwoFragment;
import com.welvetia.globalgood.fragment.VedioFragment;
import com.welvetia.globalgood.fragment.YangchenFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The screens after login, driven from the login screen against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {
    /**
     * visible() counts only these classes, so other fragments on the main screen, such as
     * HomeOrderFragment, are not taken for tabs.
     */
    private static final List<Class<?>> MAIN_TABS = Arrays.asList(HomeFragment.class, TwoFragment.class,
            Two1Fragment.class, ThreeFragment.class, MyFragment.class);
    /**
     * Listed in tab and grid order: index i is the fragment that site grid item i and tab position
     * i should show.
     */
    private static final List<Class<?>> SITE_TABS = Arrays.asList(ShimingzhiFragment.class, YangchenFragment.class,
            VedioFragment.class);

    @BeforeClass
    public static void server() {
        startServer();
    }

    /** Fragments of the given tab classes that are visible: exactly one is expected. */
    private static List<Class<?>> visible(FragmentActivity activity, List<Class<?>> tabs) {
        // Duplicates are kept, so two shown copies of one tab fail the single-element comparison
        // made by callers.
        List<Class<?>> shown = new ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (tabs.contains(f.getClass()) && f.isVisible()) shown.add(f.getClass());
        }
        return shown;
    }

    /**
     * Matches the exact class, so a subclass of the requested type is not returned.
     */
    private static <T extends Fragment> T tab(MainActivity main, int tabId, Class<T> type) {
        main.findViewById(tabId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Fails unless the requested tab is the only visible main tab after the switch.
        assertEquals(Arrays.asList(type), visible(main, MAIN_TABS));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getClass() == type) return type.cast(f);
        }
        // Thrown when the tab's fragment is not attached at all.
        throw new AssertionError(type);
    }

    private static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void siteTab(ZhiHuiActivity site, int position) {
        ((TabLayout) site.findViewById(R.id.tab_zhi_hui)).getTabAt(position).select();
        // Selecting a tab only queues the fragment swap; idling runs it before the caller checks
        // visibility.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A page of the loaded url's origin stays in the bridged web view; another site opens in the browser. */
    private static String loadedKeepingItsOrigin(WebView web) {
        // A false return lets the web view load the url; a true return means the client handled it
        // itself, here by starting a VIEW intent.
        WebViewClient client = shadowOf(web).getWebViewClient();
        assertFalse(client.shouldOverrideUrlLoading(web, "http://app.example/h5/mall.html"));
        assertTrue(client.shouldOverrideUrlLoading(web, "http://other.example/h5/mall.html"));
        // Consuming the browser intent keeps it from being picked up by later next() calls or null
        // checks.
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://other.example/h5/mall.html", browser.getDataString());
        // The foreign url was never loaded, so this is still the page's own last url.
        return shadowOf(web).getLastLoadedUrl();
    }

    private static HomeOrderFragment shownOrders(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeOrderFragment && f.isVisible()) return (HomeOrderFragment) f;
        }
        // Null when no order section is visible, which the awaits below rely on.
        return null;
    }

    @Test
    public void loginLandsOnMainAndEachTabShowsItsContent() throws Exception {
        MainActivity main = login();
        // Waits until the login flow has stored the THREE value, before any tab is opened.
        await(() -> !SM.spLoadString(main, ApiAction.THREE).isEmpty());

        HomeFragment home = tab(main, R.id.tv_main_tab0, HomeFragment.class);
        await(() -> "智采".equals(text(home, R.id.tv_text01)));
        // A refresh shows the new order section in place of the old one.
        HomeOrderFragment orders = shownOrders(main);
        home.getData(main);
        await(() -> shownOrders(main) != orders);
        // Only one HomeOrderFragment may remain, so the old section is removed and not left
        // stacked under the new one.
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeOrderFragment).count());
        // The order ticker goes idle twice: one restart is pending, not two.
        RecyclerView ticker = shownOrders(main).getView().findViewById(R.id.rv_zhiku);
        // Each fling and stopScroll leaves the ticker idle once, giving two idle moments.
        for (int i = 0; i < 2; i++) {
            ticker.fling(0, 5000);
            ticker.stopScroll();
        }
        // Clearing the log first means only entries written during the next 8 seconds are counted.
        ShadowLog.clear();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        // Exactly one start log in 8 seconds shows that the two idle moments left a single pending
        // restart.
        assertEquals(1, ShadowLog.getLogs().stream().filter(l -> "菜心开始".equals(l.msg)).count());
        TwoFragment two = tab(main, R.id.tv_main_tab1, TwoFragment.class);
        // The grid on the second tab must hold 9 cells.
        assertEquals(9, ((GridView) two.getView().findViewById(R.id.gv_home)).getCount());
        assertEquals("http://app.example/h5/two.html",
                loadedKeepingItsOrigin(tab(main, R.id.tv_main_tab2, Two1Fragment.class).getView().findViewById(R.id.webview)));
        assertEquals("http://app.example/h5/three.html",
                loadedKeepingItsOrigin(tab(main, R.id.tv_main_tab3, ThreeFragment.class).getView().findViewById(R.id.webview)));
        // An order icon tapped before the user centre has loaded does nothing.
        main.findViewById(R.id.tv_main_tab4).performClick();
        // The transaction runs without idling the looper, so the grid is present before the
        // user-centre reply can be applied.
        main.getSupportFragmentManager().executePendingTransactions();
        // Clearing earlier intents ensures the null check below covers only this tap.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ((GridView) main.findViewById(R.id.gv_order)).performItemClick(null, 0, 0);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        MyFragment my = tab(main, R.id.tv_main_tab4, MyFragment.class);
        // The latest dialog at this point is the loading dialog shown while the user centre loads.
        LoadingDialog loading = (LoadingDialog) ShadowDialog.getLatestDialog();
        await(() -> PHONE.equals(text(my, R.id.tv_name)));
        // The dialog must be gone once the data is shown.
        await(() -> !loading.isShowing());
        // Switching back confirms the home tab can be shown again after the others.
        tab(main, R.id.tv_main_tab0, HomeFragment.class);
    }

    @Test
    public void homeBannerStopsWhileDetachedAndGoesOnWhenAttachedAgain() throws Exception {
        HomeFragment home = tab(login(), R.id.tv_main_tab0, HomeFragment.class);
        await(() -> "智采".equals(text(home, R.id.tv_text01)));
        SuperViewPager1 svp = home.getView().findViewById(R.id.svp);
        // With two banner pages, 1 - page maps 0 to 1 and 1 to 0, which is what the final assert
        // expects after ten attached seconds.
        int page = svp.getCurrentItem();
        ViewGroup parent = (ViewGroup) svp.getParent();
        // While detached, ten seconds pass without the page changing.
        parent.removeView(svp);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(page, svp.getCurrentItem());
        parent.addView(svp);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(1 - page, svp.getCurrentItem());
    }

    @Test
    public void pageLinkOpensWebviewWithItsUrlAndCloseWebClosesIt() throws Exception {
        WebviewActivity page = Robolectric.buildActivity(WebviewActivity.class,
                new Intent().putExtra("url", "http://app.example/h5/two.html")).setup().get();
        ((JSComment) shadowOf((WebView) page.findViewById(R.id.webview)).getJavascriptInterface("Android"))
                .onActionClick("URL", "http://app.example/h5/rank.html");
        // Idling runs whatever the bridge call posted to the main thread, including starting the
        // new page.
        shadowOf(Looper.getMainLooper()).idle();

        // The URL action must start a new WebviewActivity carrying the given url.
        WebviewActivity link = next(WebviewActivity.class);
        WebView web = link.findViewById(R.id.webview);
        assertEquals("http://app.example/h5/rank.html", loadedKeepingItsOrigin(web));
        // Both JavaScript and DOM storage must be on for the bridged pages.
        assertTrue(web.getSettings().getJavaScriptEnabled() && web.getSettings().getDomStorageEnabled());
        ((JSComment) shadowOf(web).getJavascriptInterface("Android")).onActionClick("CLOSE_WEB", "");
        shadowOf(Looper.getMainLooper()).idle();
        // CLOSE_WEB must finish the page it was called from.
        assertTrue(link.isFinishing());
    }

    /** The home page's sections come back with their data when the system re-creates the main screen. */
    @Test
    public void recreatedMainScreenKeepsTheHomeSections() throws Exception {
        // login() stores the session; a separate MainActivity is then built, so the test does not
        // depend on the one login started.
        login();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> shownOrders(controller.get()) != null);
        // recreate() destroys and rebuilds the activity through saved state, so the order section
        // found below is one the fragment manager restored.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        HomeOrderFragment restored = (HomeOrderFragment) controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeOrderFragment).findFirst().get();
        // The restored section must still show both ticker rows, not an empty list.
        assertEquals(2, ((RecyclerView) restored.getView().findViewById(R.id.rv_zhiku)).getAdapter().getItemCount());
    }

    @Test
    public void leavingTheSiteBeforeItsFiguresArriveShowsNoError() throws Exception {
        login();
        ShadowToast.reset();
        // The figures are asked for when the screen starts; the reply comes after it is gone.
        Robolectric.buildActivity(ZhiHuiActivity.class).create().start().stop().destroy();
        // About a second of idling with short sleeps gives the reply, which arrives after the
        // screen is gone, time to come back and be handled.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // No toast means the late reply produced no error message.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void siteGridItemOpensZhiHuiOnItsFragment() throws Exception {
        ZhiHuiIndexActivity index = Robolectric.buildActivity(ZhiHuiIndexActivity.class).setup().get();
        GridView grid = index.findViewById(R.id.gv_home);
        ZhiHuiActivity zhiHui = null;
        for (int i = 0; i < 3; i++) {
            // A null view is passed to performItemClick because only the position matters here.
            grid.performItemClick(null, i, i);
            zhiHui = next(ZhiHuiActivity.class);
            // Grid item i must open ZhiHuiActivity with exactly SITE_TABS.get(i) shown.
            assertEquals(Arrays.asList(SITE_TABS.get(i)), visible(zhiHui, SITE_TABS));
        }
        // After the loop the last screen shows tab 2, so selecting position 0 checks switching
        // back to the first tab.
        siteTab(zhiHui, 0);
        assertEquals(Arrays.asList(ShimingzhiFragment.class), visible(zhiHui, SITE_TABS));
    }

    /** The chosen project's attendance (实名制) and dust (扬尘) figures as the server computes them from data.json (P001). */
    @Test
    public void chosenProjectShowsItsFiguresAndCameraOpensPlayerWithItsTitleAndUrl() throws Exception {
        MainActivity main = login();
        tab(main, R.id.tv_main_tab1, TwoFragment.class).getView().findViewById(R.id.tv_change_project).performClick();
        ChangeProjectActivity projects = next(ChangeProjectActivity.class);
        RecyclerView list = projects.findViewById(R.id.rv_project_list);
        await(() -> list.getAdapter() != null && list.getChildCount() > 0);
        // Tapping the first project's name chooses it and opens ZhiHuiIndexActivity.
        list.getChildAt(0).findViewById(R.id.tv_name).performClick();
        ((GridView) next(ZhiHuiIndexActivity.class).findViewById(R.id.gv_home)).performItemClick(null, 0, 0);
        ZhiHuiActivity site = next(ZhiHuiActivity.class);

        // The project name is awaited first because it shows that the site figures have arrived.
        await(() -> "滨江花园二期".equals(text(site, R.id.tv_project_name)));
        assertEquals("6", text(site, R.id.tv_911));
        assertEquals("7", text(site, R.id.tv_811));
        assertEquals("4", text(site, R.id.tv_711));
        assertEquals("4", text(site, R.id.tv_611));
        // The total is shown with its unit and prefix, as 共计8人.
        assertEquals("共计8人", text(site, R.id.tv_num));

        siteTab(site, 1);
        // text_1 and text_2 are whole numbers, while text_3 and the tv_9xx values carry one
        // decimal and the unit μg/m³.
        await(() -> "38μg/m³".equals(text(site, R.id.text_1)));
        assertEquals("66μg/m³", text(site, R.id.text_2));
        assertEquals("90.2μg/m³", text(site, R.id.text_3));
        assertEquals("37.0μg/m³", text(site, R.id.tv_921));
        assertEquals("65.3μg/m³", text(site, R.id.tv_922));
        assertEquals("89.2μg/m³", text(site, R.id.tv_923));
        assertEquals("48.5μg/m³", text(site, R.id.tv_931));
        assertEquals("85.5μg/m³", text(site, R.id.tv_932));
        assertEquals("115.2μg/m³", text(site, R.id.tv_933));

        siteTab(site, 2);
        GridView cameras = site.findViewById(R.id.gv_vedio);
        // The camera grid gets its adapter only after the camera list arrives.
        await(() -> cameras.getAdapter() != null);
        cameras.performItemClick(null, 0, 0);

        VedionActivity player = next(VedionActivity.class);
        ViewGroup view = player.findViewById(R.id.player);
        // The player's first two children must be text views holding the camera's title and then
        // its stream url.
        assertEquals("东大门", ((TextView) view.getChildAt(0)).getText().toString());
        assertEquals("rtmp://videos.example/live/c1001", ((TextView) view.getChildAt(1)).getText().toString());
    }
}
