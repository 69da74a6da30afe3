/*
 * Empty marker event with no fields; its type alone carries the message.
 */
package com.soltebex.sports_medicine.quest.event;

public class QuestChangedEvent {
}
