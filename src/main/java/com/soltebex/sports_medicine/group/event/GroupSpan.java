/*
 * Carries start and end int positions, both set only at construction.
 */
package com.soltebex.sports_medicine.group.event;

public class GroupSpan {
    private int start, end;

    public GroupSpan(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }
}
