/*
 * Drives the personal tab and the screens reached from it under Robolectric, against a stub server
 * whose Store rows the tests edit directly. The user helper registers an account and returns its
 * users row. The tests add fields to that row, such as real name, role or display name, and expect
 * to see them once the account logs in. Fragments are hosted through the Ui and Area helpers, and
 * Ui.await waits for a condition on the views, so the assertions follow asynchronous loads rather
 * than fixed delays. Activities opened from the tab are checked through the intents Robolectric
 * records, then built from those same intents.
 */
package com.soltebex.sports_medicine.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soltebex.sports_medicine.AppStart;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.TestServer;
import com.soltebex.sports_medicine.experts.Area;
import com.soltebex.sports_medicine.experts.fragment.ExpertFragment;
import com.soltebex.sports_medicine.experts.model.Expert;
import com.soltebex.sports_medicine.group.activity.GroupBlackListActivity;
import com.soltebex.sports_medicine.health.Ui;
import com.soltebex.sports_medicine.main.MainActivity;
import com.soltebex.sports_medicine.personal.normal.activity.MyAppointActivity;
import com.soltebex.sports_medicine.personal.normal.activity.MyExpertActivity;
import com.today.step.lib.TodayStepService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;
import stubserver.Store;

/**
 * The personal tab: the login prompt turns into the user's page on signing in (the normal or the
 * expert page by role), and my appointments opened from it go back to MainActivity on its tab;
 * its message count and dot follow the unread messages, a circle's owner opens the black list, and
 * an expert liked on the expert tab is one of 我的专家.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalTabTest {

    @BeforeClass
    public static void start() {
        // Started once per class; every test below registers or logs in against it.
        TestServer.start();
    }

    /**
     * All accounts share one password. The users row is found by userName through the store of the
     * server TestServer.start() returns, a call these tests also use simply to reach the running
     * server.
     */
    private static JsonObject user(String name) {
        TestServer.register(name, "123456");
        return TestServer.start().store().first("users", u -> name.equals(Store.text(u, "userName")));
    }

    /** The tab as MainActivity's pager shows it. */
    private static PersonalFragment shown(PersonalFragment fragment) {
        // Marks the hosted fragment as the visible page, as it is when the pager shows it, and
        // returns the same fragment so callers can chain on it.
        Ui.host(fragment).setUserVisibleHint(true);
        return fragment;
    }

    /**
     * The cast needs the view to exist, which is why the awaits below check findViewById for null
     * before reading text.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void signingInShowsTheUsersPageWhoseAppointmentsGoBackToMainActivity() {
        // patient1 gets a real name and an ID card, and the registration inserted below carries
        // the same ID card string, linking the booking to this user.
        JsonObject row = user("patient1");
        row.addProperty("realName", "张三");
        row.addProperty("idCard", "110105198806060011");
        JsonObject booked = new JsonObject();
        booked.addProperty("idCard", "110105198806060011");
        booked.addProperty("SN", "A1");
        // A clinic time far ahead, so the booking lands in the list of coming appointments.
        booked.addProperty("ClinicDateTime", "2999-01-04 08:00-08:30");
        JsonObject patient = new JsonObject();
        patient.addProperty("Operator", "张三");
        booked.add("RegFrom", patient);
        TestServer.start().store().insert("registrations", booked);
        // Signed out first, so the new tab opens on the login prompt (ll_content visible).
        TestServer.signOut();
        PersonalFragment fragment = shown(PersonalFragment.newInstance());
        View tab = fragment.getView();
        Ui.await(() -> tab.findViewById(R.id.ll_content).getVisibility() == View.VISIBLE);

        // Logging in while the same tab is shown; the await passes only once the normal page's
        // name view exists and shows the user name.
        TestServer.login("patient1", "123456");
        Ui.await(() -> tab.findViewById(R.id.tv_name_n) != null && "patient1".equals(text(tab, R.id.tv_name_n)));
        assertEquals(View.GONE, tab.findViewById(R.id.ll_content).getVisibility());
        // The appointment entry sits inside fl_content, the frame that holds the signed-in user's
        // page.
        TestServer.click(tab.findViewById(R.id.fl_content).findViewById(R.id.sivyuyue_list_n));
        Intent intent = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(MyAppointActivity.class.getName(), intent.getComponent().getClassName());
        // The activity is built from the very intent the tab started, so any extras the tab put on
        // it are present.
        MyAppointActivity appointments = Robolectric.buildActivity(MyAppointActivity.class, intent).setup().get();
        // The first fragment is the list of coming appointments; one row means exactly the booking
        // inserted above.
        Fragment coming = appointments.getSupportFragmentManager().getFragments().get(0);
        Ui.await(() -> Ui.rows(coming.getView(), R.id.rv).size() == 1);

        appointments.onBackPressed();
        // TestServer.click is not used here; the back press is expected to start MainActivity,
        // which is then built from that started intent after TodayStepService is registered
        // through AppStart.bindableService.
        AppStart.bindableService(TodayStepService.class);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(appointments).getNextStartedActivity()).setup().get();
        // Page index 2 of the main pager is the tab the back press is expected to return to.
        Ui.await(() -> ((ViewPager) main.findViewById(R.id.vp_container)).getCurrentItem() == 2);
    }

    @Test
    public void anExpertSeesTheExpertPage() {
        JsonObject row = user("expert9");
        // Role 200 and type "200" on the row switch the account to the expert page; the name set
        // here is what tv_name_e must show.
        row.addProperty("role", 200);
        row.addProperty("type", "200");
        row.addProperty("name", "李医生");
        TestServer.login("expert9", "123456");
        View tab = shown(PersonalFragment.newInstance()).getView();
        Ui.await(() -> tab.findViewById(R.id.tv_name_e) != null && "李医生".equals(text(tab, R.id.tv_name_e)));
    }

    @Test
    public void theCountsAndDotFollowTheUsersCirclesEventsAndUnreadMessagesAndACirclesOwnerOpensTheBlackList() {
        int uid = Store.integer(user("tab_owner"), "id");
        TestServer.login("tab_owner", "123456");
        View tab = shown(PersonalFragment.newInstance()).getView();
        // A brand-new user with no circles, events or unread messages sees "0", and the dot flag
        // read from the view by reflection is off.
        Ui.await(() -> tab.findViewById(R.id.tv_msg_n) != null && "0".equals(text(tab, R.id.tv_msg_n)));
        assertFalse(ReflectionHelpers.getField(tab.findViewById(R.id.tv_msg_n), "mShowRedPoint"));

        StubServer server = TestServer.start();
        // deepCopy gives an independent object, so changing the copy leaves row 2 untouched;
        // removing "id" keeps the copy from reusing row 2's id.
        JsonObject circle = server.store().find("coteries", 2).deepCopy();
        circle.remove("id");
        circle.addProperty("userId", uid);
        server.store().insert("coteries", circle);
        // The invitation is expected to bring the unread count to 1 on the next load.
        TestServer.inviteToCircle(uid);
        JsonObject event = new JsonObject();
        event.addProperty("userId", uid);
        server.store().insert("activities", event);
        // A fresh fragment, so the counts are loaded again with the new rows in place.
        PersonalFragment again = shown(PersonalFragment.newInstance());
        View page = again.getView();
        Ui.await(() -> page.findViewById(R.id.tv_msg_n) != null && "1".equals(text(page, R.id.tv_msg_n)));
        assertTrue(ReflectionHelpers.getField(page.findViewById(R.id.tv_msg_n), "mShowRedPoint"));
        // One owned circle and one event row give the two counts of 1.
        assertEquals("1", text(page, R.id.tv_communicate_n));
        assertEquals("1", text(page, R.id.tv_activity_n));
        // Deletes by identity, so only the event object inserted above goes, not other rows that
        // share its userId.
        server.store().delete("activities", a -> a == event);
        // The black list entry is clicked inside the user's page; owning a circle is what this
        // test sets up before the click.
        TestServer.click(page.findViewById(R.id.fl_content).findViewById(R.id.siv_black_list_n));
        assertEquals(GroupBlackListActivity.class.getName(),
                shadowOf(again.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anExpertLikedOnTheExpertTabIsOneOfMyExperts() {
        int uid = Store.integer(user("tab_fan"), "id");
        TestServer.login("tab_fan", "123456");
        // The expert tab is hosted on its own, and its list must have loaded before a row can be
        // liked.
        View experts = Area.host(new ExpertFragment()).getView();
        Ui.await(() -> !Ui.rows(experts, R.id.rv_expert).isEmpty());
        // Taps the like control of row 0 and then reads that row's expert name, which is the name
        // the later check looks for.
        Ui.clickRow(experts, R.id.rv_expert, 0, R.id.ll_zan);
        String liked = ((Expert) Ui.rows(experts, R.id.rv_expert).get(0)).getName();
        // The like has reached the server once an operateHistory row with this user's id exists.
        Ui.await(() -> TestServer.start().store().first("operateHistory", o -> Store.integer(o, "userId") == uid) != null);

        // The decor view is the root that Ui.rows searches for the list.
        View mine = Robolectric.buildActivity(MyExpertActivity.class).setup().get().getWindow().getDecorView();
        // Passes as soon as any listed expert carries the liked name, whatever its position.
        Ui.await(() -> Ui.rows(mine, R.id.rv).stream().anyMatch(e -> liked.equals(((Expert) e).getName())));
    }
}
