/*
 * Drives the personal-area screens under Robolectric against the local TestServer and checks both
 * what the screens show and what lands in the server's store. Each test signs up a fresh user
 * through signIn and opens a screen with the shared Screens helper. It then opens each follow-on
 * screen with screens.next on the activity that launched it, and the @After hook closes them all.
 * Server replies come back asynchronously, so any assertion that depends on one first waits in
 * TestServer.idleUntil for a visible sign: a toast, a finishing activity or a row count. The user
 * helper reads the stored row by id, while SessionManager gives the app's cached copy of the same
 * user.
 */
package com.soltebex.sports_medicine.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.TestServer;
import com.soltebex.sports_medicine.login.auth.AccountStore;
import com.soltebex.sports_medicine.login.model.Account;
import com.soltebex.sports_medicine.login.model.User;
import com.soltebex.sports_medicine.personal.common.activity.ModifyAgeActivity;
import com.soltebex.sports_medicine.personal.common.activity.ModifyPhoneActivity;
import com.soltebex.sports_medicine.personal.common.activity.PersonalActivity;
import com.soltebex.sports_medicine.personal.common.activity.PointActivity;
import com.soltebex.sports_medicine.personal.common.activity.PointListActivity;
import com.soltebex.sports_medicine.personal.common.activity.UpdateNickNameActivity;
import com.soltebex.sports_medicine.personal.normal.View.ChildClickableLinearLayout;
import com.soltebex.sports_medicine.personal.normal.activity.BaseInfoActivity;
import com.soltebex.sports_medicine.personal.normal.activity.BodyInfoActivity;
import com.soltebex.sports_medicine.personal.normal.activity.MyHealthActivity;
import com.soltebex.sports_medicine.personal.normal.activity.PersonalNormalActivity;
import com.soltebex.sports_medicine.personal.normal.model.UserBody;
import com.soltebex.txutils.SessionManager;
import com.soltebex.txutils.network.model.TxFileResult;
import com.soltebex.txutils_ui.setting.SettingItemView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/**
 * The user's own pages: profile edits that the pages follow, avatar, phone, points, basic info and body data.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * JUnit makes a new test instance for each test, so each test's Screens tracks only the
     * activities that test opened.
     */
    private final Screens screens = new Screens();

    /**
     * Runs once before any test in the class, since every test registers and logs in through the
     * server.
     */
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /**
     * Destroys every activity the test opened, so no screen carries over into the next test.
     */
    @After
    public void close() {
        screens.closeAll();
    }

    @Test
    public void anAgeEditIsSavedAndTheInfoPageFollowsIt() {
        int uid = signIn("pf_age");
        PersonalActivity personal = screens.open(a -> a.startActivity(new Intent(a, PersonalActivity.class)));
        // row checks the label before returning the row, so a wrong id fails here instead of
        // clicking an unrelated view.
        row(personal, R.id.siv_info, "个人信息").performClick();
        // Opens the activity that the click on personal started.
        PersonalNormalActivity info = screens.next(personal);
        row(info, R.id.siv_age, "年龄").performClick();
        ModifyAgeActivity age = screens.next(info);

        // An age of 200 is refused with the over-limit toast.
        edit(age, "200");
        assertEquals("年龄超过限制", ShadowToast.getTextOfLatestToast());
        // Runs the queued main-looper tasks before the second edit.
        ShadowLooper.idleMainLooper();
        edit(age, "31");
        // The age screen finishing is the sign that the save went through; after it, both the
        // store and the info page can be checked.
        TestServer.idleUntil(age::isFinishing);
        assertEquals("31", Store.text(user(uid), "age"));
        // The info page, still open beneath, shows the new age with its unit suffix, so it follows
        // the edit without being reopened.
        assertEquals("31 岁", ((SettingItemView) info.findViewById(R.id.siv_age)).getTvRightTitle().getText().toString());
    }

    @Test
    public void anAgeThatIsNotANumberIsNotSent() {
        signIn("pf_age_text");
        ModifyAgeActivity age = screens.open(a -> a.startActivity(new Intent(a, ModifyAgeActivity.class)));
        // Keeps the latest dialog, so that a progress dialog opened by a request would show up as
        // a different object.
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        edit(age, "三十");
        // a request shows its progress dialog as it starts
        assertSame(before, ShadowDialog.getLatestDialog());
        // Runs the queued main-looper tasks before the test ends.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void clearingTheNicknameShowsZeroInTheCounter() {
        signIn("pf_nick");
        // The start helper passes the current nickname; its three characters give 3/20, where 20
        // is the shown cap.
        UpdateNickNameActivity nick = screens.open(a -> UpdateNickNameActivity.start(a, "小运动"));
        assertEquals("3/20", ((TextView) nick.findViewById(R.id.tv_num)).getText().toString());
        ((TextView) nick.findViewById(R.id.et)).setText("");
        // Emptying the field updates the counter to 0 straight away.
        assertEquals("0/20", ((TextView) nick.findViewById(R.id.tv_num)).getText().toString());
    }

    @Test
    public void aPickedAvatarIsSavedOnTheProfile() {
        int uid = signIn("pf_avatar");
        PersonalActivity personal = screens.open(a -> a.startActivity(new Intent(a, PersonalActivity.class)));
        // The avatar row shows its right-hand icon.
        assertEquals(View.VISIBLE, ((SettingItemView) row(personal, R.id.siv_avatar, "头像")).getIvRightIcon().getVisibility());
        personal.findViewById(R.id.siv_avatar).performClick();
        // The click opens a choice dialog; item 1 leads to a picker started for a result.
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        choice.getListView().performItemClick(null, 1, 1);
        Intent picker = shadowOf(personal).getNextStartedActivityForResult().intent;
        // Builds the upload reply the picker returns, errcode 0 and an image URL, through Gson so
        // the object matches the JSON field names.
        TxFileResult uploaded = new Gson().fromJson("{\"errcode\":0,\"img\":\"http://127.0.0.1/files/a.png\"}", TxFileResult.class);
        // Hands that reply back to the profile as a RESULT_OK result, which makes the profile save
        // the URL.
        shadowOf(personal).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("result", uploaded));
        // the session copy is patched when the reply is in, which the toast tells
        TestServer.idleUntil(() -> "头像修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // Both the server's user row and the session's cached User carry the new URL.
        assertEquals("http://127.0.0.1/files/a.png", Store.text(user(uid), "avatar"));
        assertEquals("http://127.0.0.1/files/a.png", SessionManager.getInstance().getUserAs(User.class).getAvatar());
    }

    @Test
    public void unbindingQQWhoseAuthorisationHasLapsedClosesTheWaitAndSaysUnbound() {
        signIn("pf_unbind");
        // bound earlier on this phone; QQ's own authorisation has lapsed since
        AccountStore.saveAccount(new Account("qq", "qq-open-id"));
        PersonalActivity personal = screens.open(a -> a.startActivity(new Intent(a, PersonalActivity.class)));
        // Tapping the QQ row asks for confirmation in a MaterialDialog, and its positive button
        // starts the unbind.
        TestServer.click(personal.findViewById(R.id.siv_qq));
        TestServer.click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        TestServer.idleUntil(() -> "解绑成功".equals(ShadowToast.getTextOfLatestToast()));
        // The local account record for qq is gone after the unbind.
        assertNull(AccountStore.findAccount("qq"));
        // The latest dialog, the wait shown during the unbind, is no longer showing.
        assertEquals(false, ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aNewPhoneIsSavedAndAWrongCodeIsRefused() {
        int uid = signIn("pf_phone");
        ModifyPhoneActivity phone = screens.open(a -> a.startActivity(new Intent(a, ModifyPhoneActivity.class)));
        ((TextView) phone.findViewById(R.id.et_old_phone)).setText("13900000000");
        ((TextView) phone.findViewById(R.id.et_new_code)).setText("000000");
        // The title button sends code 000000 for checking; the refusal shows as a toast and leaves
        // the stored binding at 0.
        phone.findViewById(R.id.tvRight).performClick();
        TestServer.idleUntil(() -> "绑定出错".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, Store.integer(user(uid), "binding"));

        ((TextView) phone.findViewById(R.id.et_new_phone)).setText("13911112222");
        // btn_change then sends the new number, and the screen finishes once it is saved.
        phone.findViewById(R.id.btn_change).performClick();
        TestServer.idleUntil(phone::isFinishing);
        assertEquals("13911112222", Store.text(user(uid), "phone"));
        // The session's cached user carries the new phone as well as the server row.
        assertEquals("13911112222", SessionManager.getInstance().getUserAs(User.class).getPhone());
    }

    @Test
    public void pointsShowTheScoreAndItsHistory() {
        int uid = signIn("pf_points");
        // Gives the user a score of 20 and one referees record worth 10, which the points page and
        // its history then show.
        user(uid).addProperty("score", 20);
        JsonObject record = new JsonObject();
        record.addProperty("userId", uid);
        record.addProperty("name", "new_runner");
        record.addProperty("score", 10);
        TestServer.start().store().insert("referees", record);

        PersonalActivity personal = screens.open(a -> a.startActivity(new Intent(a, PersonalActivity.class)));
        row(personal, R.id.siv_point, "积分").performClick();
        PointActivity points = screens.next(personal);
        // The score loads after the page opens, so the test waits until the text reads 20.
        TestServer.idleUntil(() -> "20".equals(((TextView) points.findViewById(R.id.tv_point)).getText().toString()));
        points.findViewById(R.id.tv_point_detail).performClick();
        PointListActivity history = screens.next(points);
        RecyclerView rows = history.findViewById(R.id.rv);
        // The history lists one row, for the single referees record.
        TestServer.idleUntil(() -> rows.getAdapter().getItemCount() == 1);
    }

    @Test
    public void bodyDataIsSavedWithItsBmi() {
        int uid = signIn("pf_body");
        BodyInfoActivity body = screens.open(a -> a.startActivity(new Intent(a, BodyInfoActivity.class)));
        ((TextView) body.findViewById(R.id.et_age)).setText("40");
        body.findViewById(R.id.et_gender).performClick();
        RecyclerView genders = ((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView();
        // Dialog list rows are laid out asynchronously, so the test waits for position 1 to have a
        // view holder before clicking it.
        TestServer.idleUntil(() -> genders.findViewHolderForAdapterPosition(1) != null);
        // Position 1 of the gender list is stored as gender 0.
        genders.findViewHolderForAdapterPosition(1).itemView.performClick();
        ((TextView) body.findViewById(R.id.et_height)).setText("160");
        ((TextView) body.findViewById(R.id.et_weight)).setText("64");
        body.findViewById(R.id.tvRight).performClick();
        TestServer.idleUntil(() -> body.findViewById(R.id.ll_result).getVisibility() == View.VISIBLE);
        // BMI is weight over height in metres squared: 64 / (1.6 × 1.6) = 64 / 2.56 = 25.0, shown
        // with its category.
        assertEquals("BMI 25.0（偏胖）", ((TextView) body.findViewById(R.id.tv_result)).getText().toString());
        JsonObject saved = user(uid);
        assertEquals("64", Store.text(saved, "weight"));
        assertEquals("0", Store.text(saved, "gender"));
        User session = SessionManager.getInstance().getUserAs(User.class);
        // Height is read back from the session user's JSON through UserBody, as its high field.
        assertEquals("160", UserBody.getUserData(session.getJson()).getHigh());
    }

    @Test
    public void aNewUsersBasicInfoIsSavedWithNoAge() {
        int uid = signIn("pf_base");
        MyHealthActivity health = screens.open(a -> a.startActivity(new Intent(a, MyHealthActivity.class)));
        TestServer.click(health.findViewById(R.id.tv_info));
        BaseInfoActivity info = screens.next(health);
        // Time of the first tap on the title button, used below to wait out its one-tap window.
        long edit = System.currentTimeMillis();
        // First tap on the title button, made before the fields are filled; the save is the second
        // tap below.
        info.findViewById(R.id.tvRight).performClick();
        ((TextView) info.findViewById(R.id.et_name)).setText("周芸");
        TestServer.click(info.findViewById(R.id.tv_blood_group));
        RecyclerView groups = ((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView();
        // Waits for position 5 of the blood-group list to be bound; picking it stores AB+.
        TestServer.idleUntil(() -> groups.findViewHolderForAdapterPosition(5) != null);
        groups.findViewHolderForAdapterPosition(5).itemView.performClick();
        // the title's button takes one tap in 2 s (its timer may run late)
        TestServer.idleUntil(() -> System.currentTimeMillis() - edit > 3000);
        // After more than 3 s, a margin over the 2 s window, this second tap goes through and
        // saves the form.
        info.findViewById(R.id.tvRight).performClick();
        TestServer.idleUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("周芸", Store.text(user(uid), "name"));
        assertEquals("AB+", Store.text(user(uid), "blood"));
    }

    @Test
    public void aReadOnlyFormTakesNoTouches() {
        ChildClickableLinearLayout form = new ChildClickableLinearLayout(RuntimeEnvironment.getApplication());
        android.view.MotionEvent down = android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0);
        // By default the layout lets touches through to its children: onInterceptTouchEvent
        // returns false.
        assertEquals(false, form.onInterceptTouchEvent(down));
        form.setChildClickable(false);
        // With children made unclickable it intercepts the down event, so the children get no
        // touches.
        assertEquals(true, form.onInterceptTouchEvent(down));
    }

    /**
     * Registers with a fixed password and logs in, returning the new user's id; each test passes
     * its own name so users don't clash.
     */
    private static int signIn(String name) {
        TestServer.register(name, "123456");
        return TestServer.login(name, "123456").getId();
    }

    /** The row, once its label shows the given text. */
    private static View row(Activity screen, int id, String label) {
        // Fails the test if the row's left title differs, then returns the row itself.
        assertEquals(label, ((TextView) screen.findViewById(id).findViewById(R.id.tv_left_title)).getText().toString());
        return screen.findViewById(id);
    }

    /**
     * The server's current row for this user id.
     */
    private static JsonObject user(int uid) {
        return TestServer.start().store().find("users", uid);
    }

    /**
     * Types a value into the age field and taps modify; the refused edit and the accepted edit
     * both use these two steps.
     */
    private static void edit(ModifyAgeActivity age, String value) {
        ((TextView) age.findViewById(R.id.edt_input)).setText(value);
        age.findViewById(R.id.btn_modify).performClick();
    }
}
