package com.soltebex.sports_medicine.login.model;

/**
 * Body of a login reply: the user, the token as JSON text (auth) and, for platform logins, the
 * bound account.
 */
public class UserResult {
    private User user;
    private String auth;
    private Account account;

    public User getUser() {
        return user;
    }

    public String getAuth() {
        return auth;
    }

    public Account getAccount() {
        return account;
    }
}
