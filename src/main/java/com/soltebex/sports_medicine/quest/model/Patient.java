package com.soltebex.sports_medicine.quest.model;

/**
 * A user who asked the expert questions, with the number asked.
 */
public class Patient {
    private String avatar;
    private String userName;
    private int count;

    public String getAvatar() {
        return avatar;
    }

    public String getUserName() {
        return userName;
    }

    public int getCount() {
        return count;
    }
}
