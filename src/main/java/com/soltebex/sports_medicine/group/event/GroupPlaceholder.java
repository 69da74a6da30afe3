/*
 * Fieldless event; AddGroupActivity advances its flow on each one posted.
 */
package com.soltebex.sports_medicine.group.event;

public class GroupPlaceholder {

    public GroupPlaceholder() {
    }
}
