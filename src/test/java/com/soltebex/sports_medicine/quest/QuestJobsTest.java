/*
 * Tests the question screens under Robolectric against the local TestServer; the server's store is
 * kept in a static field so that assertions can read it. Screens open through the Area helpers
 * open and intent, using the quest from Area.quest() and the expert from Area.expert(). Taps go
 * through TestServer.click, and waits through TestServer.idleUntil or Area.settle. Each test sets
 * its own sign-in state with login or signOut. The helpers read adapter rows, count operateHistory
 * rows and fetch a table's last row.
 */
package com.soltebex.sports_medicine.quest;

import static com.soltebex.sports_medicine.experts.Area.intent;
import static com.soltebex.sports_medicine.experts.Area.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.TestServer;
import com.soltebex.sports_medicine.experts.Area;
import com.soltebex.sports_medicine.login.activity.LoginActivity;
import com.soltebex.sports_medicine.quest.activity.QuestCateActivity;
import com.soltebex.sports_medicine.quest.activity.QuestCommentActivity;
import com.soltebex.sports_medicine.quest.activity.QuestDetailActivity;
import com.soltebex.sports_medicine.quest.activity.QuestFreeActivity;
import com.soltebex.sports_medicine.quest.activity.QuestListActivity;
import com.soltebex.sports_medicine.quest.model.Quest;
import com.soltebex.sports_medicine.quest.model.QuestLove;
import com.soltebex.sports_medicine.quest.model.QuestReply;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;
import stubserver.Store;

/**
 * Questions to the experts against the stand-in server: the lists by category, a question's page
 * with its replies and likes, asking one, and an expert's reply with a picture.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestJobsTest {

    private static StubServer server;

    /**
     * A fresh temporary folder for each test, holding the picture written by picture().
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void server() {
        server = TestServer.start();
    }

    @Test
    public void questionsAreListedInOneTabPerCategory() {
        TestServer.signOut();
        QuestListActivity home = open(QuestListActivity.class, intent(QuestListActivity.class));
        ViewPager tabs = home.findViewById(R.id.vp);
        // Waits until the pager shows two category tabs.
        TestServer.idleUntil(() -> tabs.getAdapter() != null && tabs.getAdapter().getCount() == 2);
        RecyclerView list = home.findViewById(R.id.rv);
        TestServer.idleUntil(() -> list != null && rows(list).size() > 0);
        // Every listed quest has groupId 1 in the store, so the tab in view lists only its own
        // category.
        assertTrue(rows(list).stream().allMatch(q -> server.store().find("quests", ((Quest) q).getId())
                .get("groupId").getAsInt() == 1));
    }

    @Test
    public void questionPageCountsTheVisitShowsRepliesAndTogglesTheLike() {
        TestServer.login("demo", "123456");
        // Browse count before the visit; opening the page must raise it by one.
        int browse = Store.integer(server.store().find("quests", 301), "browse");
        QuestDetailActivity page = open(QuestDetailActivity.class, intent(QuestDetailActivity.class)
                .putExtra("key_1", "运动损伤").putExtra("key_2", Area.quest()));
        TestServer.idleUntil(() -> ("浏览" + (browse + 1) + "次").equals(text(page, R.id.tv_browse_num)));
        RecyclerView list = page.findViewById(R.id.rv_list);
        // Number of stored replies to quest 301; the list must show exactly that many.
        int replies = server.store().where("questReplies", c -> Store.integer(c, "questId") == 301).size();
        TestServer.idleUntil(() -> rows(list).size() == replies);
        // the seed's reply is an expert's, shown with his name
        assertEquals(200, ((QuestReply) rows(list).get(replies - 1)).getType());
        // likes counts operateHistory rows for quest 301 with operate 3, and tapping iv_love must
        // add one.
        int likes = likes(301, 3);
        TestServer.click(page.findViewById(R.id.iv_love));
        TestServer.idleUntil(() -> likes(301, 3) == likes + 1);
        // treading is ignored while the question is liked
        TestServer.click(page.findViewById(R.id.iv_tread));
        // Area.settle runs the pending work, because no change is expected here that could be
        // waited on.
        Area.settle();
        assertEquals(0, likes(301, 4));
        // rb_love switches the list to the likers, where the signed-in user now shows.
        TestServer.click(page.findViewById(R.id.rb_love));
        TestServer.idleUntil(() -> rows(list).stream().anyMatch(r -> r instanceof QuestLove
                && "小运动".equals(((QuestLove) r).getUserName())));
        // A second tap on iv_love removes the like and brings the count back.
        TestServer.click(page.findViewById(R.id.iv_love));
        TestServer.idleUntil(() -> likes(301, 3) == likes);
    }

    @Test
    public void aSignedOutTreadOpensTheLoginAndLeavesTheQuestionUntreaded() {
        TestServer.signOut();
        QuestDetailActivity page = open(QuestDetailActivity.class, intent(QuestDetailActivity.class)
                .putExtra("key_1", "运动损伤").putExtra("key_2", Area.quest()));
        // Waits until the browse counter is filled in, as a sign that the quest has loaded.
        TestServer.idleUntil(() -> text(page, R.id.tv_browse_num).startsWith("浏览"));
        TestServer.click(page.findViewById(R.id.iv_tread));
        Area.settle();
        Intent next = shadowOf(page).getNextStartedActivity();
        // next is null when no screen was started, so a missing login screen fails the comparison.
        assertEquals(LoginActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
        // The tread icon still shows the untreaded drawable.
        assertEquals(R.mipmap.timeline_icon_untread, shadowOf(((ImageView) page.findViewById(R.id.iv_tread)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aFreeQuestionWithoutPicturesIsStoredUnderThePickedCategory() {
        TestServer.login("demo", "123456");
        // from the expert tab no expert is chosen, and none shows
        assertEquals(View.GONE, open(QuestFreeActivity.class, intent(QuestFreeActivity.class)).findViewById(R.id.cl_expert).getVisibility());
        // With the expert passed in key_1, the question is addressed to that expert (aid 2 below).
        QuestFreeActivity form = open(QuestFreeActivity.class, intent(QuestFreeActivity.class).putExtra("key_1", Area.expert()));
        TestServer.click(form.findViewById(R.id.ll_cate));
        // The category row starts a picker for a result.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        QuestCateActivity cates = open(QuestCateActivity.class, pick);
        RecyclerView list = cates.findViewById(R.id.rv_cate);
        TestServer.idleUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        // Position 1 of the category list, stored below as groupId 2.
        TestServer.click(list.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(Activity.RESULT_OK, shadowOf(cates).getResultCode());
        // The test opens screens itself, so it hands the category screen's result back to the
        // form.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, shadowOf(cates).getResultIntent());
        assertEquals("慢病运动", text(form, R.id.tv_cate));
        ((EditText) form.findViewById(R.id.et_input)).setText("高血压能跑步吗？");
        // The counter counts characters: the eight-character question shows 8 of 200.
        assertEquals("8/200", text(form, R.id.tv_count));
        // tvRight comes from the txutils library's R, which holds the title bar's ids.
        TestServer.click(form.findViewById(com.soltebex.txutils.R.id.tvRight));
        TestServer.idleUntil(form::isFinishing);
        JsonObject asked = last("quests");
        assertEquals("高血压能跑步吗？", Store.text(asked, "content"));
        assertEquals(2, Store.integer(asked, "groupId"));
        assertEquals(2, Store.integer(asked, "aid"));
        // With no pictures, imgs is stored as an empty JSON array.
        assertEquals("[]", Store.text(asked, "imgs"));
    }

    @Test
    public void anExpertsReplyCarriesItsUploadedPictureAndShowsOnTheOpenQuestion() throws IOException {
        TestServer.login("expert", "123456");
        QuestDetailActivity page = open(QuestDetailActivity.class, intent(QuestDetailActivity.class)
                .putExtra("key_1", "运动损伤").putExtra("key_2", Area.quest()));
        RecyclerView list = page.findViewById(R.id.rv_list);
        TestServer.idleUntil(() -> rows(list).size() > 0);
        TestServer.click(page.findViewById(R.id.iv_comment));
        QuestCommentActivity form = open(QuestCommentActivity.class, shadowOf(page).getNextStartedActivity());
        TestServer.click(form.findViewById(R.id.iv_album));
        // The album button starts the picture picker for a result.
        Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture().getAbsolutePath());
        // Returns the picked file's path in Matisse's result-selection extra.
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, picked));
        ((EditText) form.findViewById(R.id.et_content)).setText("建议拍片");
        TestServer.click(form.findViewById(com.soltebex.txutils.R.id.tvRight));
        TestServer.idleUntil(form::isFinishing);
        JsonObject reply = last("questReplies");
        assertEquals("建议拍片", Store.text(reply, "content"));
        // imgs holds a /files/ path, so the picture was uploaded before the reply was stored; the
        // field's text serves as the failure message.
        assertTrue(Store.text(reply, "imgs"), Store.text(reply, "imgs").contains("/files/"));
        // The question page, still open, lists the new reply without being reopened.
        TestServer.idleUntil(() -> rows(list).stream().anyMatch(r -> "建议拍片".equals(((QuestReply) r).getContent())));
    }

    /**
     * Writes an 8×8 PNG into the temporary folder so that the upload has a real image file.
     */
    private File picture() throws IOException {
        File file = folder.newFile("knee.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * The adapter's items, read from the BaseQuickAdapter.
     */
    private static List<?> rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /**
     * Counts operateHistory rows with category 2 for the quest and the given operate code.
     */
    private static int likes(int questId, int operate) {
        return server.store().where("operateHistory", o -> Store.integer(o, "category") == 2
                && Store.integer(o, "targetId") == questId && Store.integer(o, "operate") == operate).size();
    }

    /**
     * The most recently inserted row of a table; an empty table makes get(-1) throw.
     */
    private static JsonObject last(String table) {
        List<JsonObject> rows = server.store().table(table);
        return rows.get(rows.size() - 1);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
