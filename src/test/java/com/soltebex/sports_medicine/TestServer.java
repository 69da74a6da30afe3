package com.soltebex.sports_medicine;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.soltebex.sports_medicine.api.request.MainApi;
import com.soltebex.sports_medicine.common.utils.UserHelper;
import com.soltebex.sports_medicine.login.activity.LoginActivity;
import com.soltebex.sports_medicine.login.auth.LogoutHelper;
import com.soltebex.sports_medicine.login.model.User;
import com.soltebex.txutils.SessionManager;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.util.Md5Utils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * The stand-in backend for the app's tests, and waiting for the app's calls to it.
 * <p>
 * Call {@link #start()} from a {@code @BeforeClass} method: it runs before Robolectric creates
 * MyApp, which reads the hosts from the system properties set here. One server serves the whole
 * test run; SessionManager keeps the signed-in user in memory from test to test, so a test that
 * needs a signed-out start calls {@link #signOut()}.
 */
public final class TestServer {

    private static final long TIMEOUT_MS = 10000;
    private static StubServer server;

    private TestServer() {
    }

    /** Starts the server once (127.0.0.1, a free port) and points sm.baseUrl and sm.extraUrl at it. */
    public static synchronized StubServer start() {
        if (server == null) {
            try {
                server = StubServer.start(0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        // set on every call: a test class with its own @Config runs in another Robolectric
        // sandbox, whose own copy of this class starts a server of its own
        String origin = "http://127.0.0.1:" + server.port();
        System.setProperty(MyApp.BASE_URL_PROPERTY, origin + "/v2/");
        System.setProperty(MyApp.EXTRA_URL_PROPERTY, origin + "/extra/");
        return server;
    }

    /** Runs the main looper until the condition holds (OkHttp answers on its own threads); fails after 10 s. */
    public static void idleUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + TIMEOUT_MS;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for the app");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Clicks the view, then runs the main looper: a ButterKnife @OnClick takes no further click,
     * in this test or a later one, until the looper has run once after it.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Forgets any signed-in user and token, through the app's own logout. */
    public static void signOut() {
        LogoutHelper.logout(RuntimeEnvironment.getApplication());
    }

    /** Registers a common user through MainApi.submitForm (user/insert); fails when refused. */
    public static void register(String userName, String password) {
        Map<String, String> params = new HashMap<>();
        params.put("type", "100");
        params.put("userName", userName);
        params.put("password", Md5Utils.md5(password));
        params.put("repassword", Md5Utils.md5(password));
        params.put("phone", "13900000000");
        final Object[] outcome = new Object[1];
        MainApi.submitForm(params, new HttpCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                outcome[0] = result;
            }

            @Override
            public void onError(TxException e) {
                outcome[0] = e;
            }
        });
        idleUntil(() -> outcome[0] != null);
        if (outcome[0] instanceof TxException) {
            throw new AssertionError("register " + userName + ": " + ((TxException) outcome[0]).getDetailMessage());
        }
    }

    /** Stores an unanswered invitation of user 1 into circle 1 for the user, as the message centre counts it. */
    public static void inviteToCircle(int uid) {
        JsonObject invite = new JsonObject();
        invite.addProperty("coterieId", 1);
        invite.addProperty("userId", uid);
        invite.addProperty("inviterId", 1);
        invite.addProperty("approve", 0);
        invite.addProperty("createTime", StubServer.now());
        start().store().insert("coterieInvites", invite);
    }

    /** Signs in on LoginActivity (name, password, login button) and returns the stored user. */
    public static User login(String userName, String password) {
        signOut();
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity activity = controller.get();
        ((EditText) activity.findViewById(R.id.cet_username)).setText(userName);
        ((EditText) activity.findViewById(R.id.cet_pwd)).setText(password);
        click(activity.findViewById(R.id.btn_login));
        idleUntil(() -> SessionManager.getInstance().isLoggedIn());
        controller.pause().stop().destroy();
        return UserHelper.getCurrentUser();
    }
}
