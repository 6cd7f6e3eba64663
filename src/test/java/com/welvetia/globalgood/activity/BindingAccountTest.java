/*
 * Runs against the local server through the shared login helper. The first test logs in its own
 * user and opens the project list, then the account list from it; both start empty. It then adds
 * an account through the dialog. A wrong password keeps the dialog open with an error toast, and
 * the right one closes it and adds one row to each list. The second test points the project-list
 * URL at an unreachable port, pulls the refresh layout down with touch events, and checks the
 * header text changes from refreshing to failed.
 */
package com.welvetia.globalgood.activity;

import static com.welvetia.globalgood.ServerTestSupport.await;
import static com.welvetia.globalgood.ServerTestSupport.login;
import static com.welvetia.globalgood.ServerTestSupport.next;
import static com.welvetia.globalgood.ServerTestSupport.startServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.welvetia.globalgood.R;
import com.welvetia.globalgood.http.ApiHttp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Binding a site account from the project list: the account list and the project list both grow. */
@RunWith(RobolectricTestRunner.class)
public class BindingAccountTest {
    /** A user of its own, so the accounts bound here do not change what other tests see. */
    private static final String PHONE = "13700137000";

    /**
     * Returning -1 with no adapter lets await(rows == 0) hold only once a reply has set an
     * adapter, not before the list loads.
     */
    private static int rows(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void addedAccountJoinsAccountListAndItsProjectsJoinProjectList() throws Exception {
        startServer();
        login(PHONE);

        ChangeProjectActivity projects = Robolectric.buildActivity(ChangeProjectActivity.class).setup().get();
        RecyclerView projectList = projects.findViewById(R.id.rv_project_list);
        // Waiting here ensures the project list has loaded empty before the binding screen is
        // opened.
        await(() -> rows(projectList) == 0);
        projects.findViewById(R.id.btn_binding).performClick();
        BindingAccountActivity accounts = next(BindingAccountActivity.class);
        RecyclerView accountList = accounts.findViewById(R.id.rv_accoung_list);
        await(() -> rows(accountList) == 0);

        accounts.findViewById(R.id.btn_binding).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_account)).setText("gd_li");
        ((EditText) dialog.findViewById(R.id.et_password)).setText("123456");
        dialog.findViewById(R.id.dialog_button).performClick();
        await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the rejected password the dialog stays open, so the same fields are edited again
        // below.
        assertTrue(dialog.isShowing());
        assertEquals(0, rows(accountList));

        ((EditText) dialog.findViewById(R.id.et_password)).setText("gd2024");
        dialog.findViewById(R.id.dialog_button).performClick();
        // This counts attached child views rather than adapter rows, so the new rows must also be
        // laid out. The project list updates without the screen being reopened.
        await(() -> accountList.getChildCount() == 1 && projectList.getChildCount() == 1);
        assertTrue(!dialog.isShowing());
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("gd_li", ((TextView) accountList.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("高新区综合体", ((TextView) projectList.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void pullToRefreshThatCannotReachTheServerStopsSpinning() throws Exception {
        String served = ApiHttp.getProjectList;
        // The URL field is static and shared, so it is restored in finally for the other tests.
        ApiHttp.getProjectList = "http://127.0.0.1:9/api/smart/getProjectList"; // nothing listens there
        try {
            ChangeProjectActivity projects = Robolectric.buildActivity(ChangeProjectActivity.class).setup().get();
            ViewGroup refresh = projects.findViewById(R.id.refreshLayout);
            long t = SystemClock.uptimeMillis();
            // Each pair is an action and a y position at x 10: down at 10, moves to 200 and 400,
            // up at 400, a 390 px pull.
            for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}}) {
                refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 10, e[1], 0));
            }
            // The header text is reached by position: the refresh layout's second child, then that
            // view's second child.
            TextView header = (TextView) ((ViewGroup) refresh.getChildAt(1)).getChildAt(1);
            // The refreshing text must already show right after release, before the failed request
            // is reported.
            assertEquals("正在刷新...", header.getText().toString());
            await(() -> "刷新失败".equals(header.getText().toString()));
        } finally {
            ApiHttp.getProjectList = served;
        }
    }
}
