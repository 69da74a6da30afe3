/*
 * Drives the message centre end to end against the test server, started once for the class and
 * shared by both tests. Each test registers and logs in its own user, copies a seeded row into a
 * new one owned by that user, and inserts a comment on it from user 4 straight into the store.
 * Then the centre is set up and its comment count awaited, the comment list is opened from the
 * intent the centre started, and a row is tapped into its detail page. The centre is paused and
 * stopped while the other screens run, and after its restart the test waits for the count to read
 * 0. The helpers find a pager fragment that has its view and read a TextView's text.
 */
package com.soltebex.sports_medicine.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.TestServer;
import com.soltebex.sports_medicine.event.activity.EventDetailActivity;
import com.soltebex.sports_medicine.experts.Area;
import com.soltebex.sports_medicine.group.activity.TopicDetailActivity;
import com.soltebex.sports_medicine.message.activity.CommentMessageActivity;
import com.soltebex.sports_medicine.message.activity.MyMessageActivity;
import com.soltebex.sports_medicine.message.fragment.EventMessageFragment;
import com.soltebex.sports_medicine.message.fragment.GroupMessageFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;
import stubserver.Store;

/**
 * The message centre: its unread counts, the comment messages it opens, and the count going down
 * once a comment on my event or topic has been read on the event's or topic's page.
 */
@RunWith(RobolectricTestRunner.class)
public class MyMessageTest {

    /**
     * Set once in server() and never reset, so rows one test inserts stay in the store for the
     * other; the two tests register different user names.
     */
    private static StubServer server;

    @BeforeClass
    public static void server() {
        server = TestServer.start();
    }

    @Test
    public void aCommentOnMyEventIsCountedListedAndReadOnTheEventsPage() {
        TestServer.register("msg_leader", "123456");
        int uid = TestServer.login("msg_leader", "123456").getId();
        // deepCopy leaves the stored activity 1 untouched; removing id lets insert give the copy a
        // fresh id, and userId makes the new user its owner.
        JsonObject event = server.store().find("activities", 1).deepCopy();
        event.remove("id");
        event.addProperty("userId", uid);
        int eventId = Store.integer(server.store().insert("activities", event), "id");
        JsonObject comment = new JsonObject();
        // The comment points at the new event through srcId with category 3 and is written by user
        // 4, not the logged-in user; the test expects it to show as one unread comment.
        comment.addProperty("category", 3);
        comment.addProperty("srcId", eventId);
        comment.addProperty("userId", 4);
        comment.addProperty("content", "需要自带装备吗？");
        comment.addProperty("createTime", "2026-12-05 08:00:00");
        int commentId = Store.integer(server.store().insert("comments", comment), "id");

        // setup() runs create, start, resume and visible, so the centre starts loading its counts
        // at once.
        ActivityController<MyMessageActivity> centre = Robolectric.buildActivity(MyMessageActivity.class).setup();
        TestServer.idleUntil(() -> "1".equals(text(centre.get(), R.id.tv_comment_num)));
        assertEquals("0", text(centre.get(), R.id.tv_article_num));

        // The centre is paused and stopped as if covered by the comment screen, which is what lets
        // restart() below bring it back through its start and resume steps.
        TestServer.click(centre.get().findViewById(R.id.ll_comment));
        centre.pause().stop();
        CommentMessageActivity comments = Area.open(CommentMessageActivity.class, shadowOf(centre.get()).getNextStartedActivity());
        ((ViewPager) comments.findViewById(R.id.vp)).setCurrentItem(1);
        Area.refreshed();
        RecyclerView list = page(comments, EventMessageFragment.class).getView().findViewById(R.id.rv);
        // A holder at position 0 exists only once the list has been filled and laid out, so it is
        // awaited before its text is read.
        TestServer.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("需要自带装备吗？", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_title));

        // The row's parent view opens the event page; the intent carries the event id under key_1
        // and the comment id under key_2.
        TestServer.click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.parent));
        Intent detail = shadowOf(comments).getNextStartedActivity();
        assertEquals(EventDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(eventId, detail.getIntExtra("key_1", -1));
        assertEquals(commentId, detail.getIntExtra("key_2", -1));
        EventDetailActivity page = Area.open(EventDetailActivity.class, detail);
        // the page's load marks the message read: the centre counts again once it is in
        TestServer.idleUntil(() -> !text(page, R.id.tv_name).isEmpty());
        // restart(), start() and resume() bring the stopped centre back to the foreground, and
        // only then is its count expected to reach 0.
        centre.restart().start().resume();
        TestServer.idleUntil(() -> "0".equals(text(centre.get(), R.id.tv_comment_num)));
    }

    @Test
    public void aCommentOnMyTopicIsReadOnceTheTopicIsOpenedFromIt() {
        TestServer.register("msg_author", "123456");
        // Topic 201 is copied the same way as activity 1 above; the comment then goes into
        // topicComments, keyed by topicId rather than by category and srcId.
        JsonObject topic = server.store().find("topics", 201).deepCopy();
        topic.remove("id");
        topic.addProperty("userId", TestServer.login("msg_author", "123456").getId());
        JsonObject comment = new JsonObject();
        comment.addProperty("topicId", Store.integer(server.store().insert("topics", topic), "id"));
        comment.addProperty("userId", 4);
        comment.addProperty("content", "坚持就是胜利");
        // createTime here is a number of milliseconds, unlike the text time stored on the event
        // comment.
        comment.addProperty("createTime", 1768120000000L);
        server.store().insert("topicComments", comment);

        ActivityController<MyMessageActivity> centre = Robolectric.buildActivity(MyMessageActivity.class).setup();
        TestServer.idleUntil(() -> "1".equals(text(centre.get(), R.id.tv_comment_num)));
        TestServer.click(centre.get().findViewById(R.id.ll_comment));
        centre.pause().stop();
        // No page switch this time: the pager stays on its current item, where the group comment
        // list is looked for.
        CommentMessageActivity comments = Area.open(CommentMessageActivity.class, shadowOf(centre.get()).getNextStartedActivity());
        Area.refreshed();
        RecyclerView list = page(comments, GroupMessageFragment.class).getView().findViewById(R.id.rv);
        TestServer.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        TestServer.click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.parent));
        TopicDetailActivity topicPage = Area.open(TopicDetailActivity.class, shadowOf(comments).getNextStartedActivity());
        // The topic page has loaded once its browse text starts with 浏览, and only then is the
        // centre restarted.
        TestServer.idleUntil(() -> text(topicPage, R.id.tv_browse).startsWith("浏览"));
        centre.restart().start().resume();
        TestServer.idleUntil(() -> "0".equals(text(centre.get(), R.id.tv_comment_num)));
    }

    /**
     * Waits until a fragment of the given type has a view, then returns the first fragment of that
     * type in the list; the throw is reached only if none of that type is left when the loop runs.
     */
    private static Fragment page(CommentMessageActivity screen, Class<? extends Fragment> type) {
        TestServer.idleUntil(() -> screen.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> type.isInstance(f) && f.getView() != null));
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError();
    }

    /**
     * Goes through the decor view so the same lookup serves an activity and a list row.
     */
    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        // A missing id gives a NullPointerException and a view that is not a TextView gives a
        // ClassCastException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
