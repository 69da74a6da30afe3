/*
 * Drives the patient side of appointments against the test server, using one fixed expert parsed
 * from JSON. Screens are opened and collected through a Screens instance that closes them all
 * after each test. In the booking test, a schedule row first leads to AppointInfoActivity; once
 * patient info has been saved, it leads to AppointActivity, where a slot is picked from a popup
 * and the registration is written to the store. The registrations list then cancels it through a
 * confirm dialog. Other tests check the info form's refusal toasts, and that of two screens
 * booking the same slot, only the first succeeds.
 */
package com.soltebex.sports_medicine.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.TestServer;
import com.soltebex.sports_medicine.experts.model.Expert;
import com.soltebex.sports_medicine.personal.expert.activity.ServiceListActivity;
import com.soltebex.sports_medicine.personal.normal.activity.AppointActivity;
import com.soltebex.sports_medicine.personal.normal.activity.AppointInfoActivity;
import com.soltebex.sports_medicine.personal.normal.fragment.MyAppointFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/**
 * Appointments: an expert's schedule, the patient info it asks for, booking a time slot, and the
 * list of registrations with cancelling.
 */
@RunWith(RobolectricTestRunner.class)
public class AppointmentTest {
    /**
     * The json field is itself a JSON string nested in the outer one, hence the doubled escaping;
     * id 2 picks the schedule ServiceListActivity loads.
     */
    private static final Expert EXPERT = new Gson().fromJson("{\"id\":2,\"name\":\"王明\",\"gender\":\"1\","
            + "\"json\":\"{\\\"my_title\\\":\\\"主任医师\\\",\\\"major\\\":\\\"运动损伤\\\"}\"}", Expert.class);
    /**
     * JUnit builds a new test instance per test, so each test gets its own Screens, and close()
     * shuts its screens before the next test.
     */
    private final Screens screens = new Screens();

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @After
    public void close() {
        screens.closeAll();
    }

    @Test
    public void bookingAsksForPatientInfoThenBooksASlotThatCanBeCancelled() {
        TestServer.register("appt_user", "123456");
        int uid = TestServer.login("appt_user", "123456").getId();
        ServiceListActivity schedule = screens.open(a -> ServiceListActivity.start(a, EXPERT));
        RecyclerView rows = schedule.findViewById(R.id.rv);
        // Both the count of 2 and a laid-out first holder are awaited, because register(rows)
        // reads the holder at position 0.
        TestServer.idleUntil(() -> rows.getAdapter().getItemCount() == 2 && rows.findViewHolderForAdapterPosition(0) != null);

        // This user has no patient info yet, so the tap leads to the info form rather than the
        // booking screen.
        register(rows);
        AppointInfoActivity info = screens.next(schedule);
        fillInfo(info, "张三", "330102199001011234");
        info.findViewById(R.id.tvRight).performClick();
        TestServer.idleUntil(info::isFinishing);
        // After saving, the user row must hold insureType 1, the value expected from the type
        // fillInfo picks.
        assertEquals("1", Store.text(TestServer.start().store().find("users", uid), "insureType"));

        // With the info saved, the same tap now opens AppointActivity.
        register(rows);
        AppointActivity appoint = screens.next(schedule);
        pickSlot(appoint, 0);
        appoint.findViewById(R.id.btn_to_appoint).performClick();
        TestServer.idleUntil(appoint::isFinishing);
        // The registration is found by user id; slot 0 must give a time ending 08:00-08:30, and
        // the entered name must come back as Operator.
        JsonObject booked = TestServer.start().store().first("registrations", g -> Store.integer(g, "userId") == uid);
        assertTrue(Store.text(booked, "ClinicDateTime").endsWith(" 08:00-08:30"));
        assertEquals("张三", Store.text(booked.getAsJsonObject("RegFrom"), "Operator"));

        // The list fragment is hosted on its own; the first row's cancel button brings up an
        // AlertDialog whose positive button confirms.
        RecyclerView records = appointments(1);
        TestServer.idleUntil(() -> records.findViewHolderForAdapterPosition(0) != null);
        records.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_record_cancel).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // booked is the object the store returned before cancelling, and IsQuit is awaited on that
        // same object; the row's button must then read 已取消.
        TestServer.idleUntil(() -> "1".equals(Store.text(booked, "IsQuit")));
        TestServer.idleUntil(() -> "已取消".equals(((TextView) records.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.btn_record_cancel)).getText().toString()));
    }

    @Test
    public void patientInfoIsCheckedBeforeSaving() {
        TestServer.register("appt_check", "123456");
        int uid = TestServer.login("appt_check", "123456").getId();
        AppointInfoActivity info = screens.open(AppointInfoActivity::start);
        assertEquals("身份证号码", ((TextView) info.findViewById(R.id.et_info_number)).getHint().toString());
        // Each case types a name and ID, taps save and expects its toast: a 15-character number, a
        // one-character name, then a 14-character number.
        String[][] refused = {{"李四", "330102900101123", "请输入第二代身份证号码"},
                {"李", "330102199001011234", "请输入正确的姓名"}, {"李四", "33010219900101", "请输入正确的身份证号码"}};
        for (String[] c : refused) {
            fillInfo(info, c[0], c[1]);
            info.findViewById(R.id.tvRight).performClick();
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
            // Without this wait, the next case's tap would fall inside the two-second window and
            // bring no new toast.
            waitThrottle();
        }
        // None of the refused saves may have stored an idCard on the user.
        assertNull(Store.text(TestServer.start().store().find("users", uid), "idCard"));
    }

    @Test
    public void aSlotTakenMeanwhileIsRefused() {
        TestServer.register("appt_race", "123456");
        TestServer.login("appt_race", "123456");
        // Patient info is saved first, so that the schedule row opens AppointActivity directly.
        AppointInfoActivity info = screens.open(AppointInfoActivity::start);
        fillInfo(info, "王五", "330102199202021234");
        info.findViewById(R.id.tvRight).performClick();
        TestServer.idleUntil(info::isFinishing);
        ServiceListActivity schedule = screens.open(a -> ServiceListActivity.start(a, EXPERT));
        RecyclerView rows = schedule.findViewById(R.id.rv);
        TestServer.idleUntil(() -> rows.findViewHolderForAdapterPosition(1) != null);

        // Two booking screens are opened from row 1 before either books, and both pick slot 2; the
        // first succeeds, and the second gets the refusal toast and must stay open.
        register(rows.findViewHolderForAdapterPosition(1).itemView);
        AppointActivity first = screens.next(schedule);
        register(rows.findViewHolderForAdapterPosition(1).itemView);
        AppointActivity second = screens.next(schedule);
        pickSlot(first, 2);
        pickSlot(second, 2);
        first.findViewById(R.id.btn_to_appoint).performClick();
        TestServer.idleUntil(first::isFinishing);
        second.findViewById(R.id.btn_to_appoint).performClick();
        TestServer.idleUntil(() -> "该时段已被预约，请选择其他时段".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!second.isFinishing());
    }

    private static void register(RecyclerView rows) {
        register(rows.findViewHolderForAdapterPosition(0).itemView);
    }

    private static void register(View row) {
        row.findViewById(R.id.btn_schedule_register1).performClick();
    }

    /** Name and ID card typed in, phone, visit type 1 picked from the bottom list. */
    private static void fillInfo(AppointInfoActivity info, String name, String idCard) {
        ((TextView) info.findViewById(R.id.et_info_name)).setText(name);
        ((TextView) info.findViewById(R.id.et_info_number)).setText(idCard);
        ((TextView) info.findViewById(R.id.et_info_phone)).setText("13912345678");
        // Tapping the type field shows a PopupWindow; performItemClick at position 1 picks the
        // type, and idling the looper lets the choice reach the form.
        info.findViewById(R.id.et_info_type).performClick();
        ListView types = latestPopup().getContentView().findViewById(R.id.lv_choose);
        types.performItemClick(null, 1, 1);
        ShadowLooper.idleMainLooper();
    }

    /** Opens the slot list once the slots have come and taps slot i. */
    private static void pickSlot(AppointActivity appoint, int i) {
        // The tap is repeated on every poll, as the list opens only once the slots have come;
        // polling ends when the latest popup exists and is showing.
        TestServer.idleUntil(() -> {
            appoint.findViewById(R.id.tv_appoint_time).performClick();
            ShadowLooper.idleMainLooper();
            return latestPopup() != null && latestPopup().isShowing();
        });
        RecyclerView slots = latestPopup().getContentView().findViewById(R.id.rv_source);
        // The popup's RecyclerView is measured at 1080 wide and up to 1920 high and then laid out
        // to that size, so that it has holders to tap.
        slots.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        slots.layout(0, 0, 1080, slots.getMeasuredHeight());
        slots.findViewHolderForAdapterPosition(i).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static PopupWindow latestPopup() {
        // Returns null before any popup has been shown, which is why pickSlot checks for null.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The patient info page's 保存 takes one tap in two seconds. */
    private static void waitThrottle() {
        // 2100 ms leaves a 100 ms margin over the two seconds, measured on the wall clock rather
        // than the looper's clock.
        long until = System.currentTimeMillis() + 2100;
        TestServer.idleUntil(() -> System.currentTimeMillis() > until);
    }

    private RecyclerView appointments(int type) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MyAppointFragment fragment = MyAppointFragment.newInstance(type);
        // The visible hint is set by hand, as no pager sets it here; commitNow adds the fragment
        // at once, so getView() is ready on return.
        fragment.setUserVisibleHint(true);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView().findViewById(R.id.rv);
    }
}
