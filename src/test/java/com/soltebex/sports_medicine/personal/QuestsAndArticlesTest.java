/*
 * Exercises the personal area's question and article screens under Robolectric against the local
 * TestServer. Each test signs up its own user and, for experts, sets role fields on the stored
 * user row before login. The quest helper seeds questions straight into the store, and screens
 * open through the shared Screens helper, which the @After hook tears down. Loads are awaited with
 * TestServer.idleUntil on adapter counts, bound view holders or counter texts, and results are
 * checked on screen and in the store.
 */
package com.soltebex.sports_medicine.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.TestServer;
import com.soltebex.sports_medicine.personal.expert.activity.AddArticleActivity;
import com.soltebex.sports_medicine.personal.expert.activity.EditArticleActivity;
import com.soltebex.sports_medicine.personal.expert.activity.MyAnswerActivity;
import com.soltebex.sports_medicine.personal.expert.activity.PublicArticleActivity;
import com.soltebex.sports_medicine.personal.normal.activity.MyQuestActivity;
import com.soltebex.sports_medicine.quest.event.QuestChangedEvent;
import com.soltebex.sports_medicine.quest.model.Quest;
import com.soltebex.txutils.SessionManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import stubserver.Store;

/**
 * My questions, the expert's questions to answer, the expert's articles and column.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestsAndArticlesTest {
    /**
     * JUnit makes a new instance for each test, so this list holds only the current test's
     * activities.
     */
    private final Screens screens = new Screens();

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @After
    public void close() {
        screens.closeAll();
    }

    @Test
    public void myQuestionsListOnlyMineAndFollowTheLikeOfTheOpenedOne() {
        // A plain user, not an expert.
        int uid = signIn("qa_asker", false);
        quest(uid, 2, "膝盖酸", 0, 1768300000000L);
        quest(uid, 2, "脚踝肿", 0, 1768400000000L);
        // A quest from another user id, which must not appear in this list.
        quest(uid + 1000, 2, "别人的问题", 0, 1768500000000L);
        MyQuestActivity mine = screens.open(a -> a.startActivity(new Intent(a, MyQuestActivity.class)));
        RecyclerView rows = mine.findViewById(R.id.rv);
        // Waits for exactly the user's own two quests and for the first row to be bound.
        TestServer.idleUntil(() -> rows.getAdapter().getItemCount() == 2 && rows.findViewHolderForAdapterPosition(0) != null);

        // Opens the first row, the one with the later createTime, which is listed first.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The change event is posted by hand; after it, the first item in the list reads isLove 1.
        EventBus.getDefault().post(new QuestChangedEvent());
        // Reads the adapter's data list directly, as a BaseQuickAdapter holding Quest items.
        Quest opened = ((List<Quest>) ((com.chad.library.adapter.base.BaseQuickAdapter) rows.getAdapter()).getData()).get(0);
        assertEquals("脚踝肿", opened.getTitle());
        assertEquals(1, opened.getIsLove());
    }

    @Test
    public void theExpertSeesQuestionsToAnswerApartFromAnswered() {
        int uid = signIn("qa_doctor", true);
        // Asked by user 1 of this expert; answered 0 puts it on the to-answer page.
        quest(1, uid, "跑步膝", 0, 1768300000000L);
        // answered 1 puts this one on the second, answered page.
        quest(1, uid, "肩袖损伤", 1, 1768400000000L);
        MyAnswerActivity answers = screens.open(a -> a.startActivity(new Intent(a, MyAnswerActivity.class)));
        // A row's content is the title plus the fixed suffix that quest adds.
        TestServer.idleUntil(() -> contentOfFirstRow(answers, 0).equals("跑步膝，怎么办？"));
        ((ViewPager) answers.findViewById(R.id.vp)).setCurrentItem(1);
        // Lets the pager create the second page's fragment before it is read.
        ShadowLooper.idleMainLooper();
        TestServer.idleUntil(() -> contentOfFirstRow(answers, 1).equals("肩袖损伤，怎么办？"));
    }

    @Test
    public void anArticleIsPublishedCountedAndDeleted() {
        int uid = signIn("qa_writer", true);
        PublicArticleActivity articles = screens.open(a -> a.startActivity(new Intent(a, PublicArticleActivity.class)));
        // A new expert starts with a count of 0.
        TestServer.idleUntil(() -> text(articles, R.id.tv_article).equals("文章总数 0"));
        articles.findViewById(R.id.tv_public).performClick();
        AddArticleActivity add = screens.next(articles);
        ((TextView) add.findViewById(R.id.et_title)).setText("膝关节术后康复");
        ((TextView) add.findViewById(R.id.et_content)).setText("术后两周开始直腿抬高训练。");
        add.findViewById(R.id.tvRight).performClick();
        TestServer.idleUntil(add::isFinishing);

        // A fresh list screen is opened so the count and the list load again after the publish.
        PublicArticleActivity again = screens.open(a -> a.startActivity(new Intent(a, PublicArticleActivity.class)));
        RecyclerView rows = again.findViewById(R.id.article_list);
        TestServer.idleUntil(() -> text(again, R.id.tv_article).equals("文章总数 1") && rows.findViewHolderForAdapterPosition(0) != null);
        assertEquals("膝关节术后康复", text(rows.findViewHolderForAdapterPosition(0).itemView, R.id.tv_title));
        // The row's delete button removes the article, and the count goes back to 0.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delete).performClick();
        TestServer.idleUntil(() -> text(again, R.id.tv_article).equals("文章总数 0"));
        // No article row is left in the store for this user.
        assertTrue(TestServer.start().store().where("articles", a -> Store.integer(a, "userId") == uid).isEmpty());
    }

    @Test
    public void theColumnIsPublishedOnTheProfile() {
        int uid = signIn("qa_column", true);
        // The start helper passes the column's HTML, and saving it unchanged stores the same HTML
        // in the user row's content field.
        EditArticleActivity column = screens.open(a -> EditArticleActivity.start(a, "<p>每周三次快走，每次三十分钟。</p>"));
        column.findViewById(R.id.tvRight).performClick();
        TestServer.idleUntil(column::isFinishing);
        assertEquals("<p>每周三次快走，每次三十分钟。</p>", Store.text(TestServer.start().store().find("users", uid), "content"));
    }

    /**
     * Returns the first row's content on the given pager page, or an empty string while that page
     * or its first row is not ready, so idleUntil can keep polling without failing.
     */
    private static String contentOfFirstRow(MyAnswerActivity answers, int page) {
        List<Fragment> pages = answers.getSupportFragmentManager().getFragments();
        // Fragments are taken by page index; a page not yet created gives null rows.
        RecyclerView rows = pages.size() <= page ? null : pages.get(page).getView().findViewById(R.id.rv);
        if (rows == null || rows.findViewHolderForAdapterPosition(0) == null) {
            return "";
        }
        return text(rows.findViewHolderForAdapterPosition(0).itemView, R.id.tv_content);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(android.view.View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A new user signed in; an expert (role 200) when expert is true. */
    private static int signIn(String name, boolean expert) {
        // Sets role and type on the stored row, found by userName, before login so the login reply
        // carries the expert values.
        TestServer.register(name, "123456");
        if (expert) {
            JsonObject user = TestServer.start().store().first("users", u -> name.equals(Store.text(u, "userName")));
            user.addProperty("role", 200);
            user.addProperty("type", "200");
        }
        return TestServer.login(name, "123456").getId();
    }

    /**
     * Inserts a quest: userId is the asker, aid the expert it is addressed to, content the title
     * plus a fixed suffix, no pictures, answered 0 or 1, and createTime in milliseconds.
     */
    private static void quest(int asker, int expert, String title, int answered, long time) {
        JsonObject q = new JsonObject();
        q.addProperty("userId", asker);
        q.addProperty("aid", expert);
        q.addProperty("title", title);
        q.addProperty("content", title + "，怎么办？");
        q.addProperty("imgs", "[]");
        q.addProperty("answered", answered);
        q.addProperty("createTime", time);
        TestServer.start().store().insert("quests", q);
    }
}
