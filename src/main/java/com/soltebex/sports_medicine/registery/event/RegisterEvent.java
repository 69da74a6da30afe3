/*
 * Carries a finished registration to subscribers. The constructor that is used sets the type, and
 * only the normal form supplies a password.
 */
package com.soltebex.sports_medicine.registery.event;

/**
 * 注册事件
 */

public class RegisterEvent {

    public enum TYPE {NORMAL, EXPERT}

    private TYPE type;
    private String userName;
    private String password;

    /**
     * Expert registrations leave the password null, so getPassword returns null for them.
     */
    public RegisterEvent(String userName) {
        this.type = TYPE.EXPERT;
        this.userName = userName;
    }

    public RegisterEvent(String userName, String password) {
        this.type = TYPE.NORMAL;
        this.userName = userName;
        this.password = password;
    }

    public TYPE getType() {
        return type;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }
}
