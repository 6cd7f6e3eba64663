/*
 * Drives the patrol video list against the test server, which is started once for the class. Every
 * run goes through open: the H5 bridge JSComment is asked for "vediolist" with a token, and the
 * next Main1Activity that starts is captured. One test signs in, waits for two project rows,
 * expands the first to show its cameras, and taps a camera to reach VedioActivity with its stream
 * url. The other passes a token the server does not know and expects the H5 login page to be
 * opened.
 */
package com.welvetia.globalgood.recyclerexpand;

import static com.welvetia.globalgood.ServerTestSupport.await;
import static com.welvetia.globalgood.ServerTestSupport.login;
import static com.welvetia.globalgood.ServerTestSupport.next;
import static com.welvetia.globalgood.ServerTestSupport.nextIntent;
import static com.welvetia.globalgood.ServerTestSupport.startServer;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.plus.SM;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.daldenor.shidexianapp.utils.js.JSComment;
import com.dou361.ijkplayer.widget.PlayerView;
import com.welvetia.globalgood.R;
import com.welvetia.globalgood.activity.MainActivity;
import com.welvetia.globalgood.activity.VedioActivity;
import com.welvetia.globalgood.activity.WebviewActivity;
import com.welvetia.globalgood.base.ApiAction;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The H5 page's "vediolist" call opens the patrol video list of the signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class Main1ActivityTest {

    @BeforeClass
    public static void server() {
        // Both tests make requests to this server, so it must be running before either of them
        // starts.
        startServer();
    }

    /**
     * The unknown-token test also goes through here, so it expects Main1Activity to start before
     * the login page opens.
     */
    private static Main1Activity open(Activity from, String token) throws InterruptedException {
        new JSComment(from).onOpenActivityClick(token, "vediolist");
        // Running the posted main-looper tasks first lets the work started by the click finish
        // before SM.spLoadString is checked against the token that was passed in.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(token, SM.spLoadString(from, "token"));
        return next(Main1Activity.class);
    }

    @Test
    public void listShowsTheUsersProjectsAndAChildOpensItsVideo() throws Exception {
        MainActivity main = login();
        Main1Activity list = open(main, SM.spLoadString(main, ApiAction.TOKEN));
        RecyclerView rows = list.findViewById(R.id.recycler_order_list);
        // The rows arrive asynchronously from the server, so the test waits until both the adapter
        // count and the laid-out child count reach 2.
        await(() -> rows.getAdapter().getItemCount() == 2 && rows.getChildCount() == 2);
        assertEquals("滨江花园二期", ((TextView) rows.getChildAt(0).findViewById(R.id.text_time)).getText().toString());

        rows.getChildAt(0).performClick();
        // Expanding the first project adds its camera rows below it: 2 project rows plus 3 cameras
        // gives 5 children.
        await(() -> rows.getChildCount() == 5);
        assertEquals("1.东大门", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        rows.getChildAt(1).findViewById(R.id.img_bg).performClick();
        VedioActivity video = next(VedioActivity.class);
        // The stream url travels as an extra whose key is the package name, not a fixed key.
        assertEquals("rtmp://videos.example/live/c1001", video.getIntent().getStringExtra(list.getPackageName()));
        PlayerView player = video.findViewById(R.id.player);
        // The PlayerView stub shows the url in its second child, so this text confirms that the
        // url reached the player.
        assertEquals("rtmp://videos.example/live/c1001", ((TextView) player.getChildAt(1)).getText().toString());
    }

    @Test
    public void unknownTokenOpensTheH5Login() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        open(page, "0badc0de");
        assertEquals("https://videos.example/login", nextIntent(WebviewActivity.class).getStringExtra("url"));
    }
}
