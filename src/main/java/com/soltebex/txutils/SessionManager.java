/*
 * Keeps the session token and the current user in memory, backed by preferences under key_token
 * and key_user, and reloads each one lazily when the in-memory copy is empty. Being logged in
 * means only that a user can be read back. The user lives in a static field shared by all
 * instances, while the token belongs to the instance.
 */
package com.soltebex.txutils;

import android.content.Context;
import android.text.TextUtils;

import com.soltebex.txutils.network.model.TxUser;
import com.soltebex.txutils.util.JsonUtils;
import com.soltebex.txutils.util.PreferenceUtils;

/**
 * 用户状态管理单例
 */
public class SessionManager {
    protected SessionManager() {
    }

    private static volatile SessionManager instance;

    public static SessionManager getInstance() {
        if (instance == null) {
            synchronized (SessionManager.class) {
                if (instance == null) {
                    instance = new SessionManager();
                }
            }
        }
        return instance;
    }

    private String token;
    private static TxUser currentUser;

    public String getToken(Context context) {
        if (TextUtils.isEmpty(token)) {
            // While the token is empty, every call reads preferences again.
            token = (String) PreferenceUtils.getInstance(context).get("key_token", "");
        }
        return token;
    }

    public void saveToken(Context context, String token) {
        this.token = token;
        PreferenceUtils.getInstance(context).put("key_token", token);
    }

    /**
     * 是否存有用户对象
     */
    public boolean isLoggedIn() {
        return getUser() != null;
    }

    /**
     * 得到user对象
     */
    public TxUser getUser() {
        if (currentUser == null) {
            String json = (String) PreferenceUtils.getDefault().get("key_user", "");
            currentUser = JsonUtils.fromJson(json, TxUser.class);
        }
        return currentUser;
    }

    public <T extends TxUser> T getUserAs(Class<T> clazz) {
        String json = (String) PreferenceUtils.getDefault().get("key_user", "");
        // Always re-parses the stored JSON as the given subclass and replaces the cached user, so
        // later getUser calls return that subclass instance.
        currentUser = JsonUtils.fromJson(json, clazz);
        return (T) currentUser;
    }

    /**
     * 保存user对象
     */
    public void saveUser(TxUser user) {
        currentUser = user;
        String json = JsonUtils.toJson(user);
        PreferenceUtils.getDefault().put("key_user", json);
    }

    /**
     * 根据user的json串保存
     */
    public void saveUserJson(String json) {
        // Clearing the cache makes the next getUser parse this new JSON.
        currentUser = null;
        PreferenceUtils.getDefault().put("key_user", json);
    }
}
