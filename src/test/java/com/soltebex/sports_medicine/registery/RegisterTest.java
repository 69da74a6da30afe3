/*
 * Drives registration through Robolectric activities, starting from the login screen and following
 * each started intent by hand. The title-bar action opens the identity chooser, and the chooser
 * button passed in opens that role's form. Every built activity goes into `opened`, so the @After
 * hook can tear it down, and each test starts signed out. The common-user test checks the
 * rules-checkbox gate and automatic sign-in. The expert test feeds a generated PNG through the
 * picker result and then reads the stored user row. The last test opens the rule texts through the
 * agreement's links and through RuleActivity.start.
 */
package com.soltebex.sports_medicine.registery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.TestServer;
import com.soltebex.sports_medicine.common.utils.UserHelper;
import com.soltebex.sports_medicine.login.activity.LoginActivity;
import com.soltebex.sports_medicine.registery.activity.ChooseIdentityActivity;
import com.soltebex.sports_medicine.registery.activity.RuleActivity;
import com.soltebex.txutils.SessionManager;
import com.soltebex.txutils_ui.titlebar.TitleBar;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import stubserver.Store;

/**
 * Registration from the login screen: choose the identity, fill the form, and (common users) get
 * signed in; experts upload their certificate first.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /**
     * Controllers of every activity a test built, in build order. JUnit creates a new instance,
     * and so a new list, for each test, so close() only tears down that test's activities.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private LoginActivity login;

    @BeforeClass
    public static void server() {
        // Started once for the class. Calls to TestServer.start() inside the tests are used to
        // reach its store.
        TestServer.start();
    }

    @Before
    public void openLogin() {
        // Each test begins signed out, so a session left by an earlier test cannot change what the
        // login screen does.
        TestServer.signOut();
        login = open(Robolectric.buildActivity(LoginActivity.class));
    }

    @After
    public void close() {
        for (ActivityController<?> c : opened) {
            // Runs the rest of the lifecycle so no activity from one test is still resumed in the
            // next.
            c.pause().stop().destroy();
        }
    }

    private <A extends Activity> A open(ActivityController<A> controller) {
        // setup() drives create, start, resume and visible, so the returned activity has its views
        // inflated and is resumed.
        opened.add(controller.setup());
        return controller.get();
    }

    /** Follows the intent the activity started last, to an activity of the given class. */
    private <A extends Activity> A follow(Activity from, Class<A> type) {
        // Takes a recorded start request off Robolectric's list, so a later call will not see it
        // again. If nothing was started, the intent is null and getComponent() throws, failing the
        // test.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building with the recorded intent gives the new activity the extras the sender put in
        // it.
        return open(Robolectric.buildActivity(type, intent));
    }

    /** Login title "register" → ChooseIdentityActivity → the button's registration screen. */
    private Activity registrationScreen(int button) throws Exception {
        // The register action is the right-hand text of the login screen's TitleBar, and its label
        // is checked before clicking.
        TextView register = ((TitleBar) login.findViewById(R.id.title)).getTvRight();
        assertEquals("注册", register.getText().toString());
        TestServer.click(register);
        ChooseIdentityActivity choose = follow(login, ChooseIdentityActivity.class);
        TestServer.click(choose.findViewById(button));
        Intent intent = shadowOf(choose).getNextStartedActivity();
        // The target class is read from the intent rather than named, because each chooser button
        // leads to its own form. asSubclass makes a component that is not an Activity fail here
        // with a ClassCastException.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return open(Robolectric.buildActivity(type, intent));
    }

    private static void fill(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void commonUserRegistersAndIsSignedIn() throws Exception {
        // The form is filled in full, but the first confirm is made with the rules box unchecked.
        Activity form = registrationScreen(R.id.btn_common);
        fill(form, R.id.et_account, "jogger");
        fill(form, R.id.et_pwd, "secret1");
        fill(form, R.id.et_repwd, "secret1");
        fill(form, R.id.et_phone, "13912345678");
        TestServer.click(form.findViewById(R.id.btn_confirm));
        // With the box unchecked, only the refusal toast is expected. Ticking the box then lets
        // the same form go through.
        assertEquals("请先同意免责申明和服务条款", ShadowToast.getTextOfLatestToast());

        ((CheckBox) form.findViewById(R.id.cb_rule)).setChecked(true);
        TestServer.click(form.findViewById(R.id.btn_confirm));
        // Registration answers asynchronously, so the test waits on the session rather than
        // asserting straight after the click.
        TestServer.idleUntil(() -> SessionManager.getInstance().isLoggedIn());
        assertEquals("jogger", UserHelper.getCurrentUser().getUserName());
        // Both the form and the login screen finish once the common user is signed in.
        assertTrue(form.isFinishing());
        assertTrue(login.isFinishing());
    }

    @Test
    public void expertRegistersWithTheUploadedCertificate() throws Exception {
        Activity form = registrationScreen(R.id.btn_expert);
        View add = form.findViewById(R.id.iv_add_certificate);
        // The caption is the second child of the add icon's parent, which ties the clickable icon
        // to its label in the layout.
        assertEquals("添加证书", ((TextView) ((ViewGroup) add.getParent()).getChildAt(1)).getText().toString());
        TestServer.click(add);
        // The icon starts the Matisse picker for a result. The recorded request is kept so its
        // intent can be answered below.
        ShadowActivity.IntentForResult picker = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(MatisseActivity.class.getName(), picker.intent.getComponent().getClassName());

        File picture = new File(form.getCacheDir(), "certificate.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // Writes a real 60 by 40 PNG to the cache so the upload has a readable image file. PNG
            // is lossless, so the quality of 100 has no effect.
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture.getPath());
        // Answers the pick as Matisse would, with the chosen paths under its result extra.
        // Robolectric matches the request intent to deliver it to the form's onActivityResult.
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, picked));
        // The upload runs in the background, and its success toast must appear before the form is
        // submitted.
        TestServer.idleUntil(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));

        fill(form, R.id.et_username, "drzhao");
        fill(form, R.id.et_pwd, "secret1");
        fill(form, R.id.et_repwd, "secret1");
        fill(form, R.id.et_phone, "13912345679");
        ((CheckBox) form.findViewById(R.id.cb_rule)).setChecked(true);
        TestServer.click(form.findViewById(R.id.btn_confirm));
        // A successful expert submission is shown only by this toast, since no session is opened.
        TestServer.idleUntil(() -> "您的注册信息已提交，请等待审核".equals(ShadowToast.getTextOfLatestToast()));

        // Finds the stored user by name. Role 200 and a certification URL under the server's
        // /files/ path show that the uploaded file's address went with the form.
        JsonObject expert = TestServer.start().store().first("users", u -> "drzhao".equals(Store.text(u, "userName")));
        assertEquals(200, Store.integer(expert, "role"));
        assertTrue(Store.text(expert, "certification").matches("http://127\\.0\\.0\\.1:\\d+/files/.+"));
        // experts wait for review: the login screen is filled in, nobody is signed in
        assertEquals("drzhao", ((EditText) login.findViewById(R.id.cet_username)).getText().toString());
        assertFalse(SessionManager.getInstance().isLoggedIn());
    }

    @Test
    public void rulesAreReadFromTheAssets() throws Exception {
        // Uses the common-user form only for its agreement text, with no fields filled.
        Activity form = registrationScreen(R.id.btn_common);
        TextView agreement = (TextView) form.findViewById(R.id.tv_rule);
        ClickableSpan[] links = ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class);
        // The agreement must carry exactly two clickable spans, taken in text order.
        assertEquals(2, links.length);
        String[] titles = {"免责申明", "服务条款"};
        for (int i = 0; i < links.length; i++) {
            // Clicking a span starts RuleActivity. Its text must begin with the matching title, so
            // the first span maps to the first title.
            links[i].onClick(agreement);
            RuleActivity rule = follow(form, RuleActivity.class);
            assertTrue(((TextView) rule.findViewById(R.id.tv_rule)).getText().toString().startsWith(titles[i]));
        }

        // Called directly with a title and an asset file name, to check a rule text that the
        // registration form does not link to.
        RuleActivity.start(login, "创建圈子规则", "creat_group_rule.txt");
        RuleActivity rule = follow(login, RuleActivity.class);
        assertTrue(((TextView) rule.findViewById(R.id.tv_rule)).getText().toString().startsWith("创建圈子规则"));
    }
}
