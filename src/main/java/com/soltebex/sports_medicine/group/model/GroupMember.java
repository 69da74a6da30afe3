package com.soltebex.sports_medicine.group.model;

/**
 * A member of a circle. id is the user id; leader 1 marks the owner. invited only marks the rows
 * invited on the search screen.
 */
public class GroupMember {
    private int id;
    private String userName;
    private String avatar;
    private String autograph;
    private int leader;
    private boolean invited;

    public int getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAutograph() {
        return autograph;
    }

    public int getLeader() {
        return leader;
    }

    public boolean isInvited() {
        return invited;
    }

    public void setInvited(boolean invited) {
        this.invited = invited;
    }
}
