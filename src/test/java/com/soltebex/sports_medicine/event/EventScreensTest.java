/*
 * Opens, under Robolectric and without a backend, event screens that get no coverage through a
 * flow. It checks how the sign-up summary words an Event parsed from JSON, and that some
 * activities and a fragment can be created and attached. It also checks that the event search
 * keeps a single fragment across recreation.
 */
package com.soltebex.sports_medicine.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.Gson;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.event.activity.ApplyEventSuccessActivity;
import com.soltebex.sports_medicine.event.activity.EventMemberActivity;
import com.soltebex.sports_medicine.event.activity.SearchEventActivity;
import com.soltebex.sports_medicine.event.activity.SignUpSuccessActivity;
import com.soltebex.sports_medicine.event.activity.VenuesSearchActivity;
import com.soltebex.sports_medicine.event.fragment.CommentListFragment;
import com.soltebex.sports_medicine.event.model.Event;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * The screens of the area that no other test opens: the sign-up summary and the screens nothing
 * starts.
 */
@RunWith(RobolectricTestRunner.class)
public class EventScreensTest {

    @Test
    public void signUpSummaryShowsTheEventInWords() {
        // Gson fills only the fields named in the JSON, which are the ones the summary shows.
        Event event = new Gson().fromJson("{\"name\":\"周末晨跑\",\"joinNumber\":2,\"cost\":20,\"phone\":\"13800000001\","
                + "\"address\":\"滨江公园南门\",\"activityStartTime\":\"2027-01-09 07:00:00\","
                + "\"activityEndTime\":\"2027-01-09 09:00:00\"}", Event.class);
        ArrayList<Event> events = new ArrayList<>();
        events.add(event);
        // The summary reads a list of events under "key_1", so the single event is wrapped in an
        // ArrayList.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyEventSuccessActivity.class).putExtra("key_1", events);
        ApplyEventSuccessActivity activity = Robolectric.buildActivity(ApplyEventSuccessActivity.class, intent).setup().get();
        assertEquals("2人", ((TextView) activity.findViewById(R.id.tv_ApplyCount)).getText().toString());
        // The start and end are shown in the 年月日 时分 form, joined by 至 and a line break.
        assertEquals("2027年01月09日 07时00分至\n2027年01月09日 09时00分",
                ((TextView) activity.findViewById(R.id.tv_Duration)).getText().toString());
        assertEquals("20元", ((TextView) activity.findViewById(R.id.tv_Cost)).getText().toString());
    }

    @Test
    public void screensNothingStartsOpen() {
        VenuesSearchActivity host = Robolectric.buildActivity(VenuesSearchActivity.class).setup().get();
        CommentListFragment fragment = new CommentListFragment();
        // commitNow attaches the fragment synchronously, so isAdded can be checked on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertTrue(fragment.isAdded());
        // Passes as long as setup does not throw.
        Robolectric.buildActivity(SignUpSuccessActivity.class).setup();
        EventMemberActivity members = Robolectric.buildActivity(EventMemberActivity.class).setup().get();
        // Runs the posted main-looper work, so anything that would finish the member screen after
        // setup has already happened before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!members.isFinishing());
    }

    @Test
    public void eventSearchKeepsOneListWhenRecreated() {
        // recreate() destroys the activity and builds a new one from its saved state. A single
        // fragment afterwards means the restored fragment was not joined by a second one.
        SearchEventActivity search = Robolectric.buildActivity(SearchEventActivity.class).setup().recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, search.getSupportFragmentManager().getFragments().size());
    }
}
