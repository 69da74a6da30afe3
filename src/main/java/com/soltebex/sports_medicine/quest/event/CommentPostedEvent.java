/*
 * Empty marker that QuestCommentActivity posts on EventBus after a reply succeeds.
 */
package com.soltebex.sports_medicine.quest.event;

public class CommentPostedEvent {
}
