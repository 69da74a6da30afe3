/*
 * Reads the logged-in user from the shared SessionManager, read as the User class.
 */
package com.soltebex.sports_medicine.common.utils;

import com.soltebex.sports_medicine.login.model.User;
import com.soltebex.txutils.SessionManager;

public class UserHelper {


    public static int getUid() {
        User user = getCurrentUser();
        // Returns -1 when no user is in the session.
        return user != null ? user.getUid() : -1;
    }

    public static User getCurrentUser() {
        return SessionManager.getInstance().getUserAs(User.class);
    }
}
