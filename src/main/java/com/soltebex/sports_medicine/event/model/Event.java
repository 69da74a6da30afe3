/*
 * Data holder for one event. It is Serializable so it can travel whole in Intent extras, and it
 * adds one derived string for the sign-up limit.
 */
package com.soltebex.sports_medicine.event.model;

import java.io.Serializable;
import java.util.List;

/**
 * One sports event. Times are "yyyy-MM-dd HH:mm:ss". activityMark: 0 not started, 1 running, 2
 * ended. registerMark: 0 sign-up not open, 1 open, 2 closed. applyMark: 0 can sign up, 1 signed
 * up, 2 joined, 3 initiator. limitNum tells whether limitNumber caps the sign-ups.
 */
public class Event implements Serializable {
    private int id;
    private String name;
    private String avatar;
    private String imgs;
    private String time;
    private int applyCount;
    /**
     * Has a setter, unlike most fields, so the count can be changed after parsing.
     */
    private int joinNumber;
    private int limitNumber;
    /**
     * When false, limitNumber is ignored for display.
     */
    private boolean limitNum;
    private int cost;
    private String phone;
    private String address;
    private String content;
    private String activityStartTime;
    private String activityEndTime;
    private String registerStartTime;
    private String registerEndTime;
    private int activityMark;
    private int registerMark;
    private int applyMark;
    /**
     * Sign-ups of the event; ActivityMemberList sends this list on its own as an extra.
     */
    private List<Member> member;

    /**
     * The sign-up limit as shown: the number, or 不限 when there is none.
     */
    public String getLimitString() {
        // limitNum true with limitNumber 30 gives "30"; limitNum false gives "不限" whatever
        // limitNumber holds.
        return limitNum ? String.valueOf(limitNumber) : "不限";
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getImgs() {
        return imgs;
    }

    public String getTime() {
        return time;
    }

    public int getApplyCount() {
        return applyCount;
    }

    public int getJoinNumber() {
        return joinNumber;
    }

    public void setJoinNumber(int joinNumber) {
        this.joinNumber = joinNumber;
    }

    public int getLimitNumber() {
        return limitNumber;
    }

    public boolean isLimitNum() {
        return limitNum;
    }

    public int getCost() {
        return cost;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Phone is one of the two fields with a setter, so it can be changed after the event is
     * parsed.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public String getContent() {
        return content;
    }

    public String getActivityStartTime() {
        return activityStartTime;
    }

    public String getActivityEndTime() {
        return activityEndTime;
    }

    public String getRegisterStartTime() {
        return registerStartTime;
    }

    public String getRegisterEndTime() {
        return registerEndTime;
    }

    public int getActivityMark() {
        return activityMark;
    }

    public int getRegisterMark() {
        return registerMark;
    }

    public int getApplyMark() {
        return applyMark;
    }

    public List<Member> getMember() {
        return member;
    }
}
