/*
 * Holds a snapshot of request progress that is only read: five step markers plus sickInfo,
 * hasWaitRecord and tip. The class has getters only, so these fields are filled from outside it.
 */
package com.soltebex.sports_medicine.personal.normal.model;

/**
 * How far the user's prescription request has come: step1..step5 are 0 until done.
 */
public class StepsState {
    /**
     * An absent step also reads 0, so a missing value looks the same as an unfinished step.
     */
    private int step1;
    private int step2;
    private int step3;
    private int step4;
    private int step5;
    private String sickInfo;
    private int hasWaitRecord;
    private String tip;

    public int getStep1() {
        return step1;
    }

    public int getStep2() {
        return step2;
    }

    public int getStep3() {
        return step3;
    }

    public int getStep4() {
        return step4;
    }

    public int getStep5() {
        return step5;
    }

    public String getSickInfo() {
        return sickInfo;
    }

    public int getHasWaitRecord() {
        return hasWaitRecord;
    }

    public String getTip() {
        return tip;
    }
}
