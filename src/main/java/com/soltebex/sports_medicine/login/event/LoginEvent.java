/*
 * An event whose state never changes after creation; LoginPresenter posts it with true after
 * saving a successful login.
 */
package com.soltebex.sports_medicine.login.event;

/**
 * 登录事件
 */
public class LoginEvent {
    private final boolean loggedIn;

    public LoginEvent(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

}
