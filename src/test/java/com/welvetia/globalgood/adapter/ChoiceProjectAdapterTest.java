/*
 * Tests ChoiceProjectAdapter's name search. Three projects are parsed from a JSON reply with Gson,
 * and the adapter's Filter is run with different queries, counting the rows the adapter exposes
 * afterwards. A direct reflective call to performFiltering shows that computing a result alone
 * does not change the rows; only a published result does. An empty query must bring back all three
 * projects.
 */
package com.welvetia.globalgood.adapter;

import static com.welvetia.globalgood.ServerTestSupport.await;
import static org.junit.Assert.assertEquals;

import android.widget.Filter;

import com.google.gson.Gson;
import com.welvetia.globalgood.model.ProjectListData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class ChoiceProjectAdapterTest {
    /**
     * Set in the test before filter() is first called.
     */
    private ChoiceProjectAdapter adapter;

    private int filter(String query) throws InterruptedException {
        // The one-element array lets the listener lambda record completion, since a lambda cannot
        // assign a local variable.
        boolean[] done = {false};
        // Filter.filter returns at once; the listener fires only after the result is published,
        // and its count is ignored here.
        adapter.getFilter().filter(query, count -> done[0] = true);
        await(() -> done[0]);
        // Read after the listener fired, so the count reflects the published result.
        return adapter.getItemCount();
    }

    @Test
    public void searchKeepsProjectsWhoseNameContainsTheTextAndEmptyTextRestoresAll() throws Exception {
        ProjectListData data = new Gson().fromJson("{\"Code\":200000,\"returnMsg\":\"\",\"returnData\":{\"list\":["
                + "{\"project_id\":\"1\",\"project_name\":\"佛山一号工地\",\"app_id\":\"a1\",\"token\":\"t1\"},"
                + "{\"project_id\":\"2\",\"project_name\":\"广州塔\",\"app_id\":\"a2\",\"token\":\"t2\"},"
                + "{\"project_id\":\"3\",\"project_name\":\"南海佛山路\",\"app_id\":\"a3\",\"token\":\"t3\"}]}}", ProjectListData.class);
        adapter = new ChoiceProjectAdapter(data.getReturnData().getList(), RuntimeEnvironment.getApplication());

        // The filter thread's part alone leaves the shown rows; they change when the result is published.
        Method perform = Filter.class.getDeclaredMethod("performFiltering", CharSequence.class);
        // performFiltering is protected in Filter, so it has to be made accessible before it can
        // be invoked.
        perform.setAccessible(true);
        // Computes a result for "佛山" without publishing it; the three rows must stay.
        perform.invoke(adapter.getFilter(), "佛山");
        assertEquals(3, adapter.getItemCount());
        // 佛山 matches 佛山一号工地 and 南海佛山路 but not 广州塔, giving 2.
        assertEquals(2, filter("佛山"));
        assertEquals(0, filter("深圳"));
        // The empty query must bring back all three projects after the empty result for 深圳.
        assertEquals(3, filter(""));
    }
}
