/*
 * Immutable value that LoveHelper posts on EventBus after a successful toggle, carrying an int and
 * the new loved flag; the int passed to the constructor is what getLikes returns.
 */
package com.soltebex.sports_medicine.common.like;

public class LikeState {
    private boolean loved;
    private int likes;

    public LikeState(int id, boolean loved) {
        this.likes = id;
        this.loved = loved;
    }

    public int getLikes() {
        return likes;
    }

    public boolean isLoved() {
        return loved;
    }
}
