/*
 * Exercises an event's member list, the member search with its invitations, and comments with
 * replies. A shared StubServer supplies the backend, and the store rows it holds are inserted and
 * read directly. Each test seeds an event through event(), opens screens from a
 * VenuesSearchActivity host and follows the intents that host starts via next(). RecyclerView rows
 * are read only after row() has waited for the adapter and laid the list out. A test signs in
 * first, which fixes whose view of the event the screens show.
 */
package com.soltebex.sports_medicine.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.TestServer;
import com.soltebex.sports_medicine.api.request.EventApi;
import com.soltebex.sports_medicine.event.activity.ActivityMemberList;
import com.soltebex.sports_medicine.event.activity.EventCommentActivity;
import com.soltebex.sports_medicine.event.activity.EventDetailActivity;
import com.soltebex.sports_medicine.event.activity.SearchEventMemberActivity;
import com.soltebex.sports_medicine.event.activity.VenuesSearchActivity;
import com.soltebex.sports_medicine.event.model.Event;
import com.soltebex.sports_medicine.event.model.MyActivityComment;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.Store;
import stubserver.StubServer;

/**
 * The members of an event (the initiator invites more), and comments on an event, against the
 * stand-in backend as a signed-in user.
 */
@RunWith(RobolectricTestRunner.class)
public class EventMembersTest {

    /**
     * Started once for the class in start() and shared by every test, so the rows one test inserts
     * stay in the store for the others.
     */
    private static StubServer server;

    @BeforeClass
    public static void start() {
        server = TestServer.start();
    }

    /** An event of the given initiator (user id) in a week, open for sign-up, with runner's sign-up for two. */
    private static int event(int initiator) {
        // Sign-up runs from 2000 to 2999 and the event itself is later still, so the event counts
        // as open for sign-up whenever the test runs. The apply row is by user 4 for two people
        // with a phone number, which the member list shows.
        JsonObject a = new JsonObject();
        a.addProperty("userId", initiator);
        a.addProperty("name", "夜跑");
        a.addProperty("registerStartTime", "2000-01-01 00:00:00");
        a.addProperty("registerEndTime", "2999-01-01 00:00:00");
        a.addProperty("activityStartTime", "2999-01-02 19:00:00");
        a.addProperty("activityEndTime", "2999-01-02 21:00:00");
        a.addProperty("createTime", StubServer.now());
        // The store hands back the inserted row, and its "id" becomes the activityId of the apply
        // row below.
        int id = Store.integer(server.store().insert("activities", a), "id");
        JsonObject apply = new JsonObject();
        apply.addProperty("activityId", id);
        apply.addProperty("userId", 4);
        apply.addProperty("number", 2);
        apply.addProperty("phone", "13800000004");
        server.store().insert("activityApplies", apply);
        return id;
    }

    /** The event as the detail screen loads it, through the app's api. */
    private static Event load(int id) {
        Map<String, Object> params = new HashMap<>();
        params.put("activityId", id);
        // The callback writes into a one-element array because a lambda or anonymous class can
        // only capture effectively final locals. An error is stored there too, so the wait ends
        // and the cast below fails the test instead of waiting on.
        Object[] out = new Object[1];
        EventApi.submitEvent(params, new HttpCallback<HttpResult<Event>>() {
            @Override
            public void onSuccess(HttpResult<Event> result) {
                out[0] = result.getData();
            }

            @Override
            public void onError(TxException e) {
                out[0] = e;
            }
        });
        // Runs the main looper until the callback has written a result.
        TestServer.idleUntil(() -> out[0] != null);
        return (Event) out[0];
    }

    private static Activity host() {
        // A plain host whose only use is to start other activities and record the intents.
        return Robolectric.buildActivity(VenuesSearchActivity.class).setup().get();
    }

    /** Opens the activity the host started last, which must be of the given class. */
    private static <A extends Activity> A next(Activity host, Class<A> type) {
        // getNextStartedActivity takes the intent off the shadow's queue, so each call sees the
        // next one started.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static View row(RecyclerView rv, int position) {
        // Waits until the adapter holds more than `position` items.
        TestServer.idleUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > position);
        // A RecyclerView under Robolectric has no child views until it is measured and laid out.
        // Laying it out at 1080x1920 creates the rows, so getChildAt(position) matches the adapter
        // position while the rows fit from the top.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return rv.getChildAt(position);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void initiatorSeesPhonesAndInvitesUsersFoundByName() {
        TestServer.register("organiser", "123456");
        int uid = TestServer.login("organiser", "123456").getUid();
        int id = event(uid);
        Event event = load(id);
        Activity host = host();
        // Passes true for the last argument only when the event's applyMark is 3.
        ActivityMemberList.start(host, id, event, event.getApplyMark() == 3);
        ActivityMemberList list = next(host, ActivityMemberList.class);
        View member = row(list.findViewById(R.id.rv), 0);
        assertEquals("跑者", text(member, R.id.name));
        // "x2" comes from the apply row's number of 2. The initiator sees the applicant's phone in
        // R.id.personal.
        assertEquals("x2", text(member, R.id.count));
        assertEquals("13800000004", text(member, R.id.personal));

        list.findViewById(R.id.ivRightOne).performClick();
        SearchEventMemberActivity search = next(list, SearchEventMemberActivity.class);
        ((EditText) search.findViewById(R.id.et)).setText("expert2");
        ((EditText) search.findViewById(R.id.et)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.rv);
        View user = row(found, 0);
        assertEquals("李医生", text(user, R.id.tv_name));
        user.findViewById(R.id.tv_add).performClick();
        // The row is fetched again on each check, because the adapter may rebind it when the
        // invited state comes back.
        TestServer.idleUntil(() -> "已邀请".equals(text(row(found, 0), R.id.tv_add)));
        // The invite reaches the store as an activityInvites row for this event and member id 3.
        assertTrue(server.store().first("activityInvites", x -> Store.integer(x, "activityId") == id
                && Store.integer(x, "memberId") == 3) != null);
    }

    @Test
    public void participantSeesSignaturesAndNoInvite() {
        TestServer.login("demo", "123456");
        int id = event(4);
        Event event = load(id);
        // The signed-in user here is not the initiator, so applyMark is 0 and the list is started
        // with false.
        assertEquals(0, event.getApplyMark());
        Activity host = host();
        ActivityMemberList.start(host, id, event, false);
        ActivityMemberList list = next(host, ActivityMemberList.class);
        // Where the initiator sees the phone, a participant sees the member's signature in the
        // same view.
        assertEquals("每天五公里", text(row(list.findViewById(R.id.rv), 0), R.id.personal));
        assertEquals(View.GONE, list.findViewById(R.id.ivRightOne).getVisibility());
    }

    @Test
    public void commentAndReplyShowUnderTheEvent() {
        TestServer.login("demo", "123456");
        int id = event(4);
        Activity host = host();
        EventCommentActivity.start(host, id, -1, false);
        // With no content entered, the send is refused with a toast.
        next(host, EventCommentActivity.class).findViewById(R.id.tvRight).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // the title bar takes one tap in two seconds: a new screen for the comment
        EventCommentActivity.start(host, id, -1, false);
        EventCommentActivity comment = next(host, EventCommentActivity.class);
        assertEquals("评论", ((TextView) comment.findViewById(R.id.tvTitle)).getText().toString());
        ((TextView) comment.findViewById(R.id.et_content)).setText("几点集合？");
        comment.findViewById(R.id.tvRight).performClick();
        TestServer.idleUntil(comment::isFinishing);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());

        // The first stored comment for this event is the top-level one, and its id makes the next
        // screen a reply.
        int commentId = Store.integer(server.store().first("comments", c -> Store.integer(c, "srcId") == id), "id");
        EventCommentActivity.start(host, id, commentId, false);
        EventCommentActivity reply = next(host, EventCommentActivity.class);
        assertEquals("回复", ((TextView) reply.findViewById(R.id.tvTitle)).getText().toString());
        ((TextView) reply.findViewById(R.id.et_content)).setText("七点南门。");
        reply.findViewById(R.id.tvRight).performClick();
        TestServer.idleUntil(reply::isFinishing);
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());

        // eleven more: the event's page shows ten, and the rest once its comments are scrolled to their end
        for (int i = 0; i < 11; i++) {
            // deepCopy is needed because find returns the row the store holds, and editing it
            // would change the stored comment. Removing "id" lets the insert assign a new one.
            JsonObject more = server.store().find("comments", commentId).deepCopy();
            more.remove("id");
            more.addProperty("content", "第" + i + "条");
            server.store().insert("comments", more);
        }
        EventDetailActivity detail = Robolectric.buildActivity(EventDetailActivity.class,
                new Intent(host, EventDetailActivity.class).putExtra("key_1", id)).setup().get();
        RecyclerView list = detail.findViewById(R.id.rv2);
        BaseQuickAdapter<MyActivityComment, ?> rows = (BaseQuickAdapter<MyActivityComment, ?>) list.getAdapter();
        // the page shows once the event is in, which may answer after its comments
        TestServer.idleUntil(() -> rows.getData().size() == 10 && list.isShown());
        list.smoothScrollToPosition(9);
        // Gives the smooth scroll two seconds of main-looper time to reach the end, which loads
        // the remaining three.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TestServer.idleUntil(() -> rows.getData().size() == 13);
        List<MyActivityComment> comments = rows.getData();
        // The list puts later rows first: the eleven copies fill places 0 to 10, the reply 11 and
        // the first comment 12.
        assertEquals("七点南门。", comments.get(11).getContent());
        assertEquals("小运动", comments.get(11).getParentUserName());
        assertEquals("几点集合？", comments.get(12).getContent());
    }
}
