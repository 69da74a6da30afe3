/*
 * Walks the exercise prescription under Robolectric against the stub server. A user completes the
 * three steps (base info, activity questionnaire, PAR-Q) and requests a personal prescription that
 * costs points. An expert takes a request and writes the plan, and the plan designer builds
 * aerobic and resistance weeks. Tests open screens through Screens and drive them by clicks or by
 * calling the screens' own callbacks. They let TestServer.idleUntil run the server until a
 * condition holds, then check both the views and rows in the server's Store. The row helpers
 * return a table's first row for a user id, optionally narrowed by stemType. The designer helpers
 * reach its two tab fragments by position in the fragment manager.
 */
package com.soltebex.sports_medicine.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.TestServer;
import com.soltebex.sports_medicine.health.Ui;
import com.soltebex.sports_medicine.login.model.User;
import com.soltebex.sports_medicine.personal.normal.activity.BaseInfoDetailActivity;
import com.soltebex.sports_medicine.personal.normal.activity.CFPrescriptionPresenter;
import com.soltebex.sports_medicine.personal.normal.activity.CFQuestionnaireActivity;
import com.soltebex.sports_medicine.personal.normal.activity.CFSportBaseInfosActivity;
import com.soltebex.sports_medicine.personal.normal.activity.CFSportDetailActivity;
import com.soltebex.sports_medicine.personal.normal.activity.CFStepsPresenter;
import com.soltebex.sports_medicine.personal.normal.activity.NormalCFActivity;
import com.soltebex.sports_medicine.personal.normal.activity.NormalCFBaseInfosActivity;
import com.soltebex.sports_medicine.personal.normal.activity.NormalCFDetailActivity;
import com.soltebex.sports_medicine.personal.normal.activity.PARQuestionnaireActivity;
import com.soltebex.sports_medicine.personal.normal.fragment.CFSportKZFragment;
import com.soltebex.sports_medicine.personal.normal.fragment.CFSportYYFragment;
import com.soltebex.sports_medicine.personal.normal.model.CFSportKZBean;
import com.soltebex.sports_medicine.personal.normal.model.CFSportWayBean;
import com.soltebex.sports_medicine.personal.normal.model.CFSportYYBean;
import com.soltebex.sports_medicine.personal.normal.model.MyCFHandleBean;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubserver.Store;

/**
 * The exercise prescription: the user's three steps, the paid request, the doctor's plan, and the
 * plan designer filled from the option lists.
 */
@RunWith(RobolectricTestRunner.class)
public class PrescriptionTest {
    /**
     * Every screen in a test is opened through this object; the After hook closes them once the
     * test ends.
     */
    private final Screens screens = new Screens();

    @BeforeClass
    public static void server() {
        // Started once for the class, since each test registers or logs in before opening screens.
        TestServer.start();
    }

    @After
    public void close() {
        screens.closeAll();
    }

    @Test
    public void theThreeStepsAreSavedAndShownDone() {
        TestServer.register("cf_steps", "123456");
        // The login result's id is what every Store row below is matched on.
        int uid = TestServer.login("cf_steps", "123456").getId();

        NormalCFActivity list = screens.open(a -> NormalCFActivity.startWithFlag(a, false));
        assertEquals("基本信息", ((TextView) list.findViewById(R.id.step1Title)).getText().toString());
        list.findViewById(R.id.step1).performClick();
        // Returns the activity that the click on step1 started from the list.
        NormalCFBaseInfosActivity base = screens.next(list);
        // Waits for the third picker's three options to load before the selections below are made.
        TestServer.idleUntil(() -> base.getPresenter().getThirdItems().size() == 3);
        // Text is set straight into the fields, with no typing events.
        fill(base, R.id.cf_base_info_select_age, "30");
        fill(base, R.id.cf_base_info_select_grow, "175");
        fill(base, R.id.cf_base_info_select_tz, "70");
        fill(base, R.id.cf_base_info_select_xl, "72");
        // Calls the picker callbacks directly with a label and index 0, the way a pick would
        // answer, instead of opening the picker dialogs; the -1 is passed as is.
        base.showFirstSelection("收缩压<120且舒张压<80（正常）", 0, -1);
        base.showSecondSelection("正常", 0, -1);
        base.showThirdSelection("正常", 0, -1);
        base.findViewById(R.id.submit).performClick();
        // Submit saves and then finishes the screen, so isFinishing marks the save as done, and
        // the stored height must equal the filled "175".
        TestServer.idleUntil(base::isFinishing);
        assertEquals("175", Store.text(row("cfBaseInfos", uid), "height"));

        // Questionnaire type 1. test3 is the option labelled 活跃的身体活动; choosing it and submitting
        // shows a dialog that must be confirmed before the screen closes.
        CFQuestionnaireActivity questionnaire = screens.open(a -> CFQuestionnaireActivity.start(a, 1, null));
        assertEquals("活跃的身体活动", ((TextView) questionnaire.findViewById(R.id.test3)).getText().toString());
        questionnaire.findViewById(R.id.test3).performClick();
        questionnaire.findViewById(R.id.submit).performClick();
        confirmDialog();
        TestServer.idleUntil(questionnaire::isFinishing);

        // PAR-Q is type 2. Its rows live in a RecyclerView with id vp, and row 0 must be bound
        // before its yes button can be clicked.
        PARQuestionnaireActivity parq = screens.open(a -> PARQuestionnaireActivity.start(a, 2, null));
        RecyclerView rows = parq.findViewById(R.id.vp);
        TestServer.idleUntil(() -> rows.findViewHolderForAdapterPosition(0) != null);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.yes).performClick();
        parq.findViewById(R.id.submit).performClick();
        // The confirmation appears only after the submit is handled, so the test waits for a shown
        // AlertDialog before pressing it.
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        confirmDialog();
        TestServer.idleUntil(parq::isFinishing);
        // The saved PAR-Q record, found by user and stemType 2, has "selected" set to "1".
        assertEquals("1", Store.text(row("stemRecords", uid, 2), "selected"));

        NormalCFActivity steps = screens.open(a -> NormalCFActivity.startWithFlag(a, false));
        // Step tags hold booleans once the statuses load, so a non-null tag on step5 means loading
        // has finished.
        TestServer.idleUntil(() -> steps.findViewById(R.id.step5).getTag() != null);
        for (int step : new int[]{R.id.step1, R.id.step2, R.id.step3}) {
            assertEquals(true, steps.findViewById(step).getTag());
        }
        // Step5 is still not done, yet stays visible below.
        assertEquals(false, steps.findViewById(R.id.step5).getTag());
        // a PAR-Q "yes" hides the general prescription, not the steps after it
        assertEquals(View.GONE, steps.findViewById(R.id.normalCF).getVisibility());
        assertTrue(steps.findViewById(R.id.step5).isShown());
        // confirming the PAR-Q summary asks for a personal prescription, refused without points
        CFStepsPresenter presenter = (CFStepsPresenter) steps.getPresenter();
        // Flags the presenter to refresh, so refreshSteps reloads and shows the PAR-Q summary
        // dialog again.
        presenter.setNeedRefresh(true);
        presenter.refreshSteps();
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        confirmDialog();
        // A newly registered user has no points, so confirming ends in a toast starting with 积分不足.
        TestServer.idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("积分不足"));
    }

    @Test
    public void aPersonalPrescriptionCostsPointsAndIsAskedOnce() {
        TestServer.register("cf_apply", "123456");
        int uid = TestServer.login("cf_apply", "123456").getId();
        // The detail screen opens for the logged-in user with no extra arguments.
        NormalCFDetailActivity detail = screens.open(NormalCFDetailActivity::start);

        requestPersonal(detail);
        TestServer.idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("积分不足"));
        // A refused request leaves no sportApplies row for the user.
        assertNull("no points, no request", row("sportApplies", uid));

        JsonObject user = TestServer.start().store().find("users", uid);
        // Gives the user 8 points on the row the server serves.
        user.addProperty("score", 8);
        requestPersonal(detail);
        TestServer.idleUntil(() -> "已发送信息给医生，请等待处方制定完成".equals(ShadowToast.getTextOfLatestToast()));
        // The accepted request takes 5 points, so 8 becomes 3.
        assertEquals(3, Store.integer(user, "score"));

        // Clears the earlier toast, so the await below can only pass on a toast from the third
        // request.
        ShadowToast.reset();
        requestPersonal(detail);
        TestServer.idleUntil(() -> "已发送过申请，请等待医生制定处方".equals(ShadowToast.getTextOfLatestToast()));
        // Asking again gives the already-sent toast, leaves exactly one request row and costs
        // nothing, so the score stays at 3.
        assertEquals(1, TestServer.start().store().where("sportApplies", a -> Store.integer(a, "userId") == uid).size());
        assertEquals(3, Store.integer(user, "score"));
    }

    @Test
    public void theDoctorTakesARequestAndWritesThePlan() {
        TestServer.register("cf_patient", "123456");
        int patient = TestServer.login("cf_patient", "123456").getId();
        // The seeded request has expertId 0, meaning no doctor has it yet, and the PAR-Q record
        // supplies the result title the plan screen must show.
        JsonObject apply = new JsonObject();
        apply.addProperty("userId", patient);
        apply.addProperty("expertId", 0);
        apply.addProperty("createTime", "2026-03-01 10:00:00");
        TestServer.start().store().insert("sportApplies", apply);
        JsonObject parqDone = new JsonObject();
        parqDone.addProperty("userId", patient);
        parqDone.addProperty("stemType", 2);
        parqDone.addProperty("resultTitle", "建议咨询医生");
        TestServer.start().store().insert("stemRecords", parqDone);
        // The plan is written by the expert account, whose id later appears on both the plan and
        // the request.
        User doctor = TestServer.login("expert", "123456");

        // The request's id is the patient's user id, and it is passed to the plan screen that way.
        MyCFHandleBean request = new com.google.gson.Gson().fromJson("{\"id\":" + patient + ",\"expertId\":0}", MyCFHandleBean.class);
        CFSportBaseInfosActivity plan = screens.open(a -> CFSportBaseInfosActivity.start(a, 0, "制定运动处方", request));
        CFPrescriptionPresenter presenter = (CFPrescriptionPresenter) plan.getPresenter();
        // Waits for all four option lists and for the seeded PAR-Q title, since the plan cannot be
        // filled or checked before those load.
        TestServer.idleUntil(() -> presenter.getPercentNames().size() > 0 && presenter.getDayWeekNames().size() > 0
                && presenter.getLevelNames().size() > 0 && presenter.getGroupNames().size() > 0
                && "建议咨询医生".equals(((TextView) plan.findViewById(R.id.parq_title)).getText().toString()));
        fill(plan, R.id.sport_purpose, "减重");
        fill(plan, R.id.sport_duration, "12");
        fill(plan, R.id.note_edit, "循序渐进");
        // fa_detail1 starts the designer for a result; the test answers that request itself with
        // designed() rather than running the designer.
        plan.findViewById(R.id.fa_detail1).performClick();
        Intent designer = shadowOf(plan).getNextStartedActivityForResult().intent;
        shadowOf(plan).receiveResult(designer, Activity.RESULT_OK, designed());
        // Runs the main looper so the delivered result is handled before submit is clicked.
        ShadowLooper.idleMainLooper();
        plan.findViewById(R.id.submit).performClick();
        TestServer.idleUntil(plan::isFinishing);

        // The plan is stored under the patient's id and attributed to the doctor.
        JsonObject saved = row("sportWays", patient);
        assertEquals(doctor.getId(), Store.integer(saved, "expertId"));
        // The first oxygenPlan entry is the aerobic week; the test checks the stored week,
        // sportWay and sportStrong values as the screen saved them.
        JsonObject week = saved.getAsJsonArray("oxygenPlan").get(0).getAsJsonObject();
        assertEquals("1", Store.text(week, "week"));
        assertEquals("1", Store.text(week, "sportWay"));
        assertEquals("20,30", Store.text(week, "sportStrong"));
        // The request row the test inserted now names the doctor, so the request has been taken.
        assertEquals(doctor.getId(), Store.integer(apply, "expertId"));
    }

    @Test
    public void thePlanDesignerStartsFromTheOptionListsAndAddsWeeks() {
        CFSportDetailActivity designer = openDesigner();
        CFSportYYFragment aerobic = aerobic(designer);
        // A new plan starts with one aerobic week filled from the first option of each list:
        // 第1~2周, 快走, 20min, 3天/周.
        TestServer.idleUntil(() -> aerobic.getSportBeans().size() == 1);
        CFSportYYBean first = aerobic.getSportBeans().get(0);
        assertEquals("第1~2周", first.getCfSportTitle());
        assertEquals("快走", first.getCfSportWay());
        assertEquals("20min", first.getCfSportDuration());
        assertEquals("3天/周", first.getCfSportFrequence());

        // the resistance tab has not been shown yet: adding a week must not reach its empty rows
        designer.findViewById(R.id.add_plane).performClick();
        TestServer.idleUntil(() -> aerobic.getSportBeans().size() == 2);
        // Weeks come in steps of two, so the week after 第1~2周 is 第3~4周.
        assertEquals("第3~4周", aerobic.getSportBeans().get(1).getCfSportTitle());
    }

    @Test
    public void thePlanDesignerReturnsItsWeeksAfterBeingRecreated() {
        CFSportDetailActivity first = openDesigner();
        TestServer.idleUntil(() -> aerobic(first).getSportBeans().size() == 1);

        // Recreation must keep the week, so the rebuilt designer still shows one row.
        CFSportDetailActivity designer = screens.recreate(first);
        CFSportYYFragment aerobic = aerobic(designer);
        TestServer.idleUntil(() -> aerobic.getSportBeans().size() == 1);
        TestServer.click(designer.findViewById(R.id.submit));
        // The unchecked cast trusts the extra to be the list of aerobic weeks that the designer
        // puts under cfSportWayBeanList.
        List<CFSportYYBean> weeks = (List<CFSportYYBean>) shadowOf(designer).getResultIntent().getSerializableExtra("cfSportWayBeanList");
        assertEquals(1, weeks.size());
        assertEquals("第1~2周", weeks.get(0).getCfSportTitle());
    }

    @Test
    public void highBloodPressureSubmitsWithoutBloodSugarAndFat() {
        TestServer.register("cf_high_bp", "123456");
        int uid = TestServer.login("cf_high_bp", "123456").getId();
        NormalCFBaseInfosActivity base = screens.open(a -> NormalCFBaseInfosActivity.startWithBean(a, null));
        TestServer.idleUntil(() -> base.getPresenter().getSecondItems().size() > 0 && base.getPresenter().getThirdItems().size() == 3);
        fill(base, R.id.cf_base_info_select_age, "50");
        fill(base, R.id.cf_base_info_select_grow, "170");
        fill(base, R.id.cf_base_info_select_tz, "80");
        fill(base, R.id.cf_base_info_select_xl, "70");
        // Only the blood-pressure picker is answered, with index 2 for 1级高血压; the other two
        // pickers are left untouched, yet submit still saves.
        base.showFirstSelection("收缩压140-159或舒张压90-99（1级高血压）", 2, -1);
        base.findViewById(R.id.submit).performClick();
        TestServer.idleUntil(base::isFinishing);
        // The skipped blood-fat choice is stored with select "2".
        assertEquals("2", Store.text(row("cfBaseInfos", uid).getAsJsonObject("bloodFat"), "select"));

        // the stored choices read back: the skipped pickers show their 不清楚 option
        BaseInfoDetailActivity detail = screens.open(a -> a.startActivity(new Intent(a, BaseInfoDetailActivity.class)));
        // The detail screen reads the saved base info and shows 不清楚 for both skipped pickers.
        TestServer.idleUntil(() -> "不清楚".equals(((TextView) detail.findViewById(R.id.xz)).getText().toString()));
        assertEquals("不清楚", ((TextView) detail.findViewById(R.id.xt)).getText().toString());
    }

    @Test
    public void aUserWithoutANicknameOpensBaseInfoUnderTheUserName() {
        TestServer.register("cf_no_nick", "123456");
        // Removes nickName from the users row before login, so the session user has none.
        TestServer.start().store().first("users", u -> "cf_no_nick".equals(Store.text(u, "userName"))).remove("nickName");
        TestServer.login("cf_no_nick", "123456");
        NormalCFBaseInfosActivity base = screens.open(a -> NormalCFBaseInfosActivity.startWithBean(a, null));
        // The name field then falls back to the user name.
        assertEquals("cf_no_nick", ((TextView) base.findViewById(R.id.cf_base_info_select_name)).getText().toString());
    }

    @Test
    public void keepingTheShownWeekInThePickerAddsNoRows() {
        CFSportDetailActivity designer = openDesignerOnBothTabs();
        CFSportYYFragment aerobic = aerobic(designer);
        CFSportKZFragment resistance = resistance(designer);

        // the week picker answers with the one week both tabs show; the tabs reload their options
        designer.showItems(new ArrayList<>(Collections.singletonList("第1~2周")));
        // Nothing new is expected to appear, so the test waits a fixed 500 ms and then checks that
        // neither tab gained a row.
        long until = System.currentTimeMillis() + 500;
        TestServer.idleUntil(() -> System.currentTimeMillis() > until);
        assertEquals(1, aerobic.getSportBeans().size());
        // Each tab still holds only its first week.
        assertEquals(1, resistance.getItems().size());
    }

    @Test
    public void aPickedWeekIsAddedAndANewWeekFollowsTheLastLeftAfterADelete() {
        CFSportDetailActivity designer = openDesignerOnBothTabs();
        CFSportYYFragment aerobic = aerobic(designer);
        CFSportKZFragment resistance = resistance(designer);

        // the picker adds weeks 3~4 to both tabs; weeks 1~2 still show delete and are deleted
        designer.showItems(new ArrayList<>(Arrays.asList("第1~2周", "第3~4周")));
        // The picker adds 第3~4周 to both tabs, so each holds two weeks straight away.
        assertEquals(2, aerobic.getSportBeans().size());
        assertEquals(2, resistance.getItems().size());
        for (Fragment tab : Arrays.asList(aerobic, resistance)) {
            // Deletes row 0, 第1~2周, on both tabs, leaving 第3~4周 as each tab's only row.
            Ui.clickRow(tab.getView(), R.id.rv, 0, R.id.delete_week);
        }
        TestServer.click(designer.findViewById(R.id.add_plane));
        // The new week follows the last one left: after 第3~4周 comes 第5~6周, not 第3~4周 again as
        // numbering by row count would give.
        assertEquals("第5~6周", aerobic.getSportBeans().get(1).getCfSportTitle());
        assertEquals("第5~6周", resistance.getItems().get(1).getCfSportKZTitle());
    }

    /** The expert opens the plan designer for a new plan. */
    private CFSportDetailActivity openDesigner() {
        TestServer.login("expert", "123456");
        // Opens the designer for a new, empty plan; the arguments are passed as is.
        return screens.open(a -> CFSportDetailActivity.start(a, "方案设计", 2, 0, 0, new CFSportWayBean(), true));
    }

    /** Opens the designer and shows its second tab, once each tab holds its first week. */
    private CFSportDetailActivity openDesignerOnBothTabs() {
        CFSportDetailActivity designer = openDesigner();
        ((ViewPager) designer.findViewById(R.id.vp)).setCurrentItem(1);
        TestServer.idleUntil(() -> aerobic(designer).getSportBeans().size() == 1 && resistance(designer).getItems().size() == 1);
        return designer;
    }

    private static CFSportYYFragment aerobic(CFSportDetailActivity designer) {
        // The aerobic fragment sits at index 0 of the fragment manager; the cast fails if that
        // order changes.
        return (CFSportYYFragment) designer.getSupportFragmentManager().getFragments().get(0);
    }

    private static CFSportKZFragment resistance(CFSportDetailActivity designer) {
        // The resistance fragment sits at index 1, which exists only after the pager has shown
        // that page.
        return (CFSportKZFragment) designer.getSupportFragmentManager().getFragments().get(1);
    }

    /**
     * Builds the result the designer would return: one aerobic week and one resistance week with
     * one action, under the two extra keys. ArrayList is used because it is Serializable, which
     * putExtra needs.
     */
    private static Intent designed() {
        CFSportYYBean aerobic = new CFSportYYBean();
        aerobic.setCfSportTitle("第1~2周");
        aerobic.setCfSportWay("慢跑");
        aerobic.setCfSportDuration("30min");
        aerobic.setCfSportFrequence("5天/周");
        aerobic.setCfSportStrongFirst("60%");
        aerobic.setCfSportStrongSecond("70%");
        CFSportKZBean.CFSportKZSubBean action = new CFSportKZBean.CFSportKZSubBean();
        action.setCfSportKZSubTitle("深蹲");
        action.setCfSportKZSubTime("3组");
        action.setCfSportKZSubDuration("2天/周");
        CFSportKZBean resistance = new CFSportKZBean();
        resistance.setCfSportKZTitle("第1~2周");
        resistance.getCfSportKZSubBean().add(action);
        ArrayList<CFSportYYBean> aerobics = new ArrayList<>();
        aerobics.add(aerobic);
        ArrayList<CFSportKZBean> resistances = new ArrayList<>();
        resistances.add(resistance);
        return new Intent().putExtra("cfSportWayBeanList", aerobics).putExtra("cfSportKZBeans", resistances);
    }

    /** Taps 个性化制定 and confirms, then lets the request answer. */
    private static void requestPersonal(NormalCFDetailActivity detail) {
        // Checks the button label first, so a screen in another state fails here rather than at a
        // later step.
        assertEquals("个性化制定", ((TextView) detail.findViewById(R.id.submit)).getText().toString());
        detail.findViewById(R.id.submit).performClick();
        confirmDialog();
        // The outcome is a toast whose text depends on the case, so the helper waits a fixed 500
        // ms and leaves the check to the caller.
        long until = System.currentTimeMillis() + 500;
        TestServer.idleUntil(() -> System.currentTimeMillis() > until);
    }

    /**
     * Presses the positive button of the latest dialog, which must be an AlertDialog or the cast
     * fails.
     */
    private static void confirmDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Sets the text directly, with no key events, on any view with that id that is a TextView.
     */
    private static void fill(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Returns the first row of the table whose userId matches; the request test expects null when
     * there is none.
     */
    private static JsonObject row(String table, int uid) {
        return TestServer.start().store().first(table, r -> Store.integer(r, "userId") == uid);
    }

    /**
     * Narrows the match by stemType, since one user can have records of more than one type.
     */
    private static JsonObject row(String table, int uid, int stemType) {
        return TestServer.start().store().first(table, r -> Store.integer(r, "userId") == uid
                && Store.integer(r, "stemType") == stemType);
    }
}
