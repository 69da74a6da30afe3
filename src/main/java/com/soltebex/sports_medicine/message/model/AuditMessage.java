package com.soltebex.sports_medicine.message.model;

/**
 * The result of a review of the user's circle (newsType 3) or event (newsType 4). approve 1 means
 * passed; isRead 1 means read.
 */
public class AuditMessage {
    private int id;
    private int isRead;
    private String reason;
    private int newsType;
    private String coterieName;
    private int approve;

    public boolean getIsRead() {
        return isRead == 1;
    }

    public int getId() {
        return id;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getReason() {
        return reason;
    }

    public int getNewsType() {
        return newsType;
    }

    public String getCoterieName() {
        return coterieName;
    }

    public int getApprove() {
        return approve;
    }
}
