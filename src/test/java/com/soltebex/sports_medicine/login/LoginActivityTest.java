/*
 * Signs in on LoginActivity against the local test server. Each test signs out first, builds a
 * fresh activity, and destroys it afterwards, so no session or screen carries between tests.
 * submit fills both fields and clicks the login button. The tests then read the outcome from the
 * session, the user cache, the toast text and whether the activity finished.
 */
package com.soltebex.sports_medicine.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.TestServer;
import com.soltebex.sports_medicine.common.utils.UserCache;
import com.soltebex.sports_medicine.common.utils.UserHelper;
import com.soltebex.sports_medicine.login.activity.LoginActivity;
import com.soltebex.txutils.SessionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Signing in on LoginActivity against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Kept so close() can take the same activity through pause, stop and destroy.
     */
    private ActivityController<LoginActivity> controller;
    private LoginActivity activity;

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Before
    public void open() {
        // Signing out before the activity is built means no stored session can skip the form.
        TestServer.signOut();
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    private void submit(String userName, String password) {
        ((EditText) activity.findViewById(R.id.cet_username)).setText(userName);
        ((EditText) activity.findViewById(R.id.cet_pwd)).setText(password);
        // The click goes through TestServer so the request and its answer run in the test.
        TestServer.click(activity.findViewById(R.id.btn_login));
    }

    @Test
    public void passwordSignInStoresTheUserAndToken() {
        submit("demo", "123456");
        // The activity finishing marks a completed sign-in, so the stored values are read only
        // after it.
        TestServer.idleUntil(() -> activity.isFinishing());
        assertEquals("demo", UserHelper.getCurrentUser().getUserName());
        // A token must have been stored for this activity's context.
        assertFalse(SessionManager.getInstance().getToken(activity).isEmpty());
        assertEquals("demo", UserCache.getInstance().getUsername());
    }

    @Test
    public void wrongPasswordOrEmptyFieldIsRefused() {
        submit("demo", "654321");
        // The server's refusal arrives as this toast; no session may be created.
        TestServer.idleUntil(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(SessionManager.getInstance().isLoggedIn());

        submit("demo", "");
        // Read without waiting: an empty password is refused during the click itself, before any
        // request.
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void thirdPartySignInEndsNotAuthorised() {
        // The QQ button starts the third-party path, which must end in "授权失败" with no session and
        // the screen still open.
        TestServer.click(activity.findViewById(R.id.iv_login_qq));
        TestServer.idleUntil(() -> "授权失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(SessionManager.getInstance().isLoggedIn());
        assertFalse(activity.isFinishing());
    }
}
