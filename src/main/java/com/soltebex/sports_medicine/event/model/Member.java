package com.soltebex.sports_medicine.event.model;

import java.io.Serializable;

/**
 * One sign-up of an event: the user and the number of people signed up with it.
 */
public class Member implements Serializable {
    private int userId;
    private String userName;
    private String avatar;
    private String phone;
    private String autograph;
    private int number;

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getPhone() {
        return phone;
    }

    public String getAutograph() {
        return autograph;
    }

    public int getNumber() {
        return number;
    }
}
