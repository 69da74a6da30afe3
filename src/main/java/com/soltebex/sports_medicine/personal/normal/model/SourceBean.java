/*
 * Holds a slot's start and end time as raw strings with getters only; nothing parses them or
 * checks their order.
 */
package com.soltebex.sports_medicine.personal.normal.model;

/**
 * A free appointment slot.
 */
public class SourceBean {
    private String start_time;
    private String end_time;

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }
}
