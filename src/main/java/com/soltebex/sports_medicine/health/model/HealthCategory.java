/*
 * Tab model with an id and a title. The id can be set but has no getter, so only the title is ever
 * read back.
 */
package com.soltebex.sports_medicine.health.model;

/**
 * A tab of the health page.
 */
public class HealthCategory {
    private int id;
    private String title;

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
