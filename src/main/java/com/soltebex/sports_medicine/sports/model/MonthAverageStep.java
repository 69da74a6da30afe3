/*
 * Holds one average step count as an int, which stays 0 until set.
 */
package com.soltebex.sports_medicine.sports.model;

public class MonthAverageStep {

    private int averageStep;

    public int getAverageStep() {
        return averageStep;
    }

    public void setAverageStep(int averageStep) {
        this.averageStep = averageStep;
    }
}
