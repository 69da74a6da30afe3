/*
 * Stores the last user name and nickname under fixed keys in the default preferences through
 * PreferenceUtils, with one shared instance.
 */
package com.soltebex.sports_medicine.common.utils;

import com.soltebex.txutils.util.PreferenceUtils;

/**
 * 上次登录的用户名和昵称，存在preferences里，退出登录后仍保留
 */
public class UserCache {
    private static final String KEY_USERNAME = "key_last_username";
    private static final String KEY_NICKNAME = "key_last_nickname";
    private static final UserCache instance = new UserCache();

    public static UserCache getInstance() {
        return instance;
    }

    public String getUsername() {
        // Returns "" when nothing has been saved; the cast is needed because the stored value
        // comes back untyped.
        return (String) PreferenceUtils.getDefault().get(KEY_USERNAME, "");
    }

    public void setUsername(String username) {
        PreferenceUtils.getDefault().put(KEY_USERNAME, username);
    }

    public void setNickname(String nickname) {
        PreferenceUtils.getDefault().put(KEY_NICKNAME, nickname);
    }
}
