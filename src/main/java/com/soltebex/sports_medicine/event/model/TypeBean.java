package com.soltebex.sports_medicine.event.model;

/**
 * An option of the category wheel; the wheel shows its name.
 */
public class TypeBean {
    private int id;
    private String name;

    public TypeBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
