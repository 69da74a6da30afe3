package com.soltebex.sports_medicine.news.model;

/**
 * Like state shared by news, topics and comments. love and likes are two counters and is_loved
 * and mylikes two flags (0/1) for the same like; LoveHelper sets both. love stays -1 when the
 * server sends none, and LoveHelper then counts from likes.
 */
public class BaseLove {
    protected int id;
    protected int love = -1;
    protected int likes;
    protected int mylikes;
    protected int is_loved;

    public boolean getMylikes() {
        return mylikes == 1;
    }

    public void setMylikes(int mylikes) {
        this.mylikes = mylikes;
    }

    public boolean getIs_loved() {
        return is_loved == 1;
    }

    public void setIs_loved(int is_loved) {
        this.is_loved = is_loved;
    }

    public int getId() {
        return id;
    }

    public int getLove() {
        return love;
    }

    public void setLove(int love) {
        this.love = love;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }
}
