/*
 * Logs the user in either with a password or through QQ/WeChat authorization. Password login
 * checks the input and sends the username with an MD5 hash of the password. Platform login sends
 * the platform type and the platform's user id to the register endpoint, and any error there opens
 * identity choice so the user can register. Both successful paths end in handleLoginResult, which
 * saves the token and user in SessionManager, registers push under the user id, posts
 * LoginEvent(true) and closes the activity.
 */
package com.soltebex.sports_medicine.login.activity;

import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;
import com.soltebex.sports_medicine.api.request.MainApi;
import com.soltebex.sports_medicine.common.mvp.BasePresenter;
import com.soltebex.sports_medicine.common.utils.UserCache;
import com.soltebex.sports_medicine.login.auth.AccountStore;
import com.soltebex.sports_medicine.login.auth.SocialAuthHelper;
import com.soltebex.sports_medicine.login.event.LoginEvent;
import com.soltebex.sports_medicine.login.model.Token;
import com.soltebex.sports_medicine.login.model.User;
import com.soltebex.sports_medicine.login.model.UserResult;
import com.soltebex.sports_medicine.registery.activity.ChooseIdentityActivity;
import com.soltebex.txutils.SessionManager;
import com.soltebex.txutils.TxSdk;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.util.JsonUtils;
import com.soltebex.txutils.util.Md5Utils;
import com.soltebex.txutils.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class LoginPresenter extends BasePresenter<LoginContract.LoginView> implements LoginContract.LoginPresenterApi {

    public LoginPresenter(AppCompatActivity activity, LoginContract.LoginView view) {
        super(activity, view);
    }

    /**
     * The username is checked first, so with both fields empty only the username toast appears;
     * null counts as empty here.
     */
    public boolean validateInput(String username, String password) {
        if (TextUtils.isEmpty(username)) {
            ToastUtils.show("请输入用户名");
            return false;
        } else if (TextUtils.isEmpty(password)) {
            ToastUtils.show("请输入密码");
            return false;
        }
        return true;
    }

    public void login(final String username, String password) {
        if (!validateInput(username, password)) return;
        // The server receives only the MD5 hash of the password, never the plain text.
        addTxCall(MainApi.login(username, Md5Utils.md5(password), new HttpCallback(mActivity) {
            @Override
            public void onSuccess(Object o) {
                handleResult((HttpResult<UserResult>) o);
            }

            public void handleResult(HttpResult<UserResult> result) {
                // The username and nickname are cached only after a successful response, so a
                // failed attempt leaves the cache unchanged.
                UserCache.getInstance().setUsername(username);
                UserCache.getInstance().setNickname(result.getData().getUser().getNickName());
                handleLoginResult(result);
            }

            @Override
            public void onError(TxException e) {
            }
        }));
    }

    public void loginByPlatform(String platformName) {
        // SocialAuthHelper calls back with the authorized Platform, which onAuthorized turns into
        // a server login.
        new SocialAuthHelper().authorize(mActivity, platformName, platform -> LoginPresenter.this.onAuthorized(platform));
    }

    private void onAuthorized(Platform platform) {
        ToastUtils.show("授权成功");
        // The platform's user id, not an access token, is what is sent as the token.
        String token = platform.getDb().getUserId();
        // The platform name is mapped to the short type string the server expects, for example
        // QQ.NAME becomes "qq".
        String type = platformType(platform.getName());
        thirdPartyLogin(type, token);
    }

    public void thirdPartyLogin(String type, String token) {
        addTxCall(MainApi.register(type, token, new HttpCallback(mActivity, false) {
            @Override
            public void onSuccess(Object o) {
                handleResult((HttpResult<UserResult>) o);
            }

            public void handleResult(HttpResult<UserResult> result) {
                handleLoginResult(result);
            }

            @Override
            public void onError(TxException e) {
                // Every error is treated as "no account yet", and the type and token are handed to
                // identity choice so registration can bind that platform identity.
                ChooseIdentityActivity.start(LoginPresenter.this.mActivity, type, token);
            }
        }));
    }

    /**
     * 登录成功后把数据保存
     */
    public void handleLoginResult(HttpResult<UserResult> result) {
        UserResult userResult = result.getData();
        // The auth field is a JSON string; if it does not parse into a Token, no token is saved,
        // but the user, push registration, event and finish still follow.
        Token parsedToken = JsonUtils.fromJson(userResult.getAuth(), Token.class);
        if (parsedToken != null) {
            SessionManager.getInstance().saveToken(mActivity, parsedToken.getToken());
        }
        User user = userResult.getUser();
        SessionManager.getInstance().saveUserJson(JsonUtils.toJson(user));
        // The user id is turned into a string to serve as the push account; both callbacks only
        // log, so a push failure does not affect login.
        XGPushManager.registerPush(mActivity, "" + user.getUid(), new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                Log.e("TPush", "注册成功，设备token为：" + data);
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                Log.e("TPush", "注册onFail，设备token为：" + msg);
            }
        });

        // 把帐号信息保存起来(只有第三方登录带帐号)
        if (userResult.getAccount() != null) AccountStore.saveAccount(userResult.getAccount());

        // 发送登录成功事件
        EventBus.getDefault().post(new LoginEvent(true));

        // 关闭当前界面
        mActivity.finish();
    }



    /**
     * Unknown names pass through unchanged, so for example "Twitter" would be sent as "Twitter".
     */
    public static String platformType(String name) {
        if (QQ.NAME.equals(name)) {
            return "qq";
        } else if (Wechat.NAME.equals(name)) {
            return "wechat";
        } else if (SinaWeibo.NAME.equals(name)) {
            return "weibo";
        }
        return name;
    }

    /**
     * When no session exists, the user sees a toast, LoginActivity opens from the application
     * context, and false is returned, so callers should stop their action on false.
     */
    public static boolean checkLogin() {
        if (!SessionManager.getInstance().isLoggedIn()) {
            ToastUtils.show("请先登录！");
            LoginActivity.start(TxSdk.getInstance().getContext());
            return false;
        }
        return true;
    }
}
