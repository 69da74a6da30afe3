package com.soltebex.sports_medicine.message.model;

/**
 * A comment on the user's article, topic or event. id is the comment, srcId the commented item;
 * mark 1 means read.
 */
public class CommentMessage {
    private int id;
    private int srcId;
    private String avatar;
    private String userName;
    private String time;
    private String content;
    private int mark;

    public boolean hasRead() {
        return mark == 1;
    }

    public int getId() {
        return id;
    }

    public int getSrcId() {
        return srcId;
    }

    public String getAvatar() {
        return avatar;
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

    public void setMark(int mark) {
        this.mark = mark;
    }
}
