/*
 * Plain holder for one circle event as parsed from the server, with read-only getters.
 */
package com.soltebex.sports_medicine.event.model;

/**
 * An event of a circle. mark 1 marks the events the user started.
 */
public class CurrentCircleActivityBean {
    private int id;
    private String name;
    private String avatar;
    private String activityStartTime;
    private int mark;
    /**
     * Number of sign-ups the server reports for the event.
     */
    private int applyCount;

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

    public int getMark() {
        return mark;
    }

    public int getApplyCount() {
        return applyCount;
    }
}
