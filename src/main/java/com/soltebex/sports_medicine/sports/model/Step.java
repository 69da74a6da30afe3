/*
 * Pairs a step count with the time it belongs to, both kept as strings.
 */
package com.soltebex.sports_medicine.sports.model;

import android.text.TextUtils;

public class Step {
    private String step;
    private String stepTime;

    /**
     * The time comes first and the step second, the reverse of the field order.
     */
    public Step(String stepTime, String step) {
        this.step = step;
        this.stepTime = stepTime;
    }

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }

    /**
     * Returns the number after the last '-', so "x-07" gives 7; a null, empty or dash-free time
     * gives 0, and a non-numeric last part throws NumberFormatException.
     */
    public int getStepDay() {
        if (TextUtils.isEmpty(stepTime)) {
            return 0;
        }
        if (stepTime.contains("-")) {
            String[] split = stepTime.split("-");
            return Integer.parseInt(split[split.length - 1]);
        } else {
            return 0;
        }
    }

    public String getStepTime() {
        return stepTime;
    }

    public void setStepTime(String stepTime) {
        this.stepTime = stepTime;
    }
}
