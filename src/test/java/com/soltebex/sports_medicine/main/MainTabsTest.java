/*
 * Taps each of MainActivity's five tabs in turn, signed out, and checks that the pager follows and
 * the page shows its content. hasRows searches a page's view tree for a shown list with items. The
 * loop waits on it for the first four pages while moving the looper clock on. The fifth page is
 * expected to be the login prompt.
 */
package com.soltebex.sports_medicine.main;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.soltebex.sports_medicine.AppStart;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.TestServer;
import com.today.step.lib.TodayStepService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** MainActivity's tabs: a tap on each shows its page, which loads its rows from the server. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @BeforeClass
    public static void start() {
        TestServer.start();
    }

    /** Whether a list in the view has rows. */
    private static boolean hasRows(View view) {
        // Only a shown RecyclerView counts; a hidden one falls through to the child search below,
        // so an empty or hidden list does not end the search.
        if (view instanceof RecyclerView && view.isShown()) {
            RecyclerView.Adapter adapter = ((RecyclerView) view).getAdapter();
            return adapter != null && adapter.getItemCount() > 0;
        }
        if (view instanceof ViewGroup) {
            // Depth-first over the children, stopping at the first list with rows.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasRows(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void eachTabShowsItsRows() {
        TestServer.signOut();
        AppStart.bindableService(TodayStepService.class);
        // visible() attaches the window, which isShown() in hasRows needs before it can be true.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        ViewGroup tabs = main.findViewById(R.id.tabLayout);
        ViewPager pager = main.findViewById(R.id.vp_container);
        FragmentStatePagerAdapter pages = (FragmentStatePagerAdapter) pager.getAdapter();
        // i is the tab index and child the position in the tab layout; children that are not
        // LinearLayouts are skipped, so i and child can drift apart.
        for (int i = 0, child = 0; i < 5; i++, child++) {
            while (!(tabs.getChildAt(child) instanceof LinearLayout)) {
                child++;
            }
            TestServer.click(tabs.getChildAt(child));
            // A tap on tab i must move the pager to page i.
            assertEquals(i, pager.getCurrentItem());
            View page = pages.getItem(i).getView();
            if (i < 4) {
                // Each round moves the clock 100 ms and then checks the page, so delayed loads can
                // finish.
                TestServer.idleUntil(() -> {
                    ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                    return hasRows(page);
                });
            } else {
                // signed out, the personal tab is the login prompt
                assertEquals(View.VISIBLE, page.findViewById(R.id.ll_content).getVisibility());
            }
        }
    }
}
