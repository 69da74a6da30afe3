/*
 * Opens each expert, question and message screen in turn, signed in as the demo user, with the
 * extras its callers put on the intent, and checks that none has finished itself once its refresh
 * delay and the server's answers have run. It then hosts three fragments on their own and checks
 * each has a view. Area builds the intents and the seed's expert and question objects and supplies
 * the timing helpers. A single test covers all the screens, so the assertion message names the one
 * that closed.
 */
package com.soltebex.sports_medicine.experts;

import static com.soltebex.sports_medicine.experts.Area.intent;
import static com.soltebex.sports_medicine.experts.Area.open;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import com.soltebex.sports_medicine.TestServer;
import com.soltebex.sports_medicine.experts.activity.ArticleCommentActivity;
import com.soltebex.sports_medicine.experts.activity.ArticleDetailActivity;
import com.soltebex.sports_medicine.experts.activity.ExpertComplainActivity;
import com.soltebex.sports_medicine.experts.activity.ExpertDetailActivity;
import com.soltebex.sports_medicine.experts.activity.ExpertPaymentActivity;
import com.soltebex.sports_medicine.experts.activity.ExpertPaymentActivity2;
import com.soltebex.sports_medicine.experts.activity.ExpertSearchActivity;
import com.soltebex.sports_medicine.experts.fragment.ExpertFragment;
import com.soltebex.sports_medicine.message.activity.ArticleMessageActivity;
import com.soltebex.sports_medicine.message.activity.AuditMessageActivity;
import com.soltebex.sports_medicine.message.activity.FriendMessageActivity;
import com.soltebex.sports_medicine.message.fragment.EventAuditMessageFragment;
import com.soltebex.sports_medicine.message.fragment.SystemMessageFragment;
import com.soltebex.sports_medicine.quest.activity.QuestCateActivity;
import com.soltebex.sports_medicine.quest.activity.QuestCommentActivity;
import com.soltebex.sports_medicine.quest.activity.QuestDetailActivity;
import com.soltebex.sports_medicine.quest.activity.QuestFreeActivity;
import com.soltebex.sports_medicine.quest.activity.QuestListActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Every screen of experts, questions and messages in the build opens, signed in, with the extras
 * its callers pass, and takes the stand-in server's answers without error.
 */
@RunWith(RobolectricTestRunner.class)
public class AreaScreensTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void everyScreenOpens() {
        // Signing in first means each screen opens as a signed-in user would see it.
        TestServer.login("demo", "123456");
        Intent[] intents = {
                intent(ExpertSearchActivity.class),
                intent(ExpertDetailActivity.class).putExtra("key_1", Area.expert()),
                intent(ExpertPaymentActivity2.class).putExtra("key_1", Area.expert()),
                intent(ExpertComplainActivity.class).putExtra("key_1", Area.expert()),
                intent(ExpertPaymentActivity.class),
                intent(ArticleDetailActivity.class).putExtra("key_1", 101).putExtra("key_2", -1).putExtra("key_3", true),
                intent(ArticleCommentActivity.class).putExtra("key_1", 101).putExtra("key_2", -1).putExtra("key_3", false),
                intent(QuestListActivity.class),
                intent(QuestDetailActivity.class).putExtra("key_1", "运动损伤").putExtra("key_2", Area.quest()),
                intent(QuestCommentActivity.class).putExtra("key_1", Area.quest()),
                intent(QuestFreeActivity.class).putExtra("key_1", Area.expert()),
                intent(QuestCateActivity.class),
                intent(ArticleMessageActivity.class),
                intent(AuditMessageActivity.class),
                intent(FriendMessageActivity.class)};
        // Each screen gets Area.refreshed, which advances the clock 600 ms past the half-second
        // refresh delay, then Area.settle, thirty looper passes about 10 ms of real time apart, so
        // server replies have time to arrive before the check.
        for (Intent intent : intents) {
            Activity screen = open(screenOf(intent), intent);
            Area.refreshed();
            Area.settle();
            assertFalse(intent.getComponent().getShortClassName(), screen.isFinishing());
        }
        // Area.host adds each fragment to a bare AppCompatActivity and marks it visible, as a
        // pager would; getView is null only if onCreateView produced no view.
        assertNotNull(Area.host(new ExpertFragment()).getView());
        assertNotNull(Area.host(new SystemMessageFragment()).getView());
        assertNotNull(Area.host(new EventAuditMessageFragment()).getView());
        // The fragments' loads are also let run to the end inside this test.
        Area.refreshed();
        Area.settle();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> screenOf(Intent intent) {
        try {
            // Class.forName returns Class<?>, hence the unchecked cast; every name here comes from
            // an Activity class given to Area.intent, so the cast holds.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // A missing class becomes a test failure instead of a checked exception the caller
            // would have to declare.
            throw new AssertionError(e);
        }
    }
}
