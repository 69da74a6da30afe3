/*
 * Picks the theme color resource for the logged-in user: role 200 gets theme_doctor, every other
 * role gets theme_patient.
 */
package com.soltebex.sports_medicine.personal.normal.util;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.login.model.User;
import com.soltebex.txutils.SessionManager;

public class ThemeColors {
    /**
     * Returns a color resource id, not a color value, so callers must resolve it through
     * Resources.
     */
    public static int getThemeColor() {
        User user = SessionManager.getInstance().getUserAs(User.class);
        if (user.getRole() == 200) {
            return R.color.theme_doctor;
        } else {
            return R.color.theme_patient;
        }
    }
}
