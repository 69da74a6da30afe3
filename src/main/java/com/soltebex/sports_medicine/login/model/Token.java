/*
 * Holds an authentication token string and its expires_in number, with plain getters and setters.
 */
package com.soltebex.sports_medicine.login.model;

public class Token {

    private String token;

    private int expires_in;

    public int getExpires_in() {
        return expires_in;
    }

    public String getToken() {
        return token;
    }

    public void setExpires_in(int expires_in) {
        this.expires_in = expires_in;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
