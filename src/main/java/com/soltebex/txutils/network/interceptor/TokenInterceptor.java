package com.soltebex.txutils.network.interceptor;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.soltebex.txutils.ServiceFactory;
import com.soltebex.txutils.SessionManager;
import com.soltebex.txutils.TxConfiguration;
import com.soltebex.txutils.network.api.TokenApi;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.util.JsonUtils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * OkHttp interceptor that puts app_type, hospital and token on every request URL. When a
 * successful response body reports an expired token, it refreshes the token synchronously and
 * sends the request again.
 */
public class TokenInterceptor implements Interceptor {

    /**
     * These are reloaded by refreshParams before each request, so a token saved by another call is
     * picked up.
     */
    protected String appType, hospital, token, accountId;
    private Context context;
    private static final MediaType FORM_CONTENT_TYPE
            = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");
    private TxConfiguration settings;
    /**
     * Static, so it is shared by every instance. While it is true, other requests that hit an
     * expired token retry with the stored token rather than starting a second refresh. It is
     * cleared once the refresh call has ended.
     */
    public static volatile boolean isTokenRefreshing = false;

    public TokenInterceptor(TxConfiguration settings) {
        context = settings.context;
        this.settings = settings;
        refreshParams();
    }

    /**
     * hospital is taken from settings.appSecret, and the token is read from SessionManager on each
     * call rather than cached.
     */
    private void refreshParams() {
        appType = settings.appId;
        hospital = settings.appSecret;
        token = SessionManager.getInstance().getToken(context);
        accountId = settings.refreshUrl;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // update params and credentials
        refreshParams();
        // drop empty query params and add the common params
        Request request = chain.request();
        HttpUrl url = request.url();
        HttpUrl.Builder builder = url.newBuilder();
        // Removals go to the builder, not to url, so positions in url do not shift inside the
        // loop. A null or empty value removes every occurrence of that name.
        for (int i = 0; i < url.querySize(); i++) {
            if (TextUtils.isEmpty(url.queryParameterValue(i))){
                builder.removeAllQueryParameters(url.queryParameterName(i));
            }
        }
        // setQueryParameter replaces any existing value, so caller-supplied app_type, hospital or
        // token values are overwritten, not duplicated.
        builder.setQueryParameter("app_type", appType)
                .setQueryParameter("hospital", hospital)
                .setQueryParameter("token", token);
        HttpUrl newUrl = builder.build();
        request = request.newBuilder()
                .url(newUrl)
                .build();
        Response response = chain.proceed(request);

        // validate token
        ResponseBody body = response.body();
        // A non-2xx response skips the token check. Its body can be read only once, so it is
        // buffered into a new body.
        if (!response.isSuccessful()) {
            return response.newBuilder().body(ResponseBody.create(body.contentType(), body.string())).build();
        }
        // The body is consumed here, and s is reused by every return below.
        String s = body.string();
        HttpResult result = JsonUtils.fromJson(s, HttpResult.class);
        // check the login state by the response code or other identifier
        if (result != null && result.isTokenExpired()) {
            // Another request is already refreshing. This one retries with whatever token is
            // stored now, and a null result means it was still expired after the retries.
            boolean refreshing;
            synchronized (TokenInterceptor.class) {
                refreshing = isTokenRefreshing;
                isTokenRefreshing = true;
            }
            if (refreshing) {
                retryCounts.set(0);
                Response newResponse = retryWithNewToken(url, chain, request);
                if (newResponse != null) {
                    return newResponse;
                }
                throw new IOException("getting refreshed token failed");
            }
            // Otherwise this request, which set the flag above, is the one that refreshes.

            // refresh the token synchronously
            retrofit2.Response<HttpResult<String>> refreshResponse = null;
            try {
                refreshResponse = ServiceFactory.getService(TokenApi.class)
                        .refreshToken(token)
                        .execute();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                isTokenRefreshing = false;
            }
            // If the refresh call fails or returns an empty token, the login screen is started and
            // the original expired response is returned.
            if (refreshResponse != null && refreshResponse.isSuccessful() && refreshResponse.body() != null) {
                String newToken = refreshResponse.body().getData();
                if (!TextUtils.isEmpty(newToken)) {
                    // The token is saved before resending so later requests read it through
                    // refreshParams.
                    saveToken(newToken);
                    // newUrl already carries the common params, and only token is replaced.
                    return proceedWithToken(chain, request, newUrl, newToken);
                }
            }
            startLogin();
        }
        // replace blank data with null
        if (result != null && result.getData() != null && TextUtils.isEmpty(result.getData().toString().trim())) {
            result.setData(null);
            s = JsonUtils.toJson(result);
        }
        // The response is rebuilt from the buffered string because the original body was consumed.
        return response.newBuilder().body(ResponseBody.create(body.contentType(), s)).build();
    }

    /**
     * Retries of the current retryWithNewToken run on this thread. It is reset before each run and
     * incremented once per retry attempt.
     */
    private final ThreadLocal<Integer> retryCounts = new ThreadLocal<Integer>();
    /**
     * Sends the request again with the stored token in the token param, and recurses while the
     * response still reports an expired token.
     */
    private Response retryWithNewToken(HttpUrl url, Chain chain, Request request) throws IOException {
        HttpUrl.Builder builder = url.newBuilder();
        String newToken = SessionManager.getInstance().getToken(context);
        builder.setQueryParameter("token", newToken);
        url = builder.build();
        request = request.newBuilder()
                .url(url)
                .build();
        Response response = chain.proceed(request);
        int attempts = retryCounts.get() + 1;
        retryCounts.set(attempts);
        ResponseBody body = response.body();
        if (!response.isSuccessful()) {
            return response.newBuilder().body(ResponseBody.create(body.contentType(), body.string())).build();
        }
        String s = body.string();
        HttpResult result = JsonUtils.fromJson(s, HttpResult.class);
        // check the login state by the response code or other identifier
        if (result != null && result.isTokenExpired()) {
            // With the count starting at 0, this allows 11 sends (count 1 to 11) before
            // giving up.
            if (attempts <= 10) {
                return retryWithNewToken(url, chain, request);
            }
            // null makes intercept throw an IOException.
            return null;
        }
        return response.newBuilder().body(ResponseBody.create(body.contentType(), s)).build();
    }

    private void saveToken(String newToken) {
        SessionManager.getInstance().saveToken(context, newToken);
    }

    /**
     * 刷新token失败：打开登录页(TxConfiguration的loginUrl，Activity类名)，通知其token已过期
     */
    private void startLogin() {
        if (TextUtils.isEmpty(settings.loginUrl)) {
            return;
        }
        Intent intent = new Intent().setClassName(context, settings.loginUrl)
                .putExtra("extra_token_expires", true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Replaces only the token param and sends once. A successful body is buffered, and an
     * unsuccessful response is returned with its body unread.
     */
    private Response proceedWithToken(Chain chain, Request request, HttpUrl url, String newToken) throws IOException {
        url = url.newBuilder()
                .setQueryParameter("token", newToken)
                .build();
        request = request.newBuilder()
                .url(url)
                .build();
        Response response = chain.proceed(request);
        if (response.isSuccessful()) {
            ResponseBody body = response.body();
            String s = body.string();
            return response.newBuilder().body(ResponseBody.create(body.contentType(), s)).build();
        } else {
            return response;
        }
    }

}
