/*
 * Holds one category's id, name, sub-category list and checked flag, each with a getter and
 * setter; SubBeanX likewise pairs an id with a name.
 */
package com.soltebex.sports_medicine.news.model;

import java.util.List;

/**
 * A news category with its sub-categories. checked only marks the row picked in the drawer.
 */
public class Category {
    private int id;
    private String name;
    private List<SubBeanX> sub;
    /**
     * Plain view state with no link to other rows: setting it on one category leaves every other
     * category's flag as it was.
     */
    private boolean checked;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the stored list itself, not a copy, and null if none was set.
     */
    public List<SubBeanX> getSub() {
        return sub;
    }

    public void setSub(List<SubBeanX> sub) {
        this.sub = sub;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * A sub-category.
     */
    public static class SubBeanX {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
