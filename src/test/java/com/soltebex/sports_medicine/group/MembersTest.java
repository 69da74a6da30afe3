/*
 * Builds owners, members, circles and black-list rows directly in the stub server's store. It then
 * drives the member, black-list and invite screens, and the circle detail presenter, as a
 * logged-in user. Helpers register users and read their ids back, build a circle whose owner row
 * has leader 1 and whose other rows have leader 0, and find a list row by the name it shows. Every
 * test uses user names of its own, and store queries filter on the ids those users get.
 */
package com.soltebex.sports_medicine.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.TestServer;
import com.soltebex.sports_medicine.group.activity.AddTopicActivity;
import com.soltebex.sports_medicine.group.activity.GroupBlackListActivity;
import com.soltebex.sports_medicine.group.activity.GroupDetailContract;
import com.soltebex.sports_medicine.group.activity.GroupDetailPresenterImpl;
import com.soltebex.sports_medicine.group.activity.GroupMemberActivity;
import com.soltebex.sports_medicine.group.activity.SearchMemberActivity;
import com.soltebex.sports_medicine.group.model.Group;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;
import stubserver.StubServer;

/**
 * Members of a circle: the owner's member list, black list and invitations, and joining.
 */
@RunWith(RobolectricTestRunner.class)
public class MembersTest {

    private static StubServer server;

    @BeforeClass
    public static void server() {
        server = TestServer.start();
    }

    private static void confirm() {
        // Only the most recent dialog is pressed, so call this right after the click that opens
        // it.
        AlertDialog dialog = (AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        TestServer.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static int user(String name) {
        TestServer.register(name, "123456");
        // Reads the new user's id back from the users table by matching userName; first returns
        // one match, so names must be unique across the class.
        return Store.integer(server.store().first("users", u -> name.equals(Store.text(u, "userName"))), "id");
    }

    /** A circle of the owner with these members. */
    private static int circle(int owner, int... members) {
        JsonObject c = new JsonObject();
        c.addProperty("name", "圈" + owner);
        c.addProperty("userId", owner);
        c.addProperty("type", 1);
        c.addProperty("createTime", System.currentTimeMillis());
        // The id comes from the row that insert returns, so the membership rows below refer to the
        // stored circle.
        int id = Store.integer(server.store().insert("coteries", c), "id");
        // The owner row goes first with leader 1, and each member then gets leader 0. For
        // circle(5, 7, 8), that gives three rows: user 5 as leader, and users 7 and 8 not.
        member(id, owner, 1);
        for (int m : members) {
            member(id, m, 0);
        }
        return id;
    }

    private static void member(int circle, int uid, int leader) {
        JsonObject m = new JsonObject();
        m.addProperty("coterieId", circle);
        m.addProperty("userId", uid);
        m.addProperty("leader", leader);
        server.store().insert("coterieMembers", m);
    }

    private static <A extends Activity> A open(Class<A> screen, int circle) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("key_1", circle)).setup().get();
    }

    /**
     * Scans only the rows the RecyclerView has laid out, not the whole adapter. It fails with an
     * AssertionError naming the missing row.
     */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void ownerRemovesAndBlocksMembers() {
        int owner = user("owner1");
        int circle = circle(owner, user("member1"), user("member2"));
        TestServer.login("owner1", "123456");
        GroupMemberActivity screen = open(GroupMemberActivity.class, circle);
        RecyclerView list = screen.findViewById(R.id.rv);
        // The three rows are the owner plus the two members; the owner's own row comes first, and
        // the extra title icon is visible to the owner.
        TestServer.idleUntil(() -> list.getChildCount() == 3);
        assertEquals("owner1", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ivRightOne).getVisibility());

        TestServer.click(row(list, "member1").findViewById(R.id.btn_delete));
        confirm();
        // Each action drops the adapter count by one: from 3 to 2 after the delete, and from 2 to
        // 1 after the block.
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        TestServer.click(row(list, "member2").findViewById(R.id.btn_black_list));
        confirm();
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        // Only the owner's membership is left, and blocking member2 stored a black-list row under
        // the owner's id.
        assertEquals(1, server.store().where("coterieMembers", m -> Store.integer(m, "coterieId") == circle).size());
        assertNotNull(server.store().first("coterieDefriends", d -> Store.integer(d, "userId") == owner));
    }

    @Test
    public void blockedUserIsTakenOffTheBlackList() {
        int owner = user("owner2");
        int blocked = user("blocked2");
        JsonObject d = new JsonObject();
        d.addProperty("userId", owner);
        d.addProperty("defriendId", blocked);
        // The black-list row is written directly, keyed by the owner with the blocked user as
        // defriendId, so the screen has exactly one entry to show.
        server.store().insert("coterieDefriends", d);
        TestServer.login("owner2", "123456");
        GroupBlackListActivity screen = Robolectric.buildActivity(GroupBlackListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv);
        TestServer.idleUntil(() -> list.getChildCount() == 1);

        TestServer.click(row(list, "blocked2").findViewById(R.id.btn_delete));
        confirm();
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 0);
        assertNull(server.store().first("coterieDefriends", x -> Store.integer(x, "userId") == owner));
    }

    @Test
    public void ownerInvitesAUserFoundByName() {
        int owner = user("owner3");
        int invitee = user("invitee3");
        int circle = circle(owner);
        TestServer.login("owner3", "123456");
        SearchMemberActivity screen = open(SearchMemberActivity.class, circle);
        TextView keyword = screen.findViewById(R.id.et);
        // A search with an empty keyword is turned away with a toast, checked right away without
        // any wait.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());

        keyword.setText("invitee3");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = screen.findViewById(R.id.rv);
        TestServer.idleUntil(() -> list.getChildCount() == 1);
        TextView add = row(list, "invitee3").findViewById(R.id.tv_add);
        TestServer.click(add);
        // The wait reads the first row's label, which is the invitee's row because the search
        // returned exactly one result.
        TestServer.idleUntil(() -> "已邀请".equals(((TextView) list.getChildAt(0).findViewById(R.id.tv_add)).getText().toString()));
        assertNotNull(server.store().first("coterieInvites", i -> Store.integer(i, "coterieId") == circle
                && Store.integer(i, "userId") == invitee));
    }

    @Test
    public void joiningAppliesOnceAndOnlyMembersPostTopics() {
        int owner = user("owner4");
        int circle = circle(owner);
        user("joiner4");
        TestServer.login("joiner4", "123456");
        // A plain Activity is built only to carry the circle id under "key_1" and to record the
        // activities it starts; parseIntent reads the id from it.
        Activity host = open(Activity.class, circle);
        // A one-slot array lets the anonymous view below hand each loaded group back to the test.
        Group[] shown = new Group[1];
        GroupDetailPresenterImpl presenter = new GroupDetailPresenterImpl(host, new GroupDetailContract.GroupDetailView() {
            @Override
            public void showGroup(Group group) {
                shown[0] = group;
            }

            @Override
            public void showMessage(String message) {
            }
        });
        presenter.parseIntent(host.getIntent());

        // The first application succeeds, and the second is answered with a different toast, as
        // the second wait requires.
        presenter.applyToJoin();
        TestServer.idleUntil(() -> "申请成功，请等待圈主同意".equals(ShadowToast.getTextOfLatestToast()));
        presenter.applyToJoin();
        TestServer.idleUntil(() -> "您已申请，请等待圈主同意".equals(ShadowToast.getTextOfLatestToast()));
        presenter.loadGroupInfo();
        TestServer.idleUntil(() -> shown[0] != null);
        // Mark 2 is what the presenter reports while the application is pending, and adding a
        // topic is refused in that state with a toast.
        assertEquals(2, shown[0].getMark());
        presenter.openAddTopic();
        assertEquals("加圈后才能发布话题~", ShadowToast.getTextOfLatestToast());

        // admitted: a member, who may post
        member(circle, Store.integer(server.store().first("users", u -> "joiner4".equals(Store.text(u, "userName"))), "id"), 0);
        // Cleared so that the wait below sees the group from this second load, not the earlier
        // one.
        shown[0] = null;
        presenter.loadGroupInfo();
        TestServer.idleUntil(() -> shown[0] != null);
        // After the membership row is written, mark turns to 1 and a further application is
        // refused with another toast. Adding a topic then starts the add-topic screen with the
        // circle id under "key_1".
        assertEquals(1, shown[0].getMark());
        presenter.applyToJoin();
        TestServer.idleUntil(() -> "您已是该圈成员".equals(ShadowToast.getTextOfLatestToast()));
        presenter.openAddTopic();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(AddTopicActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(circle, started.getIntExtra("key_1", 0));
    }
}
