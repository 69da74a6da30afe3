/*
 * Runs the sign-up flow from an event's detail page against a shared StubServer, whose store the
 * tests seed and inspect directly. signUp drives the page's button and popup and returns the
 * intent of the screen that follows. That intent is then built into the success summary or the
 * clash screen. Other tests cover reloading a page whose event was missing, disbanding from my
 * events, and the created-event summary's return to MainActivity on its event tab. The rows each
 * test inserts stay in the store for the others.
 */
package com.soltebex.sports_medicine.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soltebex.sports_medicine.AppStart;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.TestServer;
import com.soltebex.sports_medicine.event.activity.AddEventSuccessActivity;
import com.soltebex.sports_medicine.event.activity.ApplyEventErrorActivity;
import com.soltebex.sports_medicine.event.activity.ApplyEventSuccessActivity;
import com.soltebex.sports_medicine.event.activity.EventDetailActivity;
import com.soltebex.sports_medicine.event.activity.MyEventActivity;
import com.soltebex.sports_medicine.event.model.MyActivity;
import com.soltebex.sports_medicine.health.Ui;
import com.soltebex.sports_medicine.main.MainActivity;
import com.soltebex.txutils_ui.titlebar.TitleBar;
import com.today.step.lib.TodayStepService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

import stubserver.Store;
import stubserver.StubServer;

/**
 * Signing up on an event's page: the summary when it is taken, the clash screen when it overlaps
 * an event the user takes part in, and the screens that go back to MainActivity on their tab.
 */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    /**
     * Shared by all tests in the class and started once in start().
     */
    private static StubServer server;

    @BeforeClass
    public static void start() {
        server = TestServer.start();
    }

    /** An event of user 1, open for sign-up, on a day far ahead from the given hour for two hours. */
    private static int event(String name, int hour) {
        // Both events built here share a day and last two hours, so events at 7 and 8 overlap (7–9
        // and 8–10), which is the clash the first test needs.
        JsonObject a = new JsonObject();
        a.addProperty("userId", 1);
        a.addProperty("name", name);
        a.addProperty("address", "体育场");
        a.addProperty("registerStartTime", "2000-01-01 00:00:00");
        a.addProperty("registerEndTime", "2999-03-01 00:00:00");
        a.addProperty("activityStartTime", String.format("2999-03-02 %02d:00:00", hour));
        a.addProperty("activityEndTime", String.format("2999-03-02 %02d:00:00", hour + 2));
        a.addProperty("createTime", StubServer.now());
        return Store.integer(server.store().insert("activities", a), "id");
    }

    /** Opens the event's page, signs up with the popup and returns the screen it starts. */
    private static Intent signUp(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EventDetailActivity.class).putExtra("key_1", id);
        EventDetailActivity detail = Robolectric.buildActivity(EventDetailActivity.class, intent).setup().get();
        Button button = detail.findViewById(R.id.btn_sign_up);
        // The button's text is set once the event has loaded, so waiting for it keeps the tap from
        // landing on an unloaded page.
        TestServer.idleUntil(() -> "我要报名".equals(button.getText().toString()));
        TestServer.click(button);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.et_phone)).setText("13800000009");
        // Taps plus and then minus, checking first that each has an image, which leaves the count
        // where it started.
        for (int sign : new int[]{R.id.iv_add, R.id.iv_minus}) {
            assertNotNull(((ImageView) popup.findViewById(sign)).getDrawable());
            TestServer.click(popup.findViewById(sign));
        }
        assertEquals("1", ((TextView) popup.findViewById(R.id.tv_num)).getText().toString());
        TestServer.click(popup.findViewById(R.id.btn_sign_up));
        Intent[] next = new Intent[1];
        // Assigns inside the check so the intent found on the last poll is the one returned. The
        // wait ends once the sign-up answer has started a screen.
        TestServer.idleUntil(() -> (next[0] = shadowOf(detail).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Whether a page of my events lists the event. */
    private static boolean lists(FragmentActivity activity, String name) {
        // Searches every attached fragment with a list, since the event may be listed on any page
        // of my events.
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page.getView() != null && page.getView().findViewById(R.id.rv) != null) {
                for (Object row : Ui.rows(page.getView(), R.id.rv)) {
                    if (name.equals(((MyActivity) row).getName())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aSignUpIsSummedUpAndListedAndAClashShowsBothEventsThenMainActivity() {
        TestServer.register("signer1", "123456");
        TestServer.login("signer1", "123456");
        int morning = event("晨练", 7);
        int overlapping = event("健步走", 8);

        Intent success = signUp(morning);
        assertEquals(ApplyEventSuccessActivity.class.getName(), success.getComponent().getClassName());
        Activity summary = Robolectric.buildActivity(ApplyEventSuccessActivity.class, success).setup().get();
        assertEquals("13800000009", text(summary, R.id.tv_Phone));
        MyEventActivity mine = Robolectric.buildActivity(MyEventActivity.class).setup().get();
        // Signing up puts the event on the user's own list of events.
        Ui.await(() -> lists(mine, "晨练"));

        // This event overlaps the one just signed up for, so the answer is the clash screen
        // instead of the summary.
        Intent clash = signUp(overlapping);
        assertEquals(ApplyEventErrorActivity.class.getName(), clash.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(ApplyEventErrorActivity.class, clash).setup().get();
        // tvCurrentName shows the event being signed up for and tvName the event it clashes with.
        assertEquals("健步走", text(screen, R.id.tvCurrentName));
        assertEquals("晨练", text(screen, R.id.tvName));
        screen.onBackPressed();
        Intent main = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The clash screen goes back to MainActivity without a "data" extra.
        assertFalse(main.hasExtra("data"));
    }

    @Test
    public void aPageThatFailedToLoadShowsItsSignUpButtonOnceItLoadsOnReturn() {
        int id = event("夜骑", 19);
        // Keeps the stored row so the same event can be put back later.
        JsonObject row = server.store().find("activities", id);
        server.store().delete("activities", x -> Store.integer(x, "id") == id);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EventDetailActivity.class).putExtra("key_1", id);
        ActivityController<EventDetailActivity> page = Robolectric.buildActivity(EventDetailActivity.class, intent).setup();
        Button button = page.get().findViewById(R.id.btn_sign_up);
        // With the event gone the page fails to load, and the sign-up button stays hidden.
        TestServer.idleUntil(() -> button.getVisibility() == View.GONE);

        server.store().insert("activities", row);
        // Stopping and restarting the page makes it load the event again, so the row put back is
        // now found.
        page.pause().stop().restart().start().resume();
        TestServer.idleUntil(() -> "夜骑".equals(text(page.get(), R.id.tv_name)));
        assertEquals(View.VISIBLE, button.getVisibility());
    }

    @Test
    public void theInitiatorDisbandsAnEventGivingAReasonOfFiftyCharacters() {
        TestServer.register("disbander1", "123456");
        int uid = TestServer.login("disbander1", "123456").getUid();
        int id = event("晚跑", 19);
        // find returns the row the store holds, so changing its userId in place makes the
        // signed-in user the initiator.
        server.store().find("activities", id).addProperty("userId", uid);
        MyEventActivity mine = Robolectric.buildActivity(MyEventActivity.class).setup().get();
        Ui.await(() -> lists(mine, "晚跑"));
        View page = mine.getSupportFragmentManager().getFragments().get(0).getView();
        Ui.clickRow(page, R.id.rv, 0, R.id.activityState);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText reason = (EditText) ((ViewGroup) dialog.findViewById(R.id.custom)).getChildAt(0);
        // A char array starts as 50 zero chars, and replacing each gives 50 copies of the same
        // character, the reason length this test covers.
        reason.setText(new String(new char[50]).replace('\0', '雨'));
        TestServer.click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        // The disband is confirmed by the event's row leaving the store.
        TestServer.idleUntil(() -> server.store().find("activities", id) == null);
    }

    @Test
    public void aNewEventsSummaryGoesBackToTheEventTab() {
        HashMap<String, String> info = new HashMap<>();
        info.put("name", "晨练");
        info.put("activityStartTime", "2999-03-02 07:00:00");
        info.put("activityEndTime", "2999-03-02 09:00:00");
        info.put("registerStartTime", "2999-03-01 07:00:00");
        info.put("registerEndTime", "2999-03-01 20:00:00");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddEventSuccessActivity.class).putExtra("key_1", info);
        AddEventSuccessActivity summary = Robolectric.buildActivity(AddEventSuccessActivity.class, intent).setup().get();
        ImageView back = ((TitleBar) summary.findViewById(R.id.title)).getIvLeft();
        assertNotNull(back.getDrawable());
        TestServer.click(back);
        // Registers TodayStepService with AppStart before MainActivity is built from the summary's
        // intent.
        AppStart.bindableService(TodayStepService.class);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(summary).getNextStartedActivity()).setup().get();
        // Index 2 of the main pager is the tab the created-event summary goes back to.
        TestServer.idleUntil(() -> ((ViewPager) main.findViewById(R.id.vp_container)).getCurrentItem() == 2);
    }
}
