/*
 * Smoke-checks that each circle screen starts from a hand-built intent and is not finishing once
 * queued work has had a turn. The server is started once for the class, and a user is logged in
 * before the screens open. A second test opens the circle list's more-filters popup and confirms
 * it before any categories have been taken in.
 */
package com.soltebex.sports_medicine.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.TestServer;
import com.soltebex.sports_medicine.experts.Area;
import com.soltebex.sports_medicine.group.activity.AddGroupActivity;
import com.soltebex.sports_medicine.group.activity.AddTopicActivity;
import com.soltebex.sports_medicine.group.activity.GroupBlackListActivity;
import com.soltebex.sports_medicine.group.activity.GroupMemberActivity;
import com.soltebex.sports_medicine.group.activity.SearchMemberActivity;
import com.soltebex.sports_medicine.group.activity.TopicCommentActivity;
import com.soltebex.sports_medicine.group.activity.TopicDetailActivity;
import com.soltebex.sports_medicine.group.fragment.GroupListFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each circle screen in the build opens with the extras its callers pass.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupScreensTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    private static Intent intent(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /**
     * Builds and sets up the screen, then gives queued work a turn through an always-true wait. It
     * fails with the screen's simple class name if the screen has already begun finishing.
     */
    private static <A extends Activity> A open(Class<A> screen, Intent intent) {
        A activity = Robolectric.buildActivity(screen, intent).setup().get();
        TestServer.idleUntil(() -> true);
        assertFalse(screen.getSimpleName(), activity.isFinishing());
        return activity;
    }

    @Test
    public void everyScreenOpens() {
        TestServer.register("screens1", "123456");
        TestServer.login("screens1", "123456");

        // The add-circle screen gets no extras; its rule checkbox is looked up to show that its
        // layout was inflated.
        Activity wizard = open(AddGroupActivity.class, intent(AddGroupActivity.class));
        assertNotNull(wizard.findViewById(R.id.cb_rule));
        open(AddTopicActivity.class, intent(AddTopicActivity.class).putExtra("key_1", 1));
        open(GroupBlackListActivity.class, intent(GroupBlackListActivity.class));
        open(GroupMemberActivity.class, intent(GroupMemberActivity.class).putExtra("key_1", 1));
        open(SearchMemberActivity.class, intent(SearchMemberActivity.class).putExtra("key_1", 1));
        // Topic 201 must already exist in the store, because the detail check below relies on its
        // circle's name; the -1 and false extras are passed as given.
        open(TopicCommentActivity.class, intent(TopicCommentActivity.class)
                .putExtra("key_1", 201).putExtra("key_2", -1).putExtra("key_3", false));

        Activity detail = open(TopicDetailActivity.class, intent(TopicDetailActivity.class)
                .putExtra("key_1", 201).putExtra("key_2", -1));
        TextView content = detail.findViewById(R.id.tv_title);
        // The detail screen fills its title from the server, so the group name is only compared
        // once the title is non-empty.
        TestServer.idleUntil(() -> content.getText().length() > 0);
        assertEquals("晨跑俱乐部", ((TextView) detail.findViewById(R.id.tv_group_name)).getText().toString());
    }

    @Test
    public void moreFiltersConfirmBeforeTheCategoriesArrive() {
        // both taps come before the looper runs, so the categories' answer has not been taken in
        GroupListFragment circles = Area.host(GroupListFragment.newInstance(false));
        circles.getView().findViewById(R.id.tab3).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.tv_confirm).performClick();
        // Lets the categories' answer and any work queued by the confirm run; after that, the
        // hosting activity must still be alive.
        TestServer.idleUntil(() -> true);
        assertFalse(circles.getActivity().isFinishing());
    }
}
