// Stands in for ShareSDK's cn.sharesdk.framework.Platform (not served). No platform service is
// reached from here: authorize() answers "not authorised" through the listener's onError.
package cn.sharesdk.framework;

import android.util.Log;

import java.util.HashMap;

public abstract class Platform {
    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_USER_INFOR = 8;

    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;
    private boolean ssoDisabled;

    public abstract String getName();

    public PlatformDb getDb() {
        return db;
    }

    /** Valid only once a sign-in stored a user id, which never happens here. */
    public boolean isAuthValid() {
        return db.getUserId() != null;
    }

    public void removeAccount(boolean removeCookie) {
        db.userId = null;
    }

    public void SSOSetting(boolean disable) {
        ssoDisabled = disable;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void authorize() {
        Log.i("ShareSDK", "authorize " + getName() + " (SSO disabled: " + ssoDisabled + "): not authorised");
        if (listener != null) {
            listener.onError(this, ACTION_USER_INFOR, new Throwable(getName() + " sign-in is not available: not authorised"));
        }
    }

    public static class ShareParams {
        private final HashMap<String, Object> params = new HashMap<>();

        public void setText(String text) {
            params.put("text", text);
        }

        public void setTitle(String title) {
            params.put("title", title);
        }

        @Override
        public String toString() {
            return params.toString();
        }
    }
}
