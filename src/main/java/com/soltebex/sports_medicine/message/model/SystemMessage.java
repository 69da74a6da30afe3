package com.soltebex.sports_medicine.message.model;

/**
 * A system notice. mark: 1 circle dissolved, 2 event dissolved, 3 circle refused, 4 event
 * refused, 5 prescription made, 6 prescription updated.
 */
public class SystemMessage {
    private int mark;
    private String name;
    private String content;

    public int getMark() {
        return mark;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }
}
