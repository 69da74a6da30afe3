/*
 * Carries one live step count from StepUploader's polling to EventBus subscribers such as
 * SportsActivity.
 */
package com.soltebex.sports_medicine.sports.event;

public class StepEvent {

    public int steps;

    public StepEvent(int steps) {
        this.steps = steps;
    }

}
