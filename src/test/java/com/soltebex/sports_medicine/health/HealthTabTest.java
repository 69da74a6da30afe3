/*
 * Hosts the health tab and its channel fragments in plain activities and checks what they load
 * from the test server. The first test reads the pager's pages, then each channel's lists found
 * through child(), comparing titles in order via titles(). Two tests change what the server
 * answers, by a system property or by inserting a category, and undo it in a finally block so
 * later tests see the usual data. The picker test follows a request from the tab to
 * AllCategorySelectActivity and feeds the picker's result back to the tab's host activity.
 */
package com.soltebex.sports_medicine.health;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.soltebex.sports_medicine.MyApp;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.TestServer;
import com.soltebex.sports_medicine.health.activity.AllCategorySelectActivity;
import com.soltebex.sports_medicine.health.fragment.HealthFragment;
import com.soltebex.sports_medicine.health.fragment.NewListFragment;
import com.soltebex.sports_medicine.health.fragment.NewsCategoryFragment;
import com.soltebex.sports_medicine.health.fragment.NewsCategoryMainFragment;
import com.soltebex.sports_medicine.health.model.AllcategoryListItem;
import com.soltebex.sports_medicine.news.model.Category;
import com.soltebex.sports_medicine.news.model.News;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import stubserver.Store;

/**
 * The health tab: its channels, the lists they load from the stand-in backend and the channel
 * picker.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthTabTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F child(HealthFragment tab, Class<F> type) {
        // Returns the first child fragment of the type; none raises an AssertionError naming the
        // type, so the test fails with that message rather than a cast or null error.
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (F) f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static String[] titles(List<News> rows) {
        // Titles keep the rows' order, so assertArrayEquals also checks the order.
        String[] titles = new String[rows.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = rows.get(i).getTitle();
        }
        return titles;
    }

    @Test
    public void channelsLoadTheirListsTabsAndPreviews() {
        HealthFragment tab = Ui.host(HealthFragment.newInstance());
        ViewPager pager = tab.getView().findViewById(R.id.vp);
        // Six channels; index 5 is the last page.
        assertEquals(6, pager.getAdapter().getCount());
        assertEquals("快乐运动", pager.getAdapter().getPageTitle(5));

        // 健身荟萃: the newest three in the banner, the rest below it, none twice
        View huicui = child(tab, NewListFragment.class).getView();
        Ui.await(() -> !Ui.rows(huicui, R.id.rv).isEmpty());
        RecyclerView banner = (RecyclerView) ((ViewGroup) huicui.findViewById(R.id.banner)).getChildAt(0);
        // The banner takes three items, and the two titles asserted below are the rest of the
        // list, so no item shows in both.
        assertEquals(3, banner.getAdapter().getItemCount());
        assertArrayEquals(new String[]{"健身荟萃：深蹲要领", "健身荟萃：平板支撑"}, titles(Ui.rows(huicui, R.id.rv)));

        // 云动态: one tab per sub-category of category 2
        TabLayout tabs = child(tab, NewsCategoryFragment.class).getView().findViewById(R.id.tl);
        // One tab per sub-category of category 2, so three tabs; index 2 is the third, "视频".
        Ui.await(() -> tabs.getTabCount() == 3);
        assertEquals("视频", tabs.getTabAt(2).getText());

        // 运动百科: four categories; the first one's subs with two items each, videos from the second host
        View knowledge = child(tab, NewsCategoryMainFragment.class).getView();
        // The categories list is read only once the preview list holds two entries, so both lists
        // have loaded.
        Ui.await(() -> Ui.rows(knowledge, R.id.vp).size() == 2);
        List<Category> categories = Ui.rows(knowledge, R.id.rv);
        assertEquals(4, categories.size());
        assertEquals("康复训练", categories.get(3).getName());
        List<AllcategoryListItem> subs = Ui.rows(knowledge, R.id.vp);
        // The first preview belongs to sub-category 6, with its two items in the order asserted.
        assertEquals(6, subs.get(0).getSubBeanX().getId());
        assertArrayEquals(new String[]{"跑步姿势纠正", "办公室颈椎操"}, titles(subs.get(0).getDatas()));
        assertArrayEquals(new String[]{"跑步前为什么要热身"}, titles(subs.get(1).getDatas()));
    }

    @Test
    public void previewsShowWhenOneSubCategoryFailsToLoad() {
        // the second host, which serves sub-category 6 (videos), answers nothing but errors
        System.setProperty(MyApp.EXTRA_URL_PROPERTY, "http://127.0.0.1:" + TestServer.start().port() + "/down/");
        try {
            View knowledge = Ui.host(NewsCategoryMainFragment.newInstance(null, 3, "运动百科")).getView();
            // Only one preview remains, and it is sub-category 31, so the failed sub-category
            // drops out while the others still show.
            Ui.await(() -> Ui.rows(knowledge, R.id.vp).size() == 1);
            List<AllcategoryListItem> subs = Ui.rows(knowledge, R.id.vp);
            assertEquals(31, subs.get(0).getSubBeanX().getId());
        } finally {
            // Runs whether or not the asserts passed.
            TestServer.start();
        }
    }

    @Test
    public void pickerReturnsTheTappedChannelAndThePagerFollows() {
        HealthFragment tab = Ui.host(HealthFragment.newInstance());
        Activity host = tab.getActivity();
        ImageView menu = tab.getView().findViewById(R.id.openMenu);
        // The menu button must show the "cates" drawable.
        assertEquals(R.drawable.cates, shadowOf(menu.getDrawable()).getCreatedFromResId());
        TestServer.click(menu);
        // The request the tab started for a result, used both to build the picker and to deliver
        // its answer.
        Intent request = shadowOf(host).getNextStartedActivityForResult().intent;
        // "patchData" carries one title per pager page (six), and "cuurentIndexTag" the page
        // showing when the picker opened (0).
        assertEquals(6, request.getStringArrayExtra("patchData").length);
        assertEquals(0, request.getIntExtra("cuurentIndexTag", -1));

        ActivityController<AllCategorySelectActivity> picker =
                Robolectric.buildActivity(AllCategorySelectActivity.class, request).setup();
        // viewId 0 clicks the whole row at position 4 of the picker's "vp" list.
        Ui.clickRow(picker.get().getWindow().getDecorView(), R.id.vp, 4, 0);
        assertTrue(picker.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker.get()).getResultCode());

        // Hands the picker's result intent to the host as the answer to the original request, so
        // the tab's result handling runs.
        shadowOf(host).receiveResult(request, Activity.RESULT_OK, shadowOf(picker.get()).getResultIntent());
        // The pager moves to the tapped row's index, 4.
        assertEquals(4, ((ViewPager) tab.getView().findViewById(R.id.vp)).getCurrentItem());
    }

    @Test
    public void aCategoryWithoutSubCategoriesOpensWithNoTabs() {
        JsonObject empty = new JsonObject();
        empty.addProperty("name", "空分类");
        // An empty "sub" array gives the category no sub-categories.
        empty.add("sub", new JsonArray());
        // The inserted record comes back with an "id" assigned by the store, which the fragment is
        // then opened with.
        int id = Store.integer(TestServer.start().store().insert("newsCategories", empty), "id");
        try {
            View page = Ui.host(NewsCategoryFragment.newInstance(RuntimeEnvironment.getApplication(), id, "空分类", false)).getView();
            ViewPager pager = page.findViewById(R.id.vp);
            // A set adapter shows the load has finished, so the tab count below is final rather
            // than not yet filled.
            Ui.await(() -> pager.getAdapter() != null);
            assertEquals(0, ((TabLayout) page.findViewById(R.id.tl)).getTabCount());
        } finally {
            // Removed by id whatever the result, so other tests' category lists do not include it.
            TestServer.start().store().delete("newsCategories", c -> Store.integer(c, "id") == id);
        }
    }
}
