/*
 * Holds a user id, an avatar and a name. The empty constructor leaves uid at 0 and both strings
 * null, and the other constructor sets all three.
 */
package com.soltebex.sports_medicine.group.model;

/**
 * A user who liked a topic.
 */
public class Like {
    private int uid;
    private String avatar;
    private String userName;

    public Like() {
    }

    public Like(int uid, String avatar, String userName) {
        this.uid = uid;
        this.avatar = avatar;
        this.userName = userName;
    }

    public int getUid() {
        return uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUserName() {
        return userName;
    }
}
