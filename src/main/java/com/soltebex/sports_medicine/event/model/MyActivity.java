package com.soltebex.sports_medicine.event.model;

/**
 * An event in the user's own list. mark1 0 means the sign-up can still be cancelled; mark2 is 1
 * for a participant and 2 for the initiator.
 */
public class MyActivity {
    private int id;
    private String name;
    private String avatar;
    private String activityStartTime;
    private int mark1;
    private int mark2;
    private int activityMark;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getActivityStartTime() {
        return activityStartTime;
    }

    public int getMark1() {
        return mark1;
    }

    public int getMark2() {
        return mark2;
    }

    public int getActivityMark() {
        return activityMark;
    }
}
