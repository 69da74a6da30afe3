/*
 * Event carrying one topic's id, its browse, comment and like counts, and the current user's like
 * state. All values are set in the constructor and can only be read back.
 */
package com.soltebex.sports_medicine.group.event;

/**
 * Fresh counts of a topic that was opened, for the topic lists.
 */
public class TopicEvent {
    private int topicId;
    private int browse;
    private int comment;
    private int love;
    /**
     * The user's own like state is kept apart from love, which is the total count.
     */
    private boolean loved;

    public TopicEvent(int topicId, int browse, int comment, int love, boolean loved) {
        this.topicId = topicId;
        this.browse = browse;
        this.comment = comment;
        this.love = love;
        this.loved = loved;
    }

    public int getTopicId() {
        return topicId;
    }

    public int getBrowse() {
        return browse;
    }

    public int getComment() {
        return comment;
    }

    public int getLove() {
        return love;
    }

    public boolean isLoved() {
        return loved;
    }
}
