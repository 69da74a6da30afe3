/*
 * Exercises the news screens against the test server. A NewsFragment is hosted through Ui.host, a
 * row is tapped to capture the intent it starts, and that intent is used to build the detail
 * activity directly. The tests check: the read count going up by one on opening and the list row
 * picking it up after going back; the article body in the WebView carrying file-host image tags; a
 * fragment removed during a pull; a like that first asks for sign-in and then toggles the stored
 * count; and video comments coming back on a fresh screen. The file URL property is set before any
 * screen is built, so the pages read the server's actual port.
 */
package com.soltebex.sports_medicine.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.soltebex.sports_medicine.MyApp;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.TestServer;
import com.soltebex.sports_medicine.health.Ui;
import com.soltebex.sports_medicine.login.activity.LoginActivity;
import com.soltebex.sports_medicine.news.activity.NewsDetailActivity;
import com.soltebex.sports_medicine.news.activity.VideoDetailActivity;
import com.soltebex.sports_medicine.news.fragment.NewsFragment;
import com.soltebex.sports_medicine.news.model.News;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import stubserver.Store;

/**
 * News lists, an article's detail with its like, and a video's comments.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    /**
     * Runs before any test; later lines call TestServer.start() again to get the port and store
     * and expect them to match the ones used here.
     */
    @BeforeClass
    public static void server() {
        // the QR picture of the detail page comes from the stand-in's file host
        System.setProperty(MyApp.FILE_URL_PROPERTY, "http://127.0.0.1:" + TestServer.start().port() + "/files/");
    }

    /**
     * Tests poll this inside Ui.await, because the text is filled in only after an asynchronous
     * load.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The row of the list opened through its body, and the screen it starts. */
    private static Intent open(NewsFragment list, int position) {
        Ui.await(() -> Ui.rows(list.getView(), R.id.rv).size() > position);
        Ui.clickRow(list.getView(), R.id.rv, position, R.id.ll_parent);
        // getNextStartedActivity takes the intent off the shadow's queue, so each tap's intent can
        // be read only once.
        return shadowOf(list.getActivity()).getNextStartedActivity();
    }

    @Test
    public void articleCountsAReadShowsItsPicturesAndTheListFollows() {
        // With false as the second argument the rows open NewsDetailActivity; the video test
        // passes true and gets VideoDetailActivity.
        NewsFragment list = Ui.host(NewsFragment.newInstance(20, false));
        Intent detail = open(list, 0);
        News row = Ui.<News>rows(list.getView(), R.id.rv).get(0);
        assertEquals("社区健步走活动招募", row.getTitle());
        // The count before opening; e.g. a row reading 7 must show 8阅读 on the detail page and,
        // after going back, in the row as well.
        int reads = row.getReadCount();

        ActivityController<NewsDetailActivity> screen = Robolectric.buildActivity(NewsDetailActivity.class, detail).setup();
        Ui.await(() -> text(screen.get(), R.id.tv_browse).equals((reads + 1) + "阅读"));
        // getLastLoadDataWithBaseURL returns the HTML the page gave the WebView; it must hold the
        // img tag under the file URL set in server() and no leftover [pic1] marker.
        String page = shadowOf((WebView) screen.get().findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("<img src=\"http://127.0.0.1:" + TestServer.start().port() + "/files/news4.png\" width=\"100%\"/>"));
        assertFalse(page.contains("[pic1]"));

        screen.get().onBackPressed();
        // Both the row's model object and the holder shown at position 0 must carry the new count,
        // so the list both updates its data and redraws.
        Ui.await(() -> row.getReadCount() == reads + 1);
        View shown = ((android.support.v7.widget.RecyclerView) list.getView().findViewById(R.id.rv))
                .findViewHolderForAdapterPosition(0).itemView;
        assertEquals((reads + 1) + "阅读", ((TextView) shown.findViewById(R.id.tv_browse)).getText().toString());
    }

    @Test
    public void listLeftJustAfterAPullIsNotRefreshed() {
        NewsFragment list = Ui.host(NewsFragment.newInstance(20, false));
        Ui.await(() -> Ui.rows(list.getView(), R.id.rv).size() > 0);
        // setRefreshing(true) starts a pull, and idle() runs only the tasks already due, so the
        // pull's delayed finish is still pending when the fragment goes.
        list.setRefreshing(true);
        shadowOf(Looper.getMainLooper()).idle();
        // left before the pull's 500 ms are over: the fragment and its presenter are gone
        list.getFragmentManager().beginTransaction().remove(list).commitNow();
        // Moving the clock one second runs that pending finish; the test passes if nothing throws
        // and the removed fragment has no view.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(list.getView());
    }

    @Test
    public void anArticleWithoutABodyShowsItsDetailWithAnEmptyPage() {
        // The inserted row has no body text, and its img is an empty JSON array string.
        JsonObject row = new JsonObject();
        row.addProperty("newsId", 62);
        row.addProperty("category", 99);
        row.addProperty("title", "图片新闻");
        row.addProperty("time", "2026-03-11 08:00:00");
        row.addProperty("readCount", 3);
        row.addProperty("img", "[]");
        int id = Store.integer(TestServer.start().store().insert("news", row), "id");
        // The News handed to the page holds only id, newsId and title, so the rest comes from the
        // server; the stored readCount 3 must show as 4阅读 after the page's read.
        News news = new Gson().fromJson("{\"id\":" + id + ",\"newsId\":62,\"title\":\"图片新闻\"}", News.class);
        Intent detail = new Intent().putExtra("key_1", news);

        NewsDetailActivity screen = Robolectric.buildActivity(NewsDetailActivity.class, detail).setup().get();
        Ui.await(() -> text(screen, R.id.tv_browse).equals("4阅读"));
        // Even with no body the WebView is still loaded, with empty data.
        assertEquals("", shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void likeAsksForASignInThenTogglesOnTheServer() {
        // Signed out, a tap on the like must toast and start LoginActivity; that intent is looked
        // for on the application's shadow, not the activity's.
        TestServer.signOut();
        Intent detail = open(Ui.host(NewsFragment.newInstance(20, false)), 1);
        Store store = TestServer.start().store();
        // The test takes news row 3 as the article behind list position 1 and reads its stored
        // likes before any click.
        int likes = Store.integer(store.find("news", 3), "likes");
        NewsDetailActivity screen = Robolectric.buildActivity(NewsDetailActivity.class, detail).setup().get();
        Ui.await(() -> text(screen, R.id.tv_browse).endsWith("阅读"));

        screen.findViewById(R.id.ll_love).performClick();
        assertEquals("请先登录！", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(screen.getApplication()).getNextStartedActivity().getComponent().getClassName());

        TestServer.register("liker1", "123456");
        TestServer.login("liker1", "123456");
        screen.findViewById(R.id.ll_love).performClick();
        // Each wait also needs iv_love enabled again before the next click; the first signed-in
        // click adds one and the second takes it back, e.g. 5 to 6 and back to 5.
        Ui.await(() -> Store.integer(store.find("news", 3), "likes") == likes + 1
                && screen.findViewById(R.id.iv_love).isEnabled());
        assertEquals(String.valueOf(likes + 1), text(screen, R.id.tv_love_number));

        screen.findViewById(R.id.ll_love).performClick();
        Ui.await(() -> Store.integer(store.find("news", 3), "likes") == likes
                && screen.findViewById(R.id.iv_love).isEnabled());
        assertEquals(String.valueOf(likes), text(screen, R.id.tv_love_number));
    }

    @Test
    public void videoCommentsArePostedCountedAndKept() {
        TestServer.register("viewer1", "123456");
        TestServer.login("viewer1", "123456");
        NewsFragment videos = Ui.host(NewsFragment.newInstance(6, true));
        Intent play = open(videos, 0);
        assertEquals(VideoDetailActivity.class.getName(), play.getComponent().getClassName());
        // The key_2 extra must start with the fixed prefix the seeded video row carries.
        assertTrue(play.getStringExtra("key_2").startsWith("XNzE"));

        VideoDetailActivity screen = Robolectric.buildActivity(VideoDetailActivity.class, play).setup().get();
        // Each pass types, publishes and waits for the count, 1评论 after the first comment and 2评论
        // after the second, so the second publish is sent only after the first has been counted.
        for (String comment : new String[]{"动作很标准", "学到了很多"}) {
            ((EditText) screen.findViewById(R.id.et_content)).setText(comment);
            TestServer.click(screen.findViewById(R.id.tv_publish));
            String count = comment.equals("动作很标准") ? "1评论" : "2评论";
            Ui.await(() -> text(screen, R.id.tv_comment_number).equals(count));
        }

        // A new screen built from the same intent has to load both comments from the server, so
        // the count and the two rows prove they were stored and not only added on screen.
        VideoDetailActivity again = Robolectric.buildActivity(VideoDetailActivity.class, play).setup().get();
        Ui.await(() -> text(again, R.id.tv_comment_number).equals("2评论"));
        assertEquals(2, Ui.rows(again.getWindow().getDecorView(), R.id.rv).size());
    }
}
