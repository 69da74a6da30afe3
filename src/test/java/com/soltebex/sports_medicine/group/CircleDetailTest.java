/*
 * Drives the circle detail screen against the shared stub server. The first test applies to join
 * circle 1 as a newly registered user and checks that the application row reached the store. It
 * then writes a membership row straight into the store and expects the my-circles screen to count
 * and list that circle. The second test follows the topics tab into the topic screen and checks
 * that each listed topic belongs to circle 1. Both tests depend on circle 1 carrying the name that
 * the helper waits for.
 */
package com.soltebex.sports_medicine.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.TestServer;
import com.soltebex.sports_medicine.group.activity.GroupDetailActivity;
import com.soltebex.sports_medicine.group.activity.MyGroupActivity;
import com.soltebex.sports_medicine.group.activity.TopicActivity;
import com.soltebex.sports_medicine.group.model.Group;
import com.soltebex.sports_medicine.group.model.Topic;
import com.soltebex.sports_medicine.health.Ui;
import com.soltebex.sports_medicine.login.model.User;
import com.soltebex.txutils_ui.titlebar.TitleBar;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.Store;
import stubserver.StubServer;

/** A circle's page: applying to join, the circle among my circles once taken in, and its topics. */
@RunWith(RobolectricTestRunner.class)
public class CircleDetailTest {

    /**
     * Shared by both tests so that they can read and write the server's store directly.
     */
    private static StubServer server;

    @BeforeClass
    public static void start() {
        server = TestServer.start();
    }

    /**
     * Opens the detail screen for the given circle id, passed under "key_1". It returns only once
     * the title shows the loaded circle's name, so callers see the screen after the server has
     * answered.
     */
    private static GroupDetailActivity open(int circle) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupDetailActivity.class).putExtra("key_1", circle);
        GroupDetailActivity detail = Robolectric.buildActivity(GroupDetailActivity.class, intent).setup().get();
        TestServer.idleUntil(() -> "晨跑俱乐部".equals(((TextView) detail.findViewById(R.id.tv_title)).getText().toString()));
        return detail;
    }

    @Test
    public void aJoinIsAppliedForAndTheCircleIsMineOnceTakenIn() {
        TestServer.register("joiner1", "123456");
        User user = TestServer.login("joiner1", "123456");
        GroupDetailActivity detail = open(1);
        TextView join = ((TitleBar) detail.findViewById(R.id.title)).getTvRight();
        assertEquals("申请加入", join.getText().toString());
        TestServer.click(join);
        TestServer.idleUntil(() -> "申请成功，请等待圈主同意".equals(ShadowToast.getTextOfLatestToast()));
        // The store is checked rather than the screen, because the toast alone would not prove
        // that a row matching both this circle and this user was saved.
        assertNotNull(server.store().first("coterieApplies",
                a -> Store.integer(a, "coterieId") == 1 && Store.integer(a, "userId") == user.getId()));

        // the owner takes the user in
        JsonObject member = new JsonObject();
        member.addProperty("coterieId", 1);
        member.addProperty("userId", user.getId());
        server.store().insert("coterieMembers", member);
        MyGroupActivity mine = Robolectric.buildActivity(MyGroupActivity.class).setup().get();
        TextView joined = mine.findViewById(R.id.tv2);
        // This label can only show a count of 1 if the user belongs to no other circle, and that
        // holds because the user was registered within this test.
        TestServer.idleUntil(() -> "我加入的(1)".equals(joined.getText().toString()));
        List<Group> rows = Ui.rows(mine.getWindow().getDecorView(), R.id.rv2);
        assertEquals("晨跑俱乐部", rows.get(0).getName());
    }

    @Test
    public void theTopicsTabListsTheCirclesTopics() {
        GroupDetailActivity detail = open(1);
        TestServer.click(detail.findViewById(R.id.ll_tab1));
        // The tab does not show topics in place; it starts another activity, so the test builds
        // that activity from the recorded intent.
        Intent intent = shadowOf(detail).getNextStartedActivity();
        TopicActivity topics = Robolectric.buildActivity(TopicActivity.class, intent).setup().get();
        Fragment list = topics.getSupportFragmentManager().findFragmentById(R.id.container);
        Ui.await(() -> !Ui.rows(list.getView(), R.id.rv).isEmpty());
        List<Topic> rows = Ui.rows(list.getView(), R.id.rv);
        for (Topic topic : rows) {
            assertEquals(1, topic.getCoterieId());
        }
        // This check comes after the loop so that an empty list cannot pass without a single row
        // being examined.
        assertFalse(rows.isEmpty());
    }
}
