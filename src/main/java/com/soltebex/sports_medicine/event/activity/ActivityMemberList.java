package com.soltebex.sports_medicine.event.activity;

import android.content.Context;
import android.content.Intent;

import com.soltebex.sports_medicine.event.model.Event;

import java.io.Serializable;

/**
 * The member list of an event as the detail screen opens it: EventMemberActivity with the event
 * itself under "key_4", read into activityInfo.
 */
public class ActivityMemberList extends EventMemberActivity {

    public Event activityInfo;

    /**
     * key_1 the event id, key_2 its members, key_3 whether the user may invite (the initiator).
     */
    public static void start(Context context, int eventId, Event event, boolean isInitiator) {
        Intent intent = new Intent(context, ActivityMemberList.class);
        intent.putExtra("key_1", eventId);
        intent.putExtra("key_2", (Serializable) event.getMember());
        intent.putExtra("key_3", isInitiator);
        intent.putExtra("key_4", event);
        context.startActivity(intent);
    }

    @Override
    public void getIntentData(Intent intent) {
        super.getIntentData(intent);
        activityInfo = (Event) intent.getSerializableExtra("key_4");
    }
}
