/*
 * Checks PatrolGroupAdapter's flat row list for expandable groups: each group is one row, and each
 * of its children adds one more row while the group is open. The first test follows row counts,
 * pinned rows and view types as switchExpand opens and closes groups by row position. The second
 * lays out a PinnedHeaderRecyclerView scrolled into an open group. It then taps the top edge and
 * expects the pinned title to report that group's row.
 */
package com.welvetia.globalgood.recyclerexpand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MotionEvent;
import android.view.View.MeasureSpec;

import com.welvetia.globalgood.recyclerexpand.expand.ExpandGroupItemEntity;
import com.welvetia.globalgood.view.pinnedheader.PinnedHeaderItemDecoration;
import com.welvetia.globalgood.view.pinnedheader.PinnedHeaderRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PatrolGroupAdapterTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Children are titled with the group name plus their index, such as "A0" and "A1". Groups
     * start closed, because two new groups count as only 2 rows.
     */
    private static ExpandGroupItemEntity<String, PatrolItem> group(String name, int children) {
        ExpandGroupItemEntity<String, PatrolItem> group = new ExpandGroupItemEntity<>();
        group.setParent(name);
        List<PatrolItem> list = new ArrayList<>();
        for (int i = 0; i < children; i++) {
            PatrolItem item = new PatrolItem();
            item.setTitle(name + i);
            list.add(item);
        }
        group.setChildList(list);
        return group;
    }

    @Test
    public void rowsFollowTheGroupsAsTheyOpenAndClose() {
        PatrolGroupAdapter adapter = new PatrolGroupAdapter(activity);
        // Null data is expected to give an empty list rather than fail.
        adapter.setData(null);
        assertEquals(0, adapter.getItemCount());

        adapter.setData(Arrays.asList(group("A", 2), group("B", 3)));
        assertEquals(2, adapter.getItemCount());
        // Row 1 is group B, so opening it puts its 3 children at rows 2 to 4, giving 2 + 3 = 5
        // rows.
        adapter.switchExpand(1);
        assertEquals(5, adapter.getItemCount());
        assertTrue(adapter.isPinnedPosition(1));
        // Row 4 is B's last child, and a child row is expected to report view type 1.
        assertEquals(1, adapter.getItemViewType(4));
        // Opening A inserts its 2 children after row 0, which pushes B from row 1 to row 3: 2
        // groups + 2 + 3 children = 7 rows.
        adapter.switchExpand(0);
        assertEquals(7, adapter.getItemCount());
        assertFalse(adapter.isPinnedPosition(1));
        assertTrue(adapter.isPinnedPosition(3));
        // Row 3 is now B, so this closes B and drops its 3 rows, leaving 4 rows with B still
        // pinned at row 3.
        adapter.switchExpand(3);
        assertEquals(4, adapter.getItemCount());
        assertTrue(adapter.isPinnedPosition(3));
    }

    @Test
    public void tapOnThePinnedTitleReportsItsGroupRow() {
        PinnedHeaderRecyclerView list = new PinnedHeaderRecyclerView(activity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        list.setLayoutManager(layoutManager);
        list.addItemDecoration(new PinnedHeaderItemDecoration());
        PatrolGroupAdapter adapter = new PatrolGroupAdapter(activity);
        ExpandGroupItemEntity<String, PatrolItem> open = group("A", 10);
        open.setExpand(true);
        // The empty group X comes first, so open group A is row 1 with its 10 children at rows 2
        // to 11, and B is row 12.
        adapter.setData(Arrays.asList(group("X", 0), open, group("B", 1)));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Row 4 is child A2, so after scrolling it to the top an A child lies under the header
        // area.
        layoutManager.scrollToPositionWithOffset(4, 0);
        list.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // Measuring, laying out and drawing by hand gives the list real bounds and lets the item
        // decoration paint the header before any touch arrives.
        list.draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));

        int[] clicked = {-1};
        list.setOnPinnedHeaderClickListener(position -> clicked[0] = position);
        long t = SystemClock.uptimeMillis();
        // Down and up at the same point near the top, with no move between them, make a tap on the
        // header. The expected answer is 1, A's group row, not the child row beneath the touch.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 20, 10, 0));
        assertEquals(1, clicked[0]);
    }
}
