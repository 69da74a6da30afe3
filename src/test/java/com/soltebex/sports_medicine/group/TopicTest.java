/*
 * Runs topic flows against the stub server, with most topics inserted straight into the store and
 * topic 201 taken as already present. Helpers open the detail page only once its title has loaded,
 * find a tab's list by fragment class, and pick a category from the popup after its rows arrive.
 * They also send a comment from whichever screen the last tap started. Each flow is checked both
 * on screen and in the store's rows and counters.
 */
package com.soltebex.sports_medicine.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.TestServer;
import com.soltebex.sports_medicine.common.ninegridimageview.NineGridImageView;
import com.soltebex.sports_medicine.experts.Area;
import com.soltebex.sports_medicine.group.activity.AddTopicActivity;
import com.soltebex.sports_medicine.group.activity.AddTopicPresenterImpl;
import com.soltebex.sports_medicine.group.activity.TopicCommentActivity;
import com.soltebex.sports_medicine.group.activity.TopicDetailActivity;
import com.soltebex.sports_medicine.group.fragment.TopicCommentFragment;
import com.soltebex.sports_medicine.group.fragment.GroupFragment;
import com.soltebex.sports_medicine.group.fragment.TopicLikeFragment;
import com.soltebex.txutils_ui.titlebar.TitleBar;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import stubserver.Store;
import stubserver.StubServer;

/**
 * Topics: publishing one with pictures, reading it, liking it and its comments, commenting and
 * replying.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicTest {

    private static StubServer server;

    @BeforeClass
    public static void server() {
        server = TestServer.start();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** A topic in circle 1, written by user 1. */
    private static int topic(String content) {
        // Every counter starts at 0 and imgs holds an empty JSON array, so counts on screen come
        // only from what the test does; the returned id is the one the store assigned.
        JsonObject t = new JsonObject();
        t.addProperty("coterieId", 1);
        t.addProperty("groupId", 1);
        t.addProperty("userId", 1);
        t.addProperty("content", content);
        t.addProperty("imgs", "[]");
        for (String count : new String[]{"browse", "comment", "love"}) {
            t.addProperty(count, 0);
        }
        t.addProperty("createTime", System.currentTimeMillis());
        return Store.integer(server.store().insert("topics", t), "id");
    }

    private static TopicDetailActivity detail(int topicId) {
        // "key_2" is -1, as the other callers in these tests pass it; the wait on the title means
        // the topic has loaded before this returns.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicDetailActivity.class)
                .putExtra("key_1", topicId).putExtra("key_2", -1);
        TopicDetailActivity screen = Robolectric.buildActivity(TopicDetailActivity.class, intent).setup().get();
        TestServer.idleUntil(() -> text(screen, R.id.tv_title).length() > 0);
        return screen;
    }

    /** The list of the detail page's comments or likes tab. */
    private static RecyclerView list(TopicDetailActivity screen, Class<? extends Fragment> tab) {
        // Looks only at the fragments the manager holds now, so the tab's fragment must already be
        // added; the first one of the given class wins.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return f.getView().findViewById(R.id.rv);
            }
        }
        throw new AssertionError("no " + tab.getSimpleName());
    }

    /** Picks a category in the popup the screen's category row opens. */
    private static void pickCategory(AddTopicActivity screen, int index) {
        TestServer.click(screen.findViewById(R.id.ll));
        // The popup is awaited first, then its list, until it has more than index rows, since a
        // row at that index exists only once the categories have loaded.
        TestServer.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView categories = popup.getContentView().findViewById(R.id.rv);
        TestServer.idleUntil(() -> categories.getChildCount() > index);
        TestServer.click(categories.getChildAt(index));
    }

    /** Opens the comment screen the detail page started, writes and sends. */
    private static TopicCommentActivity comment(Activity from, String content) {
        // Takes the next activity the from screen started, so it must be called right after the
        // tap that opens the comment screen. It returns once the comment screen has begun
        // finishing.
        Intent started = shadowOf(from).getNextStartedActivity();
        TopicCommentActivity screen = Robolectric.buildActivity(TopicCommentActivity.class, started).setup().get();
        ((TextView) screen.findViewById(R.id.et_content)).setText(content);
        TestServer.click(screen.findViewById(R.id.tvRight));
        TestServer.idleUntil(screen::isFinishing);
        return screen;
    }

    @Test
    public void topicWithPicturesIsPublished() throws IOException {
        TestServer.register("topic1", "123456");
        TestServer.login("topic1", "123456");
        // The post button sits in the title bar of a hosted GroupFragment, and its tap is read
        // back from the hosting activity's started intents.
        TextView post = ((TitleBar) Area.host(new GroupFragment()).getView().findViewById(R.id.title)).getTvRight();
        assertEquals("发帖", post.getText().toString());
        TestServer.click(post);
        AddTopicActivity screen = Robolectric.buildActivity(AddTopicActivity.class,
                shadowOf((Activity) post.getContext()).getNextStartedActivity()).setup().get();

        // Index 1 is the category whose name the et1 field then shows, and whose group id 2 ends
        // up on the stored topic.
        pickCategory(screen, 1);
        assertEquals("健康问答", text(screen, R.id.et1));

        RecyclerView grid = ((NineGridImageView) screen.findViewById(R.id.iv_nine_grid)).findViewById(R.id.rv);
        // The first grid cell asks the Matisse picker for a result. That result is delivered by
        // hand with the path of a real PNG, here a 320 by 180 image written into the cache
        // directory.
        TestServer.click(grid.getChildAt(0));
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MatisseActivity.class.getName(), picker.intent.getComponent().getClassName());
        File file = new File(screen.getCacheDir(), "topic.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(file.getPath());
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, picked));
        // Two items in the grid are the sign that the picked path was taken in.
        TestServer.idleUntil(() -> grid.getAdapter().getItemCount() == 2);

        ((TextView) screen.findViewById(R.id.et_content)).setText("周末一起去爬山吧");
        TestServer.click(screen.findViewById(R.id.tvRight));
        TestServer.idleUntil(screen::isFinishing);

        JsonObject topic = server.store().first("topics", t -> "周末一起去爬山吧".equals(Store.text(t, "content")));
        assertEquals(2, Store.integer(topic, "groupId"));
        // imgs must be a JSON array of exactly one string, a URL under the stub server's /files/
        // path, so the local path was replaced by a server URL before the topic was saved.
        assertTrue(Store.text(topic, "imgs").matches("\\[\"http://127\\.0\\.0\\.1:\\d+/files/[^\"]+\"\\]"));
    }

    @Test
    public void likeAndCommentShowOnTheTopic() {
        TestServer.register("topic2", "123456");
        TestServer.login("topic2", "123456");
        int id = topic("膝盖疼还能跑步吗？");
        TopicDetailActivity screen = detail(id);
        // One view of the new topic makes the browse count 1, because topic() starts it at 0.
        assertEquals("浏览1次", text(screen, R.id.tv_browse));

        TestServer.click(screen.findViewById(R.id.tab_like));
        // The like count is read from the screen first, then the likers tab is opened to check
        // that the liker is this test's user.
        TestServer.idleUntil(() -> text(screen, R.id.tv_like_number).equals("点赞1"));
        TestServer.click(screen.findViewById(R.id.ll_like));
        RecyclerView likers = list(screen, TopicLikeFragment.class);
        TestServer.idleUntil(() -> likers.getChildCount() == 1);
        assertEquals("topic2", ((TextView) likers.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        // a second tap takes the like back
        TestServer.click(screen.findViewById(R.id.tab_like));
        TestServer.idleUntil(() -> text(screen, R.id.tv_like_number).equals("点赞0"));
        TestServer.idleUntil(() -> likers.getAdapter().getItemCount() == 0);
        // The store's love count also drops back to 0, so the undo reached the server and not only
        // the label.
        assertEquals(0, Store.integer(server.store().find("topics", id), "love"));

        TestServer.click(screen.findViewById(R.id.tab_comment));
        // The comment tab starts the comment screen that comment() picks up; after it finishes,
        // the count on the detail page goes from 0 to 1.
        comment(screen, "慢跑可以，注意热身");
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        TestServer.idleUntil(() -> text(screen, R.id.tv_comment_number).equals("评论1"));
    }

    @Test
    public void replyNamesTheCommentAndCommentsTakeLikes() {
        TestServer.register("topic3", "123456");
        TestServer.login("topic3", "123456");
        TopicDetailActivity screen = detail(201);
        RecyclerView comments = list(screen, TopicCommentFragment.class);
        TestServer.idleUntil(() -> comments.getChildCount() > 0);
        // The last laid-out row is the one whose like lands on comment 401, as the store check
        // below shows.
        View first = comments.getChildAt(comments.getChildCount() - 1);

        TestServer.click(first.findViewById(R.id.ll_like));
        // the count shows at once; the heart is enabled again when the server has answered
        TestServer.idleUntil(() -> ((TextView) first.findViewById(R.id.tv_like)).getText().toString().equals("1")
                && first.findViewById(R.id.iv_like).isEnabled());
        assertEquals(1, Store.integer(server.store().find("topicComments", 401), "love"));

        TestServer.click(first.findViewById(R.id.ll_comment));
        // The reply screen is started from the row's comment action and titled accordingly. The
        // new reply then shows as the top row, with a prefix naming the comment it answers.
        TopicCommentActivity reply = comment(screen, "谢谢建议");
        assertEquals("回复", ((TextView) reply.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
        TestServer.idleUntil(() -> ((TextView) comments.getChildAt(0).findViewById(R.id.tv_content)).getText().toString()
                .equals("回复跑者：谢谢建议"));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextCommentPage() {
        int id = topic("跑鞋怎么选？");
        // Twelve comments make a first page of ten and a second page of two, as the waits on 10
        // and then 12 items expect.
        for (int i = 0; i < 12; i++) {
            JsonObject c = new JsonObject();
            c.addProperty("topicId", id);
            c.addProperty("userId", 1);
            c.addProperty("content", "第" + i + "条");
            c.addProperty("createTime", System.currentTimeMillis());
            server.store().insert("topicComments", c);
        }
        TopicDetailActivity screen = detail(id);
        RecyclerView comments = list(screen, TopicCommentFragment.class);
        TestServer.idleUntil(() -> comments.getAdapter().getItemCount() == 10);
        NestedScrollView page = screen.findViewById(R.id.ll_parent);
        // Waits for layout, so that the content is measurably taller than the scroll view before
        // any scrolling.
        TestServer.idleUntil(() -> page.getChildAt(0).getMeasuredHeight() > page.getMeasuredHeight());
        // Scrolls to the very end: with content 2000 high and a view 800 high, the target y is
        // 1200.
        page.scrollTo(0, page.getChildAt(0).getMeasuredHeight() - page.getMeasuredHeight());
        TestServer.idleUntil(() -> comments.getAdapter().getItemCount() == 12);
    }

    @Test
    public void topicTextMustBeThreeToThreeHundredCharactersWithACategory() {
        // No extras are passed; the presenter is taken from the screen, so its checks see the
        // category the screen holds.
        AddTopicActivity screen = Robolectric.buildActivity(AddTopicActivity.class).setup().get();
        AddTopicPresenterImpl presenter = (AddTopicPresenterImpl) screen.getPresenter();
        // The checks run in order: empty content first, then the missing category, then the length
        // bounds, so "abc" without a category fails on the category.
        assertFalse(presenter.checkContent(""));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(presenter.checkContent("abc"));
        assertEquals("请选择分类", ShadowToast.getTextOfLatestToast());
        pickCategory(screen, 0);
        assertFalse(presenter.checkContent("ab"));
        assertEquals("内容不可少于3个字符", ShadowToast.getTextOfLatestToast());
        assertTrue(presenter.checkContent("abc"));
        // Builds strings of 300 and 301 identical characters by filling a char array with '\0' and
        // replacing each one, which shows that 300 is the inclusive upper bound.
        assertTrue(presenter.checkContent(new String(new char[300]).replace('\0', '跑')));
        assertFalse(presenter.checkContent(new String(new char[301]).replace('\0', '跑')));
        assertEquals("内容不可多于300个字符", ShadowToast.getTextOfLatestToast());
    }
}
