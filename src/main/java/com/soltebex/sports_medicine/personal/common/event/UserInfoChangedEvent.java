package com.soltebex.sports_medicine.personal.common.event;

/**
 * Posted after the user's profile has been modified.
 */
public class UserInfoChangedEvent {
}
