package com.soltebex.sports_medicine.message.model;

/**
 * A topic posted in a circle the user leads; isRead 1 means read.
 */
public class TopicMessage {
    private int isRead;
    private String userName;
    private String time;
    private String content;

    public boolean isRead() {
        return isRead == 1;
    }

    public String getUserName() {
        return userName;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }
}
