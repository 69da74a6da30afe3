// Stands in for TodayStepCounter's com.today.step.lib.TodayStepData (not served): one day's steps.
package com.today.step.lib;

public class TodayStepData {
    private final String today;
    private final long step;

    public TodayStepData(String today, long step) {
        this.today = today;
        this.step = step;
    }

    /** The day, as yyyy-MM-dd. */
    public String getToday() {
        return today;
    }

    public long getStep() {
        return step;
    }
}
