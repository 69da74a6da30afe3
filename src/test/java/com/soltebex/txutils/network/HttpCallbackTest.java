/*
 * Runs a JDK HttpServer on a free local port, points TxSdk at it, and calls a Retrofit service
 * through ServiceFactory with an HttpCallback. The handler records each request's path and query.
 * It answers refreshToken by deriving a new token and rejects other calls whose token differs from
 * validToken with status 401. It answers status 7 for the word taken and otherwise echoes the word
 * as data. validToken and requests are static and shared by all tests, so each test sets
 * validToken first.
 */
package com.soltebex.txutils.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Looper;

import com.soltebex.txutils.ServiceFactory;
import com.soltebex.txutils.SessionManager;
import com.soltebex.txutils.TxConfiguration;
import com.soltebex.txutils.TxSdk;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The network layer as the app joins it: TxSdk.init, ServiceFactory, a service returning
 * CallWrapper and HttpCallback, against a server on 127.0.0.1 that speaks the {status,msg,data}
 * envelope and refreshes tokens.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpCallbackTest {

    /**
     * Returns CallWrapper, so each request goes through the app's wrapper and its enqueue with
     * HttpCallback.
     */
    interface WordApi {
        @GET("word")
        CallWrapper<HttpResult<String>> word(@Query("w") String word);
    }

    private static HttpServer server;
    /**
     * The token the handler currently accepts. A refresh changes it.
     */
    private static String validToken = "t1";
    /**
     * Each request as path?query, in arrival order. The refresh test clears it and then counts the
     * entries.
     */
    private static final List<String> requests = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port, read later through getAddress(). A backlog of 0
        // takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v2/", exchange -> {
            Uri uri = Uri.parse(exchange.getRequestURI().toString());
            requests.add(uri.getPath() + "?" + uri.getQuery());
            String json;
            if (uri.getPath().endsWith("user/refreshToken")) {
                // A refresh validates the sent token plus -new, so token=old yields old-new, which
                // is also returned as data.
                validToken = uri.getQueryParameter("token") + "-new";
                json = "{\"status\":0,\"msg\":\"success\",\"data\":\"" + validToken + "\"}";
            } else if (!validToken.equals(uri.getQueryParameter("token"))) {
                // A token mismatch is reported inside a 200 HTTP response, so the expiry is
                // carried by the envelope's status.
                json = "{\"status\":401,\"msg\":\"token expired\"}";
            } else if ("taken".equals(uri.getQueryParameter("w"))) {
                json = "{\"status\":7,\"msg\":\"名称已存在\"}";
            } else {
                json = "{\"status\":0,\"msg\":\"success\",\"data\":\"" + uri.getQueryParameter("w") + "\"}";
            }
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            // The length comes from the UTF-8 bytes, so non-ASCII messages are counted correctly.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    /** Calls WordApi with the given session token and waits for the callback on the main looper. */
    private Object call(String sessionToken, String word) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // Re-initialised on every call so the base URL carries this server's port.
        TxSdk.getInstance().init(new TxConfiguration.Builder(app)
                .setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/v2/")
                .setAppId("1").setAppSecret("1068").setColorPrimary(0xff2196f3).build());
        // The saved session token is what the request is expected to carry as its token parameter.
        SessionManager.getInstance().saveToken(app, sessionToken);
        final Object[] outcome = new Object[1];
        ServiceFactory.getService(WordApi.class).word(word).enqueue(new HttpCallback<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                outcome[0] = result.getData();
            }

            @Override
            public void onError(TxException e) {
                outcome[0] = e;
            }
        });
        // Polls at most 500 times, 10 ms apart (about five seconds), idling the main looper each
        // pass so the posted callback runs. The result stays null on timeout.
        for (int i = 0; i < 500 && outcome[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return outcome[0];
    }

    @Test
    public void statusZeroReachesOnSuccessWithData() throws Exception {
        validToken = "t1";
        assertEquals("hello", call("t1", "hello"));
        String sent = requests.get(requests.size() - 1);
        // The configured app id and app secret are expected as app_type and hospital query
        // parameters next to the token.
        assertTrue(sent, sent.contains("app_type=1") && sent.contains("hospital=1068") && sent.contains("token=t1"));
    }

    @Test
    public void otherStatusReachesOnErrorWithServerMessage() throws Exception {
        validToken = "t1";
        TxException e = (TxException) call("t1", "taken");
        // A nonzero envelope status reaches onError with that status and the server's message.
        assertEquals(7, e.getResultStatus());
        assertEquals("名称已存在", e.getDetailMessage());
    }

    @Test
    public void expiredTokenIsRefreshedAndCallReplayed() throws Exception {
        validToken = "current";
        requests.clear();
        // The server accepts only current, so the call with old gets 401. The client then
        // refreshes with token=old, after which old-new is valid and the replay succeeds.
        assertEquals("again", call("old", "again"));
        assertEquals("old-new", SessionManager.getInstance().getToken(RuntimeEnvironment.getApplication()));
        // Three requests in all: the failed call, the refresh, and the replay with the new token.
        assertEquals(3, requests.size());
        assertTrue(requests.get(1), requests.get(1).matches("/v2/user/refreshToken\\?.*token=old(&.*)?"));
        assertTrue(requests.get(2), requests.get(2).contains("token=old-new"));
    }
}
