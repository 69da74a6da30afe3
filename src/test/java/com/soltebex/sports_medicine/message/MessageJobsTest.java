/*
 * Drives the message screens against the local test server, reading results both from the views
 * and from the server's store. Tests sign in through TestServer and insert rows with apply,
 * comment and articleBy. They then open a screen, tap rows and wait with TestServer.idleUntil
 * until the store or the list shows the change. counts() and the MainApi calls turn asynchronous
 * callbacks into values by waiting for a holder to fill. openSecondRowAndReturn and
 * refreshAndReturn take the article messages screen through leaving and coming back. page, rows,
 * rowOf, index and text read fragments and list rows.
 */
package com.soltebex.sports_medicine.message;

import static com.soltebex.sports_medicine.experts.Area.intent;
import static com.soltebex.sports_medicine.experts.Area.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.TestServer;
import com.soltebex.sports_medicine.api.request.MainApi;
import com.soltebex.sports_medicine.experts.Area;
import com.soltebex.sports_medicine.experts.activity.ArticleDetailActivity;
import com.soltebex.sports_medicine.login.model.User;
import com.soltebex.sports_medicine.message.activity.ArticleMessageActivity;
import com.soltebex.sports_medicine.message.activity.AuditMessageActivity;
import com.soltebex.sports_medicine.message.activity.FriendMessageActivity;
import com.soltebex.sports_medicine.message.fragment.AddMessageFragment;
import com.soltebex.sports_medicine.message.fragment.InviteMessageFragment;
import com.soltebex.sports_medicine.message.fragment.SystemMessageFragment;
import com.soltebex.sports_medicine.message.model.CommentMessage;
import com.soltebex.sports_medicine.message.model.FriendMessage;
import com.soltebex.sports_medicine.message.model.MyMessage;
import com.soltebex.sports_medicine.message.model.SystemMessage;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.StubServer;
import stubserver.Store;

/**
 * The message screens against the stand-in server: comments on my articles, audit results, join
 * requests and invitations, system notices, and the unread counts.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    /**
     * Shared by the tests and the static helpers, which insert into, find in and delete from its
     * store.
     */
    private static StubServer server;

    @BeforeClass
    public static void server() {
        server = TestServer.start();
    }

    @Test
    public void aCommentOnMyArticleOpensTheArticleWhichMarksItRead() {
        TestServer.login("expert", "123456");
        // The unread article count before the tap, so the check below can expect one fewer.
        int unread = counts().getArticleNum();
        ArticleMessageActivity inbox = open(ArticleMessageActivity.class, intent(ArticleMessageActivity.class));
        Area.refreshed();
        RecyclerView list = inbox.findViewById(R.id.rv);
        // The row is found by the comment's id, not by position, since other comments may come
        // before it.
        TestServer.idleUntil(() -> rowOf(list, 1) != null);
        CommentMessage seed = (CommentMessage) rows(list).get(rows(list).indexOf(rowOf(list, 1)));
        assertEquals("很实用，谢谢医生", seed.getContent());
        // The view holder exists only once the row is laid out, so the click waits for it.
        TestServer.idleUntil(() -> list.findViewHolderForAdapterPosition(rows(list).indexOf(seed)) != null);
        TestServer.click(list.findViewHolderForAdapterPosition(rows(list).indexOf(seed)).itemView.findViewById(R.id.parent));
        Intent article = shadowOf(inbox).getNextStartedActivity();
        // The started intent carries 1 under "key_2".
        assertEquals(1, article.getIntExtra("key_2", -1));
        open(ArticleDetailActivity.class, article);
        // Opening the article must lower the unread count by one, e.g. from 3 to 2.
        TestServer.idleUntil(() -> counts().getArticleNum() == unread - 1);
    }

    @Test
    public void aCommentOpenedAndThenGoneFromTheListLeavesTheScreenToResume() {
        // A newly registered writer with one article, so this screen lists only the comments added
        // below.
        int articleId = articleBy("article_writer", "拉伸的要点");
        JsonObject older = comment(articleId, "写得清楚");
        comment(articleId, "学到了");
        // Both comments share one createTime, so the row order is whatever the server returns.
        ActivityController<ArticleMessageActivity> screen = openSecondRowAndReturn();
        // the older comment is taken away, and a refresh lists only the newer one
        server.store().delete("articleComments", c -> c == older);
        // Waits for the list to drop to one row before reading it.
        List<?> rows = refreshAndReturn(screen, 1);
        assertEquals("学到了", ((CommentMessage) rows.get(0)).getContent());
    }

    @Test
    public void aCommentThatMovesDownAfterARefreshIsNotMarkedReadInPlaceOfTheTappedOne() {
        int articleId = articleBy("column_writer", "热身的顺序");
        comment(articleId, "很有帮助");
        comment(articleId, "收藏了");
        ActivityController<ArticleMessageActivity> screen = openSecondRowAndReturn();
        // a new comment comes in on top, and the refresh moves 收藏了 to the tapped row's place
        comment(articleId, "下周再看");
        // The tapped comment's read state must not pass to the comment that now sits at its old
        // position, index 1.
        List<?> rows = refreshAndReturn(screen, 3);
        assertEquals("收藏了", ((CommentMessage) rows.get(1)).getContent());
        assertEquals(false, ((CommentMessage) rows.get(1)).hasRead());
    }

    @Test
    public void anAuditResultIsConfirmedRead() {
        TestServer.login("demo", "123456");
        AuditMessageActivity inbox = open(AuditMessageActivity.class, intent(AuditMessageActivity.class));
        Area.refreshed();
        RecyclerView list = inbox.findViewById(R.id.rv);
        // Position 0 is the audit result being confirmed.
        TestServer.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        TestServer.click(row.findViewById(R.id.tv_confirm));
        // The store's record must be read before the row's label is checked.
        TestServer.idleUntil(() -> Store.integer(server.store().find("audits", 1), "isRead") == 1);
        // The label changes to "已阅读" once the confirmation returns.
        TestServer.idleUntil(() -> "已阅读".equals(text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_confirm)));
    }

    @Test
    public void aJoinRequestAndAnInvitationAreAgreedTo() {
        TestServer.login("demo", "123456");
        FriendMessageActivity inbox = open(FriendMessageActivity.class, intent(FriendMessageActivity.class));
        Area.refreshed();
        RecyclerView requests = page(inbox, AddMessageFragment.class).findViewById(R.id.rv);
        // the activity sign-ups of the seed are requests too, newer ones first: scroll to the row
        TestServer.idleUntil(() -> index(requests, "李青") >= 0);
        // Scrolling makes the row bind, so its view holder can be found; the index is looked up
        // afresh each time because rows may change.
        requests.scrollToPosition(index(requests, "李青"));
        TestServer.idleUntil(() -> requests.findViewHolderForAdapterPosition(index(requests, "李青")) != null);
        TestServer.click(requests.findViewHolderForAdapterPosition(index(requests, "李青")).itemView.findViewById(R.id.tv_agree));
        // The row's status becomes "已同意" after agreeing.
        TestServer.idleUntil(() -> "已同意".equals(((FriendMessage) rows(requests).get(index(requests, "李青"))).getApproveStr()));
        // The store now holds a member row for coterie 1 and user 3.
        assertNotNull(member(1, 3));
        RecyclerView invitations = page(inbox, InviteMessageFragment.class).findViewById(R.id.rv);
        TestServer.idleUntil(() -> invitations.findViewHolderForAdapterPosition(0) != null);
        TestServer.click(invitations.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_agree));
        // Agreeing to the invitation adds a member row for coterie 2 and user 1.
        TestServer.idleUntil(() -> member(2, 1) != null);
    }

    @Test
    public void agreeingToAllFillsAnActivitysPlacesInOrderAndRefusesTheRest() {
        TestServer.login("demo", "123456");
        // activity 1 of the seed, led by demo, has 30 places
        JsonObject first = apply(4, 20, "2026-02-01 09:00:00");
        JsonObject second = apply(3, 15, "2026-02-01 10:00:00");
        FriendMessageActivity inbox = open(FriendMessageActivity.class, intent(FriendMessageActivity.class));
        View agreeAll = page(inbox, AddMessageFragment.class).findViewById(R.id.btn);
        // "btn" is the agree-to-all button; a confirm dialog follows.
        TestServer.click(agreeAll);
        TestServer.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // The later application is handled last, so once it leaves 0 both are decided: the first
        // approved (1), the second refused (2).
        TestServer.idleUntil(() -> Store.integer(second, "approve") != 0);
        assertEquals(1, Store.integer(first, "approve"));
        assertEquals(2, Store.integer(second, "approve"));
    }

    @Test
    public void systemNoticesAreListedAndCountsFollowWhatIsLeftUnread() {
        TestServer.login("demo", "123456");
        SystemMessageFragment notices = Area.host(new SystemMessageFragment());
        Area.refreshed();
        RecyclerView list = notices.getView().findViewById(R.id.rv);
        // The one system notice loads after hosting.
        TestServer.idleUntil(() -> rows(list).size() == 1);
        assertEquals("王医生为您制定了运动处方", ((SystemMessage) rows(list).get(0)).getContent());
        MyMessage before = counts();
        // Audit 2 is marked unread in the store, after the first count was taken, so that
        // deleteMessage has something to mark read.
        server.store().find("audits", 2).addProperty("isRead", 0);
        // The callbacks are empty because the result is checked through the store below.
        MainApi.deleteMessage(2, new HttpCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
            }

            @Override
            public void onError(TxException e) {
            }
        });
        TestServer.idleUntil(() -> Store.integer(server.store().find("audits", 2), "isRead") == 1);
        MyMessage after = counts();
        // The audit count must be one lower than the first count.
        assertEquals(before.getAuditNum() - 1, after.getAuditNum());
        User[] user = new User[1];
        MainApi.getUserInfo(new HttpCallback<HttpResult<User>>() {
            @Override
            public void onSuccess(HttpResult<User> result) {
                user[0] = result.getData();
            }

            @Override
            public void onError(TxException e) {
            }
        });
        TestServer.idleUntil(() -> user[0] != null);
        // The user's message count must equal the sum of the four counts.
        assertEquals(after.getCommentNum() + after.getArticleNum() + after.getFriendNum() + after.getAuditNum(),
                user[0].getMessageNum());
    }

    /**
     * Waits until the callback stores a result; onError leaves the holder null, so a failed
     * request gives no result to return.
     */
    private static MyMessage counts() {
        MyMessage[] counts = new MyMessage[1];
        MainApi.getMyMessages(new HttpCallback<HttpResult<MyMessage>>() {
            @Override
            public void onSuccess(HttpResult<MyMessage> result) {
                counts[0] = result.getData();
            }

            @Override
            public void onError(TxException e) {
            }
        });
        TestServer.idleUntil(() -> counts[0] != null);
        return counts[0];
    }

    /**
     * A pending (approve 0) application to activity 1; the stored object is returned, so later
     * reads of "approve" see the server's changes.
     */
    private static JsonObject apply(int userId, int number, String time) {
        JsonObject apply = new JsonObject();
        apply.addProperty("activityId", 1);
        apply.addProperty("userId", userId);
        apply.addProperty("number", number);
        apply.addProperty("approve", 0);
        apply.addProperty("createTime", time);
        return server.store().insert("activityApplies", apply);
    }

    /** Registers and signs in a writer with one article; the article's id. */
    private static int articleBy(String writer, String title) {
        // Registered first so the login that follows returns the writer's id for the article's
        // "userId".
        TestServer.register(writer, "123456");
        JsonObject article = new JsonObject();
        article.addProperty("userId", TestServer.login(writer, "123456").getId());
        article.addProperty("title", title);
        // A fixed creation time in milliseconds.
        article.addProperty("createTime", 1773000000000L);
        return Store.integer(server.store().insert("articles", article), "id");
    }

    /** Opens the article messages, taps the second row, and comes back to the list. */
    private static ActivityController<ArticleMessageActivity> openSecondRowAndReturn() {
        ActivityController<ArticleMessageActivity> screen = Robolectric.buildActivity(ArticleMessageActivity.class,
                intent(ArticleMessageActivity.class)).setup();
        Area.refreshed();
        RecyclerView list = screen.get().findViewById(R.id.rv);
        TestServer.idleUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        TestServer.click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.parent));
        // Going through pause, stop, restart, start and resume makes the screen leave and come
        // back as after opening the message.
        screen.pause().stop().restart().start().resume();
        return screen;
    }

    /** Pulls the list to refresh until it holds the given count, leaves and comes back; its rows. */
    private static List<?> refreshAndReturn(ActivityController<ArticleMessageActivity> screen, int count) {
        RecyclerView list = screen.get().findViewById(R.id.rv);
        ((SmartRefreshLayout) screen.get().findViewById(R.id.srl)).autoRefresh();
        // Waits until the list holds exactly count rows, then leaves and comes back before reading
        // them.
        Area.refreshed();
        TestServer.idleUntil(() -> rows(list).size() == count);
        screen.pause().stop().restart().start().resume();
        return rows(list);
    }

    /**
     * Each comment is by user 1, top level (parentId 0), with the same createTime.
     */
    private static JsonObject comment(int articleId, String content) {
        JsonObject comment = new JsonObject();
        comment.addProperty("articleId", articleId);
        comment.addProperty("userId", 1);
        comment.addProperty("parentId", 0);
        comment.addProperty("content", content);
        comment.addProperty("createTime", 1773100000000L);
        return server.store().insert("articleComments", comment);
    }

    /**
     * The first member record matching both ids, or whatever first returns when none does.
     */
    private static JsonObject member(int coterieId, int userId) {
        return server.store().first("coterieMembers", m -> Store.integer(m, "coterieId") == coterieId
                && Store.integer(m, "userId") == userId);
    }

    private static View page(AppCompatActivity screen, Class<? extends Fragment> type) {
        // Waits until a fragment of the type has a view, then returns the first fragment of that
        // type.
        TestServer.idleUntil(() -> screen.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> type.isInstance(f) && f.getView() != null));
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        // Reached only when no fragment of the type is found.
        throw new AssertionError(type);
    }

    private static List<?> rows(RecyclerView list) {
        // The adapter must be a BaseQuickAdapter; its data list is the list's rows.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    private static Object rowOf(RecyclerView list, int commentId) {
        // Rows are cast to CommentMessage, so this works only on the article comment list.
        for (Object row : rows(list)) {
            if (((CommentMessage) row).getId() == commentId) {
                return row;
            }
        }
        // null when no row has that id, which is what the wait on rowOf checks for.
        return null;
    }

    private static int index(RecyclerView list, String applicant) {
        List<?> rows = rows(list);
        for (int i = 0; i < rows.size(); i++) {
            if (applicant.equals(((FriendMessage) rows.get(i)).getUserName())) {
                return i;
            }
        }
        // -1 when no row has that user name.
        return -1;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
