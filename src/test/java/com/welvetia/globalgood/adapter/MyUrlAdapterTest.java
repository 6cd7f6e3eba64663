/*
 * Builds one MyUrlAdapter cell at a time on a bare Robolectric activity and checks how each layout
 * and type pair reacts to a tap. Types 1 and 2 are expected to handle the click themselves: an
 * open item starts WebviewActivity with its url, and a closed one only shows its tips as a toast.
 * Types 3 and 4 leave taps to the grid, and type 4 shows the item's value as a badge unless the
 * value is "0".
 */
package com.welvetia.globalgood.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.welvetia.globalgood.R;
import com.welvetia.globalgood.activity.WebviewActivity;
import com.welvetia.globalgood.model.IconItemData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MyUrlAdapterTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets its own activity and its
     * own queue of started activities.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Only is_open, url, tips and value change between cases; the name and icon stay fixed.
     */
    private static IconItemData item(int isOpen, String url, String tips, String value) {
        IconItemData item = new IconItemData();
        item.setName("商城");
        item.setIco("");
        item.setIs_open(isOpen);
        item.setUrl(url);
        item.setTips(tips);
        item.setValue(value);
        return item;
    }

    private View cell(int layout, int type, IconItemData item) {
        // Passes null as the recycled view, so nothing carries over between calls and each call
        // yields a newly built cell for the single item at position 0.
        return new MyUrlAdapter(activity, Arrays.asList(item), layout, type).getView(0, null, new GridView(activity));
    }

    @Test
    public void homeGridCellOpensItsPageOrToastsItsTip() {
        cell(R.layout.gridview_detail_item_14dp, 1, item(1, "http://app.example/mall", "", null)).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://app.example/mall", started.getStringExtra("url"));

        // With is_open 0 the url is still set, yet the test expects only the tips toast and no
        // started activity.
        cell(R.layout.gridview_item_2, 2, item(0, "http://app.example/buy", "敬请期待", null)).performClick();
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void myPageGridCellsLeaveTapsToTheGridAndOrderCellsShowTheirCount() {
        assertFalse(cell(R.layout.gridview_detail_project_item, 3, item(1, "u", null, null)).hasOnClickListeners());
        View order = cell(R.layout.gridview_detail_project_item, 4, item(1, "u", null, "3"));
        TextView badge = order.findViewById(R.id.tv_badge);
        assertFalse(order.hasOnClickListeners());
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("3", badge.getText().toString());
        // A value of "0" is expected to remove the badge with GONE, not merely hide it.
        View none = cell(R.layout.gridview_detail_project_item, 4, item(1, "u", null, "0"));
        assertEquals(View.GONE, none.findViewById(R.id.tv_badge).getVisibility());
    }
}
