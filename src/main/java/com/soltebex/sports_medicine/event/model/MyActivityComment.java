package com.soltebex.sports_medicine.event.model;

/**
 * A comment on an event or article. parentUserName is null for a top-level comment; commentButto
 * tells whether the reply button shows.
 */
public class MyActivityComment {
    private int id;
    private String userName;
    private String avatar;
    private String parentUserName;
    private String content;
    private String createTime;
    private boolean commentButto = true;

    public int getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getParentUserName() {
        return parentUserName;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public boolean isCommentButto() {
        return commentButto;
    }

    public void setCommentButto(boolean commentButto) {
        this.commentButto = commentButto;
    }
}
