package com.soltebex.sports_medicine.group.event;

/**
 * Posted by the add-circle steps when one is done. It is a GroupPlaceholder, so AddGroupActivity,
 * which listens for that, advances one step.
 */
public class NextStepEvent extends GroupPlaceholder {
}
