/*
 * Logs out by clearing the saved token and user JSON in SessionManager, deleting every stored
 * Account, and then posting LoginEvent(false) on the default EventBus for subscribers.
 */
package com.soltebex.sports_medicine.login.auth;

import android.content.Context;

import com.soltebex.sports_medicine.login.event.LoginEvent;
import com.soltebex.txutils.SessionManager;

import org.greenrobot.eventbus.EventBus;

/**
 * 退出帮助
 */
public class LogoutHelper {

    public static void logout(Context context) {
        SessionManager.getInstance().saveToken(context, null);
        SessionManager.getInstance().saveUserJson(null);
        AccountStore.deleteAllAccounts();
        EventBus.getDefault().post(new LoginEvent(false));
    }

}
