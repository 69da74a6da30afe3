/*
 * Opens each screen of the personal area under Robolectric, one after another, and checks that
 * none has started finishing once its first server requests have been answered. Both tests start a
 * shared stub server once for the class. Each test signs in as a normal user or as the expert
 * account and builds, through Gson, any model objects the screens' start methods need. It then
 * hands a list of starters to openAll. Each starter is a Consumer that launches one screen from
 * the activity it is given, and the After hook closes everything Screens opened before the next
 * test runs.
 */
package com.soltebex.sports_medicine.personal;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.soltebex.sports_medicine.TestServer;
import com.soltebex.sports_medicine.experts.model.Expert;
import com.soltebex.sports_medicine.login.model.User;
import com.soltebex.sports_medicine.personal.common.activity.ModifyAgeActivity;
import com.soltebex.sports_medicine.personal.common.activity.ModifyIntroActivity;
import com.soltebex.sports_medicine.personal.common.activity.ModifyMajorActivity;
import com.soltebex.sports_medicine.personal.common.activity.ModifyPhoneActivity;
import com.soltebex.sports_medicine.personal.common.activity.ModifySignActivity;
import com.soltebex.sports_medicine.personal.common.activity.ModifyTitleActivity;
import com.soltebex.sports_medicine.personal.common.activity.PersonalActivity;
import com.soltebex.sports_medicine.personal.common.activity.PointActivity;
import com.soltebex.sports_medicine.personal.common.activity.PointListActivity;
import com.soltebex.sports_medicine.personal.common.activity.UpdateNickNameActivity;
import com.soltebex.sports_medicine.personal.expert.activity.AddArticleActivity;
import com.soltebex.sports_medicine.personal.expert.activity.EditArticleActivity;
import com.soltebex.sports_medicine.personal.expert.activity.MyAnswerActivity;
import com.soltebex.sports_medicine.personal.expert.activity.MyPatientActivity;
import com.soltebex.sports_medicine.personal.expert.activity.PersonalExpertActivity;
import com.soltebex.sports_medicine.personal.expert.activity.PublicArticleActivity;
import com.soltebex.sports_medicine.personal.expert.activity.ServiceListActivity;
import com.soltebex.sports_medicine.personal.expert.model.ScheduleBean;
import com.soltebex.sports_medicine.personal.normal.activity.AppointActivity;
import com.soltebex.sports_medicine.personal.normal.activity.AppointInfoActivity;
import com.soltebex.sports_medicine.personal.normal.activity.BaseInfoActivity;
import com.soltebex.sports_medicine.personal.normal.activity.BaseInfoDetailActivity;
import com.soltebex.sports_medicine.personal.normal.activity.BodyInfoActivity;
import com.soltebex.sports_medicine.personal.normal.activity.CFQuestionnaireActivity;
import com.soltebex.sports_medicine.personal.normal.activity.CFSportBaseInfosActivity;
import com.soltebex.sports_medicine.personal.normal.activity.CFSportDetailActivity;
import com.soltebex.sports_medicine.personal.normal.activity.MyCFActivity;
import com.soltebex.sports_medicine.personal.normal.activity.MyHealthActivity;
import com.soltebex.sports_medicine.personal.normal.activity.MyQuestActivity;
import com.soltebex.sports_medicine.personal.normal.activity.NormalCFActivity;
import com.soltebex.sports_medicine.personal.normal.activity.NormalCFBaseInfosActivity;
import com.soltebex.sports_medicine.personal.normal.activity.NormalCFDetailActivity;
import com.soltebex.sports_medicine.personal.normal.activity.PARQuestionnaireActivity;
import com.soltebex.sports_medicine.personal.normal.activity.PersonalNormalActivity;
import com.soltebex.sports_medicine.personal.normal.model.CFSportWayBean;
import com.soltebex.sports_medicine.personal.normal.model.MyCFHandleBean;
import com.soltebex.txutils.SessionManager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.Consumer;

/**
 * Every screen of the area that is in the build opens, with the extras its callers pass, for the
 * kind of user that reaches it.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalScreensTest {
    /**
     * Shared by openAll, which opens every starter through it, and by the After hook, which calls
     * closeAll once each test ends.
     */
    private final Screens screens = new Screens();

    @BeforeClass
    public static void server() {
        // Both tests log in against this server, so it must be running before any test method
        // runs.
        TestServer.start();
    }

    @After
    public void close() {
        screens.closeAll();
    }

    @Test
    public void normalUserScreensOpen() {
        // The user row returned at login is completed locally with real name, ID card, real phone
        // and insure type, then saved as the session user, so screens that read the session see a
        // full profile.
        User user = TestServer.login("demo", "123456");
        user.setRealName("张三");
        user.setIdCard("330102199001011234");
        user.setRealPhone("13800000001");
        user.setInsureType("0");
        SessionManager.getInstance().saveUser(user);
        // The "json" field is itself an escaped JSON string carrying title and major. The doubled
        // escapes keep it a string value inside the outer object rather than a nested object.
        Expert expert = new Gson().fromJson("{\"id\":2,\"name\":\"王明\",\"gender\":\"1\","
                + "\"json\":\"{\\\"my_title\\\":\\\"主任医师\\\",\\\"major\\\":\\\"运动损伤\\\"}\"}", Expert.class);
        // Hospital, department, work date, weekday, shift, fee and doctor form the schedule that
        // AppointActivity.start takes together with the expert.
        ScheduleBean schedule = new Gson().fromJson("{\"hospitalName\":\"市运动医学医院\",\"departName\":\"运动医学科\","
                + "\"workDate\":\"2030-01-02\",\"weekDay\":\"星期三\",\"workType\":\"上午\",\"expertFee\":\"20\",\"doctor\":\"王明\"}",
                ScheduleBean.class);
        // Screens opened with a bare intent go through intent(...). The others go through a lambda
        // calling the screen's own static start helper with the arguments it expects, with null
        // passed where the test supplies no bean.
        openAll(
                intent(PersonalActivity.class), intent(PersonalNormalActivity.class),
                a -> UpdateNickNameActivity.start(a, "小运动"), intent(ModifyPhoneActivity.class),
                intent(PointActivity.class), intent(PointListActivity.class), intent(ModifyAgeActivity.class),
                intent(ModifySignActivity.class), intent(MyQuestActivity.class), intent(MyHealthActivity.class),
                intent(BaseInfoActivity.class), intent(BodyInfoActivity.class), AppointInfoActivity::start,
                a -> ServiceListActivity.start(a, expert), a -> AppointActivity.start(a, expert, schedule),
                a -> NormalCFActivity.startWithFlag(a, false), a -> NormalCFBaseInfosActivity.startWithBean(a, null),
                a -> CFQuestionnaireActivity.start(a, 1, null), a -> PARQuestionnaireActivity.start(a, 2, null),
                a -> CFSportBaseInfosActivity.start(a, 1, "处方详情", null), NormalCFDetailActivity::start,
                a -> CFSportDetailActivity.start(a, "方案设计", 2, 0, 1, new CFSportWayBean(), false));
    }

    @Test
    public void expertScreensOpen() {
        // Signs in with the expert account, so the screens below open under an expert session.
        TestServer.login("expert", "123456");
        // One request bean, with id 1 and expert id 0, serves both NormalCFActivity.startWithBean
        // and the hand-built BaseInfoDetailActivity intent.
        MyCFHandleBean request = new Gson().fromJson("{\"id\":1,\"expertId\":0,\"name\":\"小运动\"}", MyCFHandleBean.class);
        // The last starter builds its intent by hand and puts the request under the "key_2" extra.
        openAll(
                intent(PersonalExpertActivity.class), intent(ModifyTitleActivity.class), intent(ModifyMajorActivity.class),
                intent(ModifyIntroActivity.class), intent(MyAnswerActivity.class), intent(MyPatientActivity.class),
                intent(PublicArticleActivity.class), a -> AddArticleActivity.start(a, 0),
                a -> EditArticleActivity.start(a, "<p>专栏</p>"), intent(MyCFActivity.class),
                a -> NormalCFActivity.startWithBean(a, request),
                a -> a.startActivity(new Intent(a, BaseInfoDetailActivity.class).putExtra("key_2", request)));
    }

    /**
     * Turns a screen class into a starter that launches it with an explicit intent carrying no
     * extras.
     */
    private static Consumer<Activity> intent(Class<? extends Activity> screen) {
        return a -> a.startActivity(new Intent(a, screen));
    }

    @SafeVarargs
    private final void openAll(Consumer<Activity>... starters) {
        for (Consumer<Activity> starter : starters) {
            // Runs the starter and returns the activity it started, which is the one checked
            // below.
            Activity screen = screens.open(starter);
            // let the screen's first requests answer
            long until = System.currentTimeMillis() + 300;
            // Lets the stub server work for about 300 ms of wall time: until is now plus 300, and
            // the predicate turns true once the clock passes it. This gives requests fired while
            // the screen was created time to be answered.
            TestServer.idleUntil(() -> System.currentTimeMillis() > until);
            // Runs whatever those answers posted to the main looper, so a callback that finishes
            // the screen has already run before the check.
            ShadowLooper.idleMainLooper();
            // The failure message is the screen's simple class name, so a failing run names the
            // screen that started finishing.
            assertFalse(screen.getClass().getSimpleName(), screen.isFinishing());
        }
    }
}
