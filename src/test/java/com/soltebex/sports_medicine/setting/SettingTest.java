/*
 * Exercises the settings screen and the screens its rows open, against TestServer. Each row is
 * checked by its left-title label and clicked, and the activity it started is built from the
 * recorded intent. Controllers go into `opened` and are torn down after each test. The tests cover
 * a password change followed by sign-out and login with the new password, and feedback stored with
 * rating, user and version fields. They also cover the update check before and after a newer
 * release row is inserted, and the about screen and sign-out confirmation.
 */
package com.soltebex.sports_medicine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.TestServer;
import com.soltebex.sports_medicine.login.activity.LoginActivity;
import com.soltebex.sports_medicine.login.model.User;
import com.soltebex.sports_medicine.personal.common.activity.ModifyPwdActivity;
import com.soltebex.txutils.SessionManager;
import com.soltebex.txutils.activity.TxAboutUsActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;
import stubserver.Store;

/**
 * The settings screen and the screens it opens, against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    /**
     * Every controller built in a test. A new list comes with each test instance, and close()
     * tears all of them down.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @BeforeClass
    public static void server() {
        // Started once for the class. Tests call TestServer.start() again to reach its store.
        TestServer.start();
    }

    @After
    public void close() {
        for (ActivityController<?> c : opened) {
            // Runs the rest of the lifecycle so no screen from one test stays resumed into the
            // next.
            c.pause().stop().destroy();
        }
    }

    private <A extends Activity> A open(Class<A> type, Intent intent) {
        // setup() inflates the views and resumes the activity before it is handed back. The
        // controller is recorded for teardown.
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    private SettingActivity settings() {
        return open(SettingActivity.class, null);
    }

    /** Clicks the row that shows the label and opens the activity it started, which must be of the given class. */
    private <A extends Activity> A click(Activity from, int id, String label, Class<A> type) {
        // The label is checked before clicking, so a row id that points at another setting fails
        // here instead of opening the wrong screen.
        assertEquals(label, label(from, id));
        TestServer.click(from.findViewById(id));
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Robolectric records started activities rather than launching them, so the target is
        // checked by class name and then built here.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    private static String label(Activity a, int id) {
        // Each setting row is a compound view, and its caption is the tv_left_title child inside
        // the row.
        return ((TextView) a.findViewById(id).findViewById(R.id.tv_left_title)).getText().toString();
    }

    private static void fill(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void awaitToast(String text) {
        // Compares only the latest toast, so the wait ends once a toast with this exact text is
        // the most recent one.
        TestServer.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void passwordChangeSignsOutAndTheNewPasswordWorks() {
        // A fresh account is used, so changing its password leaves the shared demo login
        // untouched.
        TestServer.register("swimmer", "secret1");
        TestServer.login("swimmer", "secret1");
        ModifyPwdActivity modify = click(settings(), R.id.siv_modify_pwd, "修改密码", ModifyPwdActivity.class);
        fill(modify, R.id.et_old, "secret1");
        fill(modify, R.id.et_new, "secret2");
        fill(modify, R.id.et_confirm, "secret2");
        // The old password and a matching new one and confirmation are sent. The success toast
        // arrives asynchronously.
        TestServer.click(modify.findViewById(R.id.btn_confirm));
        awaitToast("密码修改成功");
        // After the change, the session is cleared and the screen starts the login activity.
        assertFalse(SessionManager.getInstance().isLoggedIn());
        assertEquals(LoginActivity.class.getName(), shadowOf(modify).getNextStartedActivity().getComponent().getClassName());

        // Logging in with secret2 shows the server stored the new password.
        assertEquals("swimmer", TestServer.login("swimmer", "secret2").getUserName());
    }

    @Test
    public void feedbackIsSentWithRatingAndUser() {
        // The id of the returned user is what the stored feedback row must carry.
        User demo = TestServer.login("demo", "123456");
        FeedbackActivity feedback = click(settings(), R.id.siv_feedback, "意见反馈", FeedbackActivity.class);
        ((RatingBar) feedback.findViewById(R.id.ratingBar)).setRating(4);
        fill(feedback, R.id.et_content, "步数统计很准");
        TestServer.click(feedback.findViewById(R.id.btn_commit));
        awaitToast(feedback.getString(R.string.feedback_success));

        JsonObject sent = TestServer.start().store().first("feedback", f -> "步数统计很准".equals(Store.text(f, "suggestion")));
        // The grade is stored as text, and parsing it as a double lets both 4 and 4.0 match the
        // four-star rating.
        assertEquals(4.0, Double.parseDouble(Store.text(sent, "grade")), 0);
        assertEquals(demo.getId(), Store.integer(sent, "userId"));
        // The version name and code sent with the feedback are expected to be 1.0 and 1.
        assertEquals("1.0", Store.text(sent, "version"));
        assertEquals("1", Store.text(sent, "versionCode"));
    }

    @Test
    public void updateCheckTellsNewestThenOffersANewerVersion() {
        // Signed out, the update check must still answer.
        TestServer.signOut();
        SettingActivity settings = settings();
        assertEquals("检查更新", label(settings, R.id.siv_check_update));
        TestServer.click(settings.findViewById(R.id.siv_check_update));
        // With no newer release in the store, the first check reports the installed version as the
        // newest.
        awaitToast(settings.getString(R.string.tx_update_newest));

        StubServer server = TestServer.start();
        JsonObject release = new JsonObject();
        release.addProperty("versionCode", 2);
        release.addProperty("versionName", "1.1");
        release.addProperty("url", "/files/sports-medicine-1.1.apk");
        release.addProperty("description", "修复已知问题");
        // Inserting a release row with versionCode 2 gives the next check a newer version to
        // offer.
        server.store().insert("appVersions", release);
        try {
            TestServer.click(settings.findViewById(R.id.siv_check_update));
            // The check runs asynchronously, so the test waits until the latest dialog is the
            // update AlertDialog.
            TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            // The dialog's message shows the release description.
            assertEquals("修复已知问题", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        } finally {
            // Removed in finally, so later update checks see no newer release even when an
            // assertion above fails.
            server.store().delete("appVersions", v -> Store.integer(v, "versionCode") == 2);
        }
    }

    @Test
    public void aboutOpensAndSignOutReturnsToLogin() {
        TestServer.signOut();
        TxAboutUsActivity about = click(settings(), R.id.siv_about_us, "关于我们", TxAboutUsActivity.class);
        // Opened while signed out, the about screen stays open.
        assertFalse(about.isFinishing());

        TestServer.login("demo", "123456");
        SettingActivity settings = settings();
        // Signed in, a freshly built settings screen shows the logout button.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.btn_logout).getVisibility());
        TestServer.click(settings.findViewById(R.id.btn_logout));
        // Logout first asks for confirmation in a MaterialDialog, and clicking its positive button
        // is what signs out.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        TestServer.click(dialog.getActionButton(DialogAction.POSITIVE));
        assertFalse(SessionManager.getInstance().isLoggedIn());
        // Sign-out is checked straight after the click, with no wait, followed by the toast, the
        // login screen being started, and settings finishing.
        assertEquals(settings.getString(R.string.common_logout_success), ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }
}
