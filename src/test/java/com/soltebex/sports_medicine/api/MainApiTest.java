/*
 * Exercises MainApi's user calls end to end against the local TestServer. Each request answers
 * through a callback; Outcome records whichever callback fires, and await runs the main looper
 * until one has. Helpers register and log in with MD5-hashed passwords. The tests check the
 * returned data, the error status codes and a paged slice.
 */
package com.soltebex.sports_medicine.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.soltebex.sports_medicine.TestServer;
import com.soltebex.sports_medicine.api.page.RefreshBean;
import com.soltebex.sports_medicine.api.request.MainApi;
import com.soltebex.sports_medicine.login.model.Token;
import com.soltebex.sports_medicine.login.model.UserResult;
import com.soltebex.sports_medicine.personal.common.model.PointDetail2;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.util.JsonUtils;
import com.soltebex.txutils.util.Md5Utils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/**
 * The user service through MainApi (ServiceFactory, the interceptor, CallWrapper) against the
 * stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class MainApiTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** A callback that keeps what arrives: the result on success, the TxException on error. */
    private static class Outcome<T> extends HttpCallback<T> {
        /**
         * Stays null until a callback fires. It then holds either the typed result or a
         * TxException, which callers tell apart with instanceof or a cast.
         */
        Object value;

        @Override
        public void onSuccess(T t) {
            value = t;
        }

        @Override
        public void onError(TxException e) {
            value = e;
        }

        /**
         * Waits through TestServer.idleUntil, so a call whose callback never fires fails after its
         * ten-second limit instead of hanging the test.
         */
        Object await() {
            TestServer.idleUntil(() -> value != null);
            return value;
        }
    }

    /**
     * Both password fields carry the same MD5 hash. A non-null referee adds refereeUserName, which
     * the paging test uses to attach five users to the coach.
     */
    private static Object register(String userName, String password, String referee) {
        Map<String, String> params = new HashMap<>();
        params.put("type", "100");
        params.put("userName", userName);
        params.put("password", Md5Utils.md5(password));
        params.put("repassword", Md5Utils.md5(password));
        params.put("phone", "13900000000");
        if (referee != null) {
            params.put("refereeUserName", referee);
        }
        Outcome<HttpResult> outcome = new Outcome<>();
        MainApi.submitForm(params, outcome);
        return outcome.await();
    }

    private static Object login(String userName, String password) {
        Outcome<HttpResult<UserResult>> outcome = new Outcome<>();
        MainApi.login(userName, Md5Utils.md5(password), outcome);
        return outcome.await();
    }

    @Test
    public void registeredUserLogsInAndWrongPasswordIsRefused() {
        assertFalse(register("walker", "secret1", null) instanceof TxException);

        HttpResult<UserResult> result = (HttpResult<UserResult>) login("walker", "secret1");
        assertEquals("walker", result.getData().getUser().getUserName());
        assertFalse(result.getData().getUser().isExpert());
        // The auth field is a JSON string that must parse into a Token with a non-empty token.
        assertFalse(JsonUtils.fromJson(result.getData().getAuth(), Token.class).getToken().isEmpty());

        // A wrong password arrives through onError with result status 1001, and registering the
        // same name again arrives with 1004.
        TxException refused = (TxException) login("walker", "secret2");
        assertEquals(1001, refused.getResultStatus());
        TxException taken = (TxException) register("walker", "secret1", null);
        assertEquals(1004, taken.getResultStatus());
    }

    @Test
    public void pageRequestReturnsItsSlice() {
        // Each register call waits for its own answer, so the pupils are stored in the order 1 to
        // 5, which the slice below relies on.
        register("coach", "secret1", null);
        for (int i = 1; i <= 5; i++) {
            register("pupil" + i, "secret1", "coach");
        }
        TestServer.login("coach", "secret1");

        Outcome<HttpResult<RefreshBean<PointDetail2>>> outcome = new Outcome<>();
        // Page 2 with page size 2 over five entries: the pages are 1-2, 3-4 and 5. That gives
        // three pages, and this page holds pupil3 and pupil4.
        MainApi.getPointDetails(2, 2, outcome);
        RefreshBean<PointDetail2> page = ((HttpResult<RefreshBean<PointDetail2>>) outcome.await()).getData();
        assertEquals(2, page.getPageNum());
        assertEquals(3, page.getPages());
        assertEquals(2, page.getList().size());
        assertEquals("pupil3", page.getList().get(0).getName());
        assertEquals("pupil4", page.getList().get(1).getName());
        assertTrue(page.getList().get(0).getScore() > 0);
    }
}
