package com.soltebex.sports_medicine.health.model;

/**
 * A row of the category picker: its title and whether it is picked.
 */
public class AllcategoryItem {
    private String title;
    private boolean selected;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
