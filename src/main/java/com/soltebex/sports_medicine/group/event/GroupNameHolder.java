/*
 * Event carrying a group name; the field has no getter or setter.
 */
package com.soltebex.sports_medicine.group.event;

public class GroupNameHolder {
    private String name;

    public GroupNameHolder(String name) {
        this.name = name;
    }
}
