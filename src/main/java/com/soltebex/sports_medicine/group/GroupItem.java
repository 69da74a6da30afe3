/*
 * Plain holder for one selectable entry in a group list: a fixed position and name set at
 * construction, plus a selected flag that starts false and can be toggled.
 */
package com.soltebex.sports_medicine.group;

public class GroupItem {
    private int position;
    private String name;
    private boolean selected;

    public GroupItem(int position, String name) {
        this.position = position;
        this.name = name;
    }

    public int getPosition() {
        return position;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
