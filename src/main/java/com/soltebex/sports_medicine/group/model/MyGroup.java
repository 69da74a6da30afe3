/*
 * Holds two lists of groups, those the user joined and those the user created, together with a
 * count for each; it has only getters and setters.
 */
package com.soltebex.sports_medicine.group.model;

import java.util.List;

public class MyGroup {
    private List<Group> myJoined;
    private List<Group> myCreated;

    /**
     * The counts are separate fields; nothing here keeps them equal to the sizes of the lists.
     */
    private int myJoinedNum;
    private int myCreatedNum;

    public List<Group> getMyJoined() {
        return myJoined;
    }

    public void setMyJoined(List<Group> myJoined) {
        this.myJoined = myJoined;
    }

    public List<Group> getMyCreated() {
        return myCreated;
    }

    public void setMyCreated(List<Group> myCreated) {
        this.myCreated = myCreated;
    }

    public int getMyJoinedNum() {
        return myJoinedNum;
    }

    public void setMyJoinedNum(int myJoinedNum) {
        this.myJoinedNum = myJoinedNum;
    }

    public int getMyCreatedNum() {
        return myCreatedNum;
    }

    public void setMyCreatedNum(int myCreatedNum) {
        this.myCreatedNum = myCreatedNum;
    }
}
