package com.soltebex.sports_medicine.message.model;

/**
 * The unread counts of the message centre: comments on my circle topics and events, join requests
 * and invitations still pending, unread audit results, comments on my articles.
 */
public class MyMessage {
    private int commentNum;
    private int friendNum;
    private int auditNum;
    private int articleNum;

    public int getCommentNum() {
        return commentNum;
    }

    public int getFriendNum() {
        return friendNum;
    }

    public int getAuditNum() {
        return auditNum;
    }

    public int getArticleNum() {
        return articleNum;
    }
}
