package com.soltebex.sports_medicine.personal.common.model;

/**
 * One points record: what it was for and the points.
 */
public class PointDetail2 {
    private String name;
    private int score;

    public String getName() {
        return name;
    }

    public int getScore() {
        return score;
    }
}
