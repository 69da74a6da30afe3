package com.soltebex.sports_medicine.group.model;

/**
 * A user on the black list of a circle; id is the user id.
 */
public class BlackList {
    private int id;
    private String userName;
    private String avatar;

    public int getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getAvatar() {
        return avatar;
    }
}
