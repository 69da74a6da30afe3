/*
 * Creates a user and invites them to a circle through TestServer, then opens MyMessageActivity as
 * that user and waits for the friend count to read "1". It checks that the audit count stays "0"
 * and that tapping the friend row starts FriendMessageActivity.
 */
package com.soltebex.sports_medicine.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.TestServer;
import com.soltebex.sports_medicine.message.activity.FriendMessageActivity;
import com.soltebex.sports_medicine.message.activity.MyMessageActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The message centre counts what waits for the user, and its rows open the messages. */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest {

    @BeforeClass
    public static void start() {
        TestServer.start();
    }

    @Test
    public void anInvitationIsCountedAndItsRowOpensTheInvitations() {
        // The new user's id from login is what the invitation targets.
        TestServer.register("invitee1", "123456");
        int uid = TestServer.login("invitee1", "123456").getId();
        TestServer.inviteToCircle(uid);

        MyMessageActivity centre = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        // The counts load after setup, so the test waits on the text rather than reading it at
        // once.
        TestServer.idleUntil(() -> "1".equals(((TextView) centre.findViewById(R.id.tv_friend_num)).getText().toString()));
        assertEquals("0", ((TextView) centre.findViewById(R.id.tv_audit_num)).getText().toString());
        TestServer.click(centre.findViewById(R.id.ll_friend));
        // Only the started intent's target class is compared; the activity is not built.
        assertEquals(FriendMessageActivity.class.getName(),
                shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
    }
}
