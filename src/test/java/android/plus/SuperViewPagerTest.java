/*
 * Drives both pager widgets on Robolectric's paused main looper. Each pager gets three plain pages
 * and a show time of 1000, then the looper clock is moved on one second at a time and the current
 * item is read back. Only the first widget is also detached and reattached. Both widgets are
 * finally given a second setSuperViewPager call with just the pages.
 */
package android.plus;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.IntSupplier;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Auto advance of the pagers: without dots, stopped while detached, and stopped by a later call without show time. */
@RunWith(RobolectricTestRunner.class)
public class SuperViewPagerTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets a fresh activity, pages
     * and looper handle.
     */
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private final List<View> pages = Arrays.asList(new View(activity), new View(activity), new View(activity));
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());

    /** Runs the next few tasks; the pager must stay on the first page, as a later call without show time leaves it. */
    private void staysOnFirstPage(IntSupplier currentItem) {
        // Ten single tasks are run and the item is checked after every one, so any advance still
        // queued would move the pager off page 0.
        for (int i = 0; i < 10; i++) {
            looper.runOneTask();
            assertEquals(0, currentItem.getAsInt());
        }
    }

    @Test
    public void advancesWithoutDotsStopsWhileDetachedAndOnZeroShowTime() {
        SuperViewPager svp = new SuperViewPager(activity);
        activity.setContentView(svp);
        // With a show time of 1000, one second of idling moves the pager from page 0 to page 1.
        svp.setSuperViewPager(pages, 0, 0, 0, 1000);
        looper.idleFor(Duration.ofSeconds(1));
        assertEquals(1, svp.getCurrentItem());

        ((ViewGroup) svp.getParent()).removeView(svp);
        // While the pager is detached, another second passes with the item still at 1.
        looper.idleFor(Duration.ofSeconds(1));
        assertEquals(1, svp.getCurrentItem());
        activity.setContentView(svp);
        looper.idleFor(Duration.ofSeconds(1));
        // After reattaching, one more second gives page 2, so the advance resumes from page 1
        // rather than starting over at 0.
        assertEquals(2, svp.getCurrentItem());

        svp.setSuperViewPager(pages);
        staysOnFirstPage(svp::getCurrentItem);
    }

    @Test
    public void pager1AdvancesWithoutDotsAndStopsOnZeroShowTime() {
        SuperViewPager1 svp = new SuperViewPager1(activity);
        activity.setContentView(svp);
        svp.setSuperViewPager(pages, 0, 0, 0, 1000);
        looper.idleFor(Duration.ofSeconds(1));
        assertEquals(1, svp.getCurrentItem());

        svp.setSuperViewPager(pages);
        staysOnFirstPage(svp::getCurrentItem);
    }
}
