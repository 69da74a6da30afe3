/*
 * Holds a single int score, read through a getter with no setter.
 */
package com.soltebex.sports_medicine.personal.common.model;

/**
 * The user's points.
 */
public class PointCount {
    private int score;

    public int getScore() {
        return score;
    }
}
