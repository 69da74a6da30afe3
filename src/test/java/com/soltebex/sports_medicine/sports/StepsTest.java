/*
 * Tests the step-counting path end to end. Daily totals written to the today_step preferences are
 * read through a bound TodayStepService and posted by StepUploader, while StepApi.syncSteps posts
 * JSON counts directly. Results are checked in the server's users and steps tables and on
 * SportsActivity's labels, month chart and date picker. Other tests build a coterie with two
 * members to check the ranking order. A further test fires the service notification's intent at
 * MyReceiver with and without a resumed step screen. Asynchronous results are awaited with
 * Ui.await rather than asserted straight away.
 */
package com.soltebex.sports_medicine.sports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.JsonObject;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.TestServer;
import com.soltebex.sports_medicine.api.request.StepApi;
import com.soltebex.sports_medicine.health.Ui;
import com.soltebex.sports_medicine.sports.activity.RankingActivity;
import com.soltebex.sports_medicine.sports.activity.SportsActivity;
import com.soltebex.sports_medicine.sports.model.Ranking;
import com.soltebex.sports_medicine.sports.receiver.MyReceiver;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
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
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import stubserver.Store;

/**
 * The step counter: the daily totals sent from the step service, the step screen with its month
 * chart and day picker, the circle ranking and the notification's receiver.
 */
@RunWith(RobolectricTestRunner.class)
public class StepsTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /**
     * Formats today shifted by the offset as yyyy-MM-dd, the stepTime form the rows and date label
     * use. Calendar.add rolls across months, so -20 on the 3rd lands in the previous month.
     * Locale.US keeps the digits ASCII.
     */
    private static String day(int daysFromToday) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, daysFromToday);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
    }

    private static String text(SportsActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void upload(String steps) {
        // A one-element array lets the anonymous callback set a flag that the enclosing method can
        // read.
        boolean[] done = {false};
        StepApi.syncSteps(steps, new HttpCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                done[0] = true;
            }

            @Override
            public void onError(TxException e) {
                // A rejected upload raises an AssertionError carrying the server's detail message.
                throw new AssertionError(e.getDetailMessage());
            }
        });
        // Returns only after the success callback has set the flag.
        Ui.await(() -> done[0]);
    }

    private static Store store() {
        // start() is called here for its return value, to reach the server's store.
        return TestServer.start().store();
    }

    private static JsonObject stepRow(String userName, String date) {
        // Resolves the user's id by name, then the steps row for that user and date.
        int uid = Store.integer(store().first("users", u -> userName.equals(Store.text(u, "userName"))), "id");
        // Returns null while no such row exists, which the waits below rely on.
        return store().first("steps", s -> Store.integer(s, "userId") == uid && date.equals(Store.text(s, "stepTime")));
    }

    @Test
    public void uploaderSendsTheDailyTotalsAndTheScreenShowsThemLive() {
        TestServer.register("walker1", "123456");
        TestServer.login("walker1", "123456");
        Application app = RuntimeEnvironment.getApplication();
        String earlier = day(-20);
        // Seeds today with 3456 and a day twenty days back with 7000. commit() writes
        // synchronously, before the service reads the values.
        app.getSharedPreferences("today_step", Context.MODE_PRIVATE).edit()
                .putLong(day(0), 3456).putLong(earlier, 7000).commit();
        Intent service = new Intent(app, TodayStepService.class);
        // Robolectric does not start services on bind. Registering the binder of a created
        // TodayStepService makes bindService for this intent connect to it.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(service,
                new ComponentName(app, TodayStepService.class),
                Robolectric.buildService(TodayStepService.class).create().get().onBind(service));

        // StepUploader is given a plain AppCompatActivity that has been set up.
        StepUploader uploader = StepUploader.create(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        uploader.bindStepService();
        // The uploader sends both seeded days, and the test waits until both rows exist.
        Ui.await(() -> stepRow("walker1", day(0)) != null && stepRow("walker1", earlier) != null);
        // The older day keeps its seeded total.
        assertEquals(7000, Store.integer(stepRow("walker1", earlier), "step"));

        SportsActivity screen = Robolectric.buildActivity(SportsActivity.class).setup().get();
        // the progress dialog closes when the screen's loads (average and month chart) are done
        Dialog loading = ShadowDialog.getLatestDialog();
        // The average depends on whether the earlier day is in the current month, since
        // substring(0, 7) is yyyy-MM. If both days are in this month, the average is (3456 + 7000)
        // / 2 = 5228; otherwise only today's 3456 counts.
        String average = earlier.substring(0, 7).equals(day(0).substring(0, 7)) ? "5228" : "3456";
        Ui.await(() -> !loading.isShowing() && text(screen, R.id.tv_today_step).equals("3456")
                && text(screen, R.id.tv_DayAverageStep).equals(average));
        LineChart chart = screen.findViewById(R.id.lineChart);
        List<Entry> days = chart.getData().getDataSetByIndex(0).getValues();
        // The chart holds one entry per day of the month up to today, so on the 15th it has 15
        // points, and the last is today's 3456.
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_MONTH), days.size());
        assertEquals(3456f, days.get(days.size() - 1).getY(), 0f);

        // stopped, the uploader posts no more counts
        uploader.stop();
        // After stop(), today's total is raised to 4000. More than ten await ticks give pending
        // work a chance to run, yet the label must still show 3456.
        app.getSharedPreferences("today_step", Context.MODE_PRIVATE).edit().putLong(day(0), 4000).commit();
        int[] ticks = {0};
        Ui.await(() -> ++ticks[0] > 10);
        assertEquals("3456", text(screen, R.id.tv_today_step));
    }

    @Test
    public void pickedDayShowsItsLargerTotalAndAFutureDayIsRefused() {
        TestServer.register("walker2", "123456");
        TestServer.login("walker2", "123456");
        String past = day(-100);
        // Two uploads for the same past day, 5200 then 4100. The screen is expected to show the
        // larger total.
        upload("[{\"step\":\"5200\",\"stepTime\":\"" + past + "\"}]");
        upload("[{\"step\":\"4100\",\"stepTime\":\"" + past + "\"}]");
        SportsActivity screen = Robolectric.buildActivity(SportsActivity.class).setup().get();

        // Picks in order: the uploaded day, a day with no data, and tomorrow.
        String[] picks = {past, day(-99), day(1)};
        for (String pick : picks) {
            TestServer.click(screen.findViewById(R.id.iv_calendar));
            DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
            String[] ymd = pick.split("-");
            // Months in DatePicker are zero-based, so a month part of 03 becomes 2.
            dialog.updateDate(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
            dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
            if (pick.equals(past)) {
                Ui.await(() -> text(screen, R.id.tv_date).equals(past) && text(screen, R.id.tv_today_step).equals("5200"));
            } else if (pick.equals(day(-99))) {
                // A day with no stored row shows 0 steps.
                Ui.await(() -> text(screen, R.id.tv_date).equals(day(-99)) && text(screen, R.id.tv_today_step).equals("0"));
            } else {
                // A future day is refused with a toast.
                Ui.await(() -> "不能选择未来日期~".equals(ShadowToast.getTextOfLatestToast()));
                // The label keeps the previous pick, day(-99), because the picks run in order.
                assertEquals(day(-99), text(screen, R.id.tv_date));
            }
        }
    }

    @Test
    public void rankingListsEachCircleByTodaysStepsDescending() {
        TestServer.register("rank1", "123456");
        TestServer.register("rank2", "123456");
        JsonObject circle = new JsonObject();
        circle.addProperty("name", "计步排行圈");
        // The new coterie's generated id is read back so that both users can be attached as
        // members.
        int circleId = Store.integer(store().insert("coteries", circle), "id");
        for (String name : new String[]{"rank1", "rank2"}) {
            JsonObject member = new JsonObject();
            member.addProperty("coterieId", circleId);
            member.addProperty("userId", Store.integer(store().first("users", u -> name.equals(Store.text(u, "userName"))), "id"));
            store().insert("coterieMembers", member);
        }
        // Each user is logged in before its own upload, so that user's today row holds 9100 or
        // 5300.
        TestServer.login("rank2", "123456");
        upload("[{\"step\":\"9100\",\"stepTime\":\"" + day(0) + "\"}]");
        TestServer.login("rank1", "123456");
        upload("[{\"step\":\"5300\",\"stepTime\":\"" + day(0) + "\"}]");

        SportsActivity steps = Robolectric.buildActivity(SportsActivity.class).setup().get();
        TextView ranking = ((TitleBar) steps.findViewById(R.id.title)).getTvRight();
        assertEquals("排行榜", ranking.getText().toString());
        TestServer.click(ranking);
        // The ranking screen is built from the intent that the title-bar action started.
        RankingActivity screen = Robolectric.buildActivity(RankingActivity.class, shadowOf(steps).getNextStartedActivity()).setup().get();
        // Fragments are added after setup, so the test waits for at least one.
        Ui.await(() -> !screen.getSupportFragmentManager().getFragments().isEmpty());
        Fragment group = screen.getSupportFragmentManager().getFragments().get(0);
        List<Ranking> rows = Ui.rows(group.getView(), R.id.rv);
        // The first fragment's list must hold both members, with rank2's larger total first.
        assertEquals(2, rows.size());
        assertEquals("rank2", rows.get(0).getUserName());
        assertEquals(9100, rows.get(0).getStep());
        assertEquals(5300, rows.get(1).getStep());
    }

    @Test
    public void notificationTapOpensTheStepScreenUnlessItShows() {
        TestServer.register("walker3", "123456");
        TestServer.login("walker3", "123456");
        Application app = RuntimeEnvironment.getApplication();
        // Creating the service is expected to post a notification. The first notification's
        // content intent is unwrapped to the broadcast it sends.
        Robolectric.buildService(TodayStepService.class).create();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent tap = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent();
        // The broadcast must resolve to MyReceiver in the manifest.
        assertEquals(MyReceiver.class.getName(),
                app.getPackageManager().queryBroadcastReceivers(tap, 0).get(0).activityInfo.name);

        // Clears earlier start requests, so the check below sees only what the receiver starts.
        shadowOf(app).clearNextStartedActivities();
        new MyReceiver().onReceive(app, tap);
        assertEquals(SportsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // While a SportsActivity is resumed, the tap starts nothing. After pause(), the tap opens
        // the step screen again.
        ActivityController<SportsActivity> shown = Robolectric.buildActivity(SportsActivity.class).setup();
        new MyReceiver().onReceive(app, tap);
        assertNull(shadowOf(app).getNextStartedActivity());
        shown.pause();
        new MyReceiver().onReceive(app, tap);
        assertTrue(shadowOf(app).getNextStartedActivity() != null);
    }
}
