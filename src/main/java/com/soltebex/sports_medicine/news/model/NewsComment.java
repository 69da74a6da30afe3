/*
 * Holds the commenter's name, avatar, comment time and text of one comment as plain strings, with
 * a getter and setter for each; it sets no defaults and checks nothing, so unset fields stay null.
 */
package com.soltebex.sports_medicine.news.model;

/**
 * One comment under a news item or video.
 */
public class NewsComment {
    private String userName;
    private String avatar;
    private String commentTime;
    private String content;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
