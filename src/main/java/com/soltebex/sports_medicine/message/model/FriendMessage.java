package com.soltebex.sports_medicine.message.model;

/**
 * A request to join, or an invitation to, a circle (mark 1) or event (mark 2); coterieId holds
 * the circle or event id. approve: 0 pending, 1 agreed, 2 refused. number is the count of
 * applicants.
 */
public class FriendMessage {
    private String avatar;
    private String userName;
    private String leaderName;
    private String coterieName;
    private String time;
    private int approve;
    private int number;
    private int mark;
    private int coterieId;
    private int memberId;

    public String getApproveStr() {
        if (approve == 1) {
            return "已同意";
        } else if (approve == 2) {
            return "已拒绝";
        }
        return "";
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUserName() {
        return userName;
    }

    public String getLeaderName() {
        return leaderName;
    }

    public String getCoterieName() {
        return coterieName;
    }

    public String getTime() {
        return time;
    }

    public int getApprove() {
        return approve;
    }

    public void setApprove(int approve) {
        this.approve = approve;
    }

    public int getNumber() {
        return number;
    }

    public int getMark() {
        return mark;
    }

    public int getCoterieId() {
        return coterieId;
    }

    public int getMemberId() {
        return memberId;
    }
}
