/*
 * Read-only category with an id and a name, both filled from outside.
 */
package com.soltebex.sports_medicine.group.model;

/**
 * A circle category.
 */
public class Category {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
