/*
 * Checks the video channel served from the second host. The first test opens sub-category 6
 * through NewsCategoryDetailActivity, waits for its ExtraServiceCategoryFragment tabs and the
 * second tab's grid, and drives that grid. It pulls for page 2, inserts a new video into the
 * server's "extraVideos" store, refreshes and taps the new row. It then builds
 * ExtraVideoDetailActivity from the very intent the tap started. The second test points the second
 * host at a failing path and waits for a toast from the channel and from a hand-built video.
 */
package com.soltebex.sports_medicine.health;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soltebex.sports_medicine.MyApp;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.TestServer;
import com.soltebex.sports_medicine.health.activity.ExtraVideoDetailActivity;
import com.soltebex.sports_medicine.health.activity.NewsCategoryDetailActivity;
import com.soltebex.sports_medicine.health.fragment.ExtraServiceCategoryFragment;
import com.soltebex.sports_medicine.health.fragment.ExtraServiceFragment;
import com.soltebex.sports_medicine.news.model.News;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The video channel on the second host: its categories, the paged video grid and a video's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoChannelTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void videoGridRefreshesFromTheFirstPageAndOpensAVideo() {
        // Sub-category 6 with "key_3" 0 is what makes the detail screen host the video channel
        // fragment.
        Intent more = new Intent(RuntimeEnvironment.getApplication(), NewsCategoryDetailActivity.class)
                .putExtra("key_1", 6).putExtra("key_2", "视频").putExtra("key_3", 0);
        NewsCategoryDetailActivity detail = Robolectric.buildActivity(NewsCategoryDetailActivity.class, more).setup().get();
        Ui.await(() -> !detail.getSupportFragmentManager().getFragments().isEmpty());
        Fragment channel = detail.getSupportFragmentManager().getFragments().get(0);
        // Compares the exact class, so a subclass would not pass.
        assertEquals(ExtraServiceCategoryFragment.class, channel.getClass());
        TabLayout tabs = channel.getView().findViewById(R.id.tl);
        Ui.await(() -> tabs.getTabCount() == 2);
        assertEquals("康复保健", tabs.getTabAt(1).getText());

        // The channel's pager must have created both tab pages before index 1, the second tab's
        // grid, is read.
        Ui.await(() -> channel.getChildFragmentManager().getFragments().size() == 2);
        Fragment second = channel.getChildFragmentManager().getFragments().get(1);
        assertEquals(ExtraServiceFragment.class, second.getClass());
        View grid = second.getView();
        Ui.await(() -> Ui.rows(grid, R.id.rv).size() == 1);

        // page 2 is empty; a pull to refresh then starts again from page 1 and shows a new video
        Ui.swipeUp(grid.findViewById(R.id.srl));
        // The condition returns true on its sixteenth call, and each call first moves the looper
        // clock 100 ms, so the pull and its follow-up settle over 1600 ms before the insert.
        int[] ticks = {0};
        Ui.await(() -> ++ticks[0] > 15);
        // The record uses the field names the store keeps for a video, with paths relative to the
        // server.
        JsonObject video = new JsonObject();
        video.addProperty("ID", "v-202");
        video.addProperty("typeId", "7d2b3e10-5a61-4c7e-9f42-1b6f0c9e2a11");
        video.addProperty("title", "太极入门");
        video.addProperty("description", "二十四式太极拳分解教学。");
        video.addProperty("video_url", "/files/v-202.mp4");
        video.addProperty("cover_url", "/files/v-202.png");
        video.addProperty("input_user", "健康频道");
        video.addProperty("publish_date", "2026-04-09 09:00:00");
        TestServer.start().store().insert("extraVideos", video);
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) grid.findViewById(R.id.srl)).autoRefresh();
        // Two rows after the refresh, with the inserted video as row 0.
        Ui.await(() -> Ui.rows(grid, R.id.rv).size() == 2);
        List<News> rows = Ui.rows(grid, R.id.rv);
        assertEquals("太极入门", rows.get(0).getTitle());

        // Clicks the "ll_parent" view inside row 0, not the row itself.
        Ui.clickRow(grid, R.id.rv, 0, R.id.ll_parent);
        Intent open = shadowOf(detail).getNextStartedActivity();
        // The tapped video travels as a parcelable News under "key_1", carrying the record's "ID"
        // as its extra id.
        News news = open.getParcelableExtra("key_1");
        assertEquals("v-202", news.getExtraId());
        ExtraVideoDetailActivity player = Robolectric.buildActivity(ExtraVideoDetailActivity.class, open).setup().get();
        TextView description = player.findViewById(R.id.video_description);
        // The description arrives after setup, so the test waits before comparing text and publish
        // time.
        Ui.await(() -> description.getText().length() > 0);
        assertEquals("二十四式太极拳分解教学。", description.getText().toString());
        assertEquals("2026-04-09 09:00:00", ((TextView) player.findViewById(R.id.video_createtime)).getText().toString());
    }

    @Test
    public void theChannelAndAVideoSayWhenTheSecondHostFails() {
        // Set before either screen is built, so their requests go to the failing path.
        System.setProperty(MyApp.EXTRA_URL_PROPERTY, "http://127.0.0.1:" + TestServer.start().port() + "/down/");
        try {
            Intent more = new Intent(RuntimeEnvironment.getApplication(), NewsCategoryDetailActivity.class)
                    .putExtra("key_1", 6).putExtra("key_2", "视频").putExtra("key_3", 0);
            Robolectric.buildActivity(NewsCategoryDetailActivity.class, more).setup();
            // Any toast counts; its text is not checked.
            Ui.await(() -> ShadowToast.getTextOfLatestToast() != null);

            // Cleared so the next wait cannot be satisfied by the channel's toast.
            ShadowToast.reset();
            // Built by hand, since the failing host lists no video to tap; "content" holds the
            // video path.
            News news = new News();
            news.setExtraId("v-202");
            news.setTitle("太极入门");
            news.setContent("/files/v-202.mp4");
            Robolectric.buildActivity(ExtraVideoDetailActivity.class, new Intent().putExtra("key_1", news)).setup();
            Ui.await(() -> ShadowToast.getTextOfLatestToast() != null);
        } finally {
            // Runs whether or not the waits succeeded.
            TestServer.start();
        }
    }
}
