/*
 * Drives the expert screens against TestServer and reads the server's store directly to check what
 * each action wrote: the expert tab and its like toggle, an expert's page with its tabs, search
 * and its saved keyword, the complaint form, an article with paged comments, a reply to a comment,
 * and the login redirect for guests. The server starts once and its store is shared by all tests,
 * so expected counts are read from the store at run time instead of being fixed. The comment rows
 * one test inserts are deleted at its end.
 */
package com.soltebex.sports_medicine.experts;

import static com.soltebex.sports_medicine.experts.Area.intent;
import static com.soltebex.sports_medicine.experts.Area.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.TestServer;
import com.soltebex.sports_medicine.event.model.MyActivityComment;
import com.soltebex.sports_medicine.experts.activity.ArticleCommentActivity;
import com.soltebex.sports_medicine.experts.activity.ArticleDetailActivity;
import com.soltebex.sports_medicine.experts.activity.ExpertComplainActivity;
import com.soltebex.sports_medicine.experts.activity.ExpertDetailActivity;
import com.soltebex.sports_medicine.experts.activity.ExpertSearchActivity;
import com.soltebex.sports_medicine.experts.adapter.ExpertListAdapter;
import com.soltebex.sports_medicine.experts.fragment.ExpertFragment;
import com.soltebex.sports_medicine.experts.fragment.ExpertInfoFragment;
import com.soltebex.sports_medicine.experts.fragment.ExportDetailSpFragment;
import com.soltebex.sports_medicine.experts.model.HistoryBean;
import com.soltebex.sports_medicine.login.activity.LoginActivity;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubserver.StubServer;
import stubserver.Store;

/**
 * The expert tab, an expert's page, search, complaint, and articles with their comments, signed in
 * as the seed's common user, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpertJobsTest {

    /**
     * Kept so tests can query and change the store behind the server the screens talk to.
     */
    private static StubServer server;

    @BeforeClass
    public static void server() {
        server = TestServer.start();
    }

    /**
     * Runs before each test because the guest test signs out and JUnit does not fix the order of
     * tests.
     */
    @Before
    public void signIn() {
        TestServer.login("demo", "123456");
    }

    @Test
    public void expertTabListsTheExpertsAndALikeTogglesOnTheServer() {
        RecyclerView list = Area.host(new ExpertFragment()).getView().findViewById(R.id.rv_expert);
        // every expert on the server: the seed's two and those other tests register
        int experts = server.store().where("users", u -> Store.integer(u, "role") == 200).size();
        // The wait ends only when the list holds exactly the server's count of role-200 users, so
        // a partly loaded list cannot pass.
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == experts);
        assertEquals("王明", ((ExpertListAdapter) list.getAdapter()).getItem(0).getName());
        // Read before the first tap so both toggles compare against it.
        int likes = likes(2);
        // A view holder for position 0 exists only once the list has laid out its first row.
        TestServer.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        View like = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_zan);
        // The first tap adds one like row and the counter shows it, e.g. 4 becomes 5; the second
        // tap on the same view removes the row, so the count returns to 4.
        TestServer.click(like);
        TestServer.idleUntil(() -> likes(2) == likes + 1);
        assertEquals(String.valueOf(likes + 1), text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_zan));
        TestServer.click(like);
        TestServer.idleUntil(() -> likes(2) == likes);
    }

    @Test
    public void expertPageShowsTheLoadedExpertInItsHeaderAndTabs() {
        ExpertDetailActivity page = open(ExpertDetailActivity.class,
                intent(ExpertDetailActivity.class).putExtra("key_1", Area.expert()));
        // The intent's expert carries only id, name and a title, so a filled tv_major shows the
        // full record came from the server.
        TestServer.idleUntil(() -> "运动损伤".equals(text(page.getWindow().getDecorView(), R.id.tv_major)));
        assertEquals("1", text(page.getWindow().getDecorView(), R.id.tv_answer));
        ViewGroup counts = page.findViewById(R.id.ll_number);
        assertEquals("回答", ((TextView) counts.getChildAt(0)).getText().toString());
        assertEquals("点赞", ((TextView) counts.getChildAt(2)).getText().toString());
        // register 1 shows the appointment to a common user; no QR code hides the private doctor
        assertEquals(View.VISIBLE, page.findViewById(R.id.tvSchedule).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.tv_private_doctor).getVisibility());
        RecyclerView answers = page.findViewById(R.id.rv_answer);
        TestServer.idleUntil(() -> answers.getAdapter().getItemCount() == 1);
        ViewPager tabs = page.findViewById(R.id.vp);
        // ViewPager keeps only pages near the current one, so tab() stays null until the fragment
        // at index 2 has a view; the wait covers its creation and its load.
        tabs.setCurrentItem(2);
        TestServer.idleUntil(() -> tab(page, ExpertInfoFragment.class) != null
                && "主任医师".equals(text(tab(page, ExpertInfoFragment.class).getView(), R.id.tv_title)));
        tabs.setCurrentItem(3);
        TestServer.idleUntil(() -> tab(page, ExportDetailSpFragment.class) != null);
        WebView column = tab(page, ExportDetailSpFragment.class).getView().findViewById(R.id.webView);
        // The column tab hands its HTML to loadDataWithBaseURL, which the shadow WebView records;
        // the wait ends once that data holds the expected text.
        TestServer.idleUntil(() -> shadowOf(column).getLastLoadDataWithBaseURL() != null
                && shadowOf(column).getLastLoadDataWithBaseURL().data.contains("膝关节"));
    }

    @Test
    public void searchFindsExpertsByNameAndKeepsTheKeyword() {
        ExpertSearchActivity search = open(ExpertSearchActivity.class, intent(ExpertSearchActivity.class));
        ((EditText) search.findViewById(R.id.et_search)).setText("李");
        RecyclerView found = search.findViewById(R.id.rv_expert);
        TestServer.idleUntil(() -> found.getAdapter().getItemCount() == 1);
        assertEquals("李青", ((ExpertListAdapter) found.getAdapter()).getItem(0).getName());
        // A second, separate search screen must list the keyword, so it outlives the first screen.
        ExpertSearchActivity again = open(ExpertSearchActivity.class, intent(ExpertSearchActivity.class));
        List<?> history = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>)
                ((RecyclerView) again.findViewById(R.id.rv_history)).getAdapter()).getData();
        assertTrue(history.stream().anyMatch(h -> "李".equals(((HistoryBean) h).getSearchKey())));
    }

    @Test
    public void complaintIsStoredWithThePrefilledPhoneAndTooShortOneIsNotSent() {
        ExpertComplainActivity form = open(ExpertComplainActivity.class,
                intent(ExpertComplainActivity.class).putExtra("key_1", Area.expert()));
        assertEquals("13800000001", text(form.getWindow().getDecorView(), R.id.user_phone));
        // Counted first so the check after the refused submit compares against it.
        int complaints = server.store().table("complaints").size();
        ((EditText) form.findViewById(R.id.expert_complain_content)).setText("差");
        assertEquals("提交", text(form.getWindow().getDecorView(), R.id.tv_quest_free));
        TestServer.click(form.findViewById(R.id.tv_quest_free));
        // A one-character text is refused with a toast; two characters is the least accepted.
        assertEquals("当前投诉内容不得少于2个字...", ShadowToast.getTextOfLatestToast());
        // Settling first gives any request that had been sent time to reach the store, so an
        // unchanged count means none was.
        Area.settle();
        assertEquals(complaints, server.store().table("complaints").size());
        ((EditText) form.findViewById(R.id.expert_complain_content)).setText("回复太慢了");
        TestServer.click(form.findViewById(R.id.tv_quest_free));
        TestServer.idleUntil(form::isFinishing);
        List<JsonObject> rows = server.store().table("complaints");
        // The newest complaint is the last row of the table.
        JsonObject complaint = rows.get(rows.size() - 1);
        assertEquals("回复太慢了", Store.text(complaint, "content"));
        assertEquals("13800000001", Store.text(complaint, "phone"));
        // The expert id comes from the Expert passed in key_1.
        assertEquals(2, Store.integer(complaint, "expertId"));
    }

    @Test
    public void articleShowsItsBodyAndAllCommentPagesInOrder() {
        // ten more comments: page one holds the ten newest, page two the older ones
        for (int i = 1; i <= 10; i++) {
            // Each inserted comment is one millisecond newer than the one before, so the tenth has
            // the latest createTime and leads page one.
            JsonObject c = new JsonObject();
            c.addProperty("articleId", 101);
            c.addProperty("userId", 4);
            c.addProperty("content", "第" + i + "条");
            c.addProperty("createTime", 1773200000000L + i);
            server.store().insert("articleComments", c);
        }
        ArticleDetailActivity page = open(ArticleDetailActivity.class, intent(ArticleDetailActivity.class)
                .putExtra("key_1", 101).putExtra("key_2", -1).putExtra("key_3", true));
        RecyclerView comments = page.findViewById(R.id.rv2);
        // The total counts the seed's comments on article 101 as well as these ten, so with more
        // than ten rows the list reaches it only after page two has loaded.
        int all = server.store().where("articleComments", c -> Store.integer(c, "articleId") == 101).size();
        TestServer.idleUntil(() -> comments.getAdapter().getItemCount() == all);
        List<?> rows = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) comments.getAdapter()).getData();
        assertEquals("第10条", ((MyActivityComment) rows.get(0)).getContent());
        // The last row is the oldest, a seed comment that arrives on page two.
        assertEquals("很实用，谢谢医生", ((MyActivityComment) rows.get(all - 1)).getContent());
        assertEquals("半月板损伤后的运动建议", text(page.getWindow().getDecorView(), R.id.tv_title));
        // Removes the rows whose text starts with 第, the ones inserted above.
        server.store().delete("articleComments", c -> Store.text(c, "content").startsWith("第"));
    }

    @Test
    public void shareAndWriteACommentDoNothingWhenTheArticleFailedToLoad() {
        // Id 999999 is not in the store, so the load fails and the server's message appears as a
        // toast.
        ArticleDetailActivity page = open(ArticleDetailActivity.class, intent(ArticleDetailActivity.class)
                .putExtra("key_1", 999999).putExtra("key_2", -1).putExtra("key_3", true));
        TestServer.idleUntil(() -> "文章不存在".equals(ShadowToast.getTextOfLatestToast()));
        // the share icon's clicks come through RxJava, which hands a crash to its error handler
        List<Throwable> crashes = new ArrayList<>();
        // Collects what RxJava would otherwise pass to its default handler; the finally block
        // restores that default so later tests are unaffected.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            TestServer.click(page.findViewById(R.id.ivRightOne));
        } finally {
            RxJavaPlugins.setErrorHandler(null);
        }
        assertEquals(Collections.emptyList(), crashes);
        TestServer.click(page.findViewById(R.id.tv_add_comment));
        // With no article loaded, the comment button starts no activity.
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void aCommentOnAnArticleIsStoredAsAReplyToTheCommentAnswered() {
        // key_1 is the article and key_2 the comment being answered, 1, which the stored row must
        // carry as parentId.
        ArticleCommentActivity form = open(ArticleCommentActivity.class, intent(ArticleCommentActivity.class)
                .putExtra("key_1", 101).putExtra("key_2", 1).putExtra("key_3", false));
        ((EditText) form.findViewById(R.id.et_content)).setText("多久可以恢复跑步？");
        // The send button is the title bar's right text, whose id comes from the txutils module's
        // resources.
        TestServer.click(form.findViewById(com.soltebex.txutils.R.id.tvRight));
        TestServer.idleUntil(form::isFinishing);
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
        List<JsonObject> rows = server.store().table("articleComments");
        JsonObject comment = rows.get(rows.size() - 1);
        assertEquals("多久可以恢复跑步？", Store.text(comment, "content"));
        assertEquals(1, Store.integer(comment, "parentId"));
    }

    @Test
    public void guestsAreSentToLoginForAnExpertsPageAndAFreeQuestion() {
        TestServer.signOut();
        ExpertFragment tab = Area.host(new ExpertFragment());
        RecyclerView list = tab.getView().findViewById(R.id.rv_expert);
        TestServer.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        // Tapping an expert row as a guest starts LoginActivity instead of the expert's page.
        TestServer.click(list.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(tab.getActivity()).getNextStartedActivity().getComponent().getClassName());
        TestServer.click(tab.getView().findViewById(R.id.ll_q_free));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(tab.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A like of an expert is an operateHistory row with category 3, the expert's id as targetId
     * and operate 3; the result is the number of such rows.
     */
    private static int likes(int expertId) {
        return server.store().where("operateHistory", o -> Store.integer(o, "category") == 3
                && Store.integer(o, "targetId") == expertId && Store.integer(o, "operate") == 3).size();
    }

    /**
     * Returns the first fragment of the type that already has a view, or null, so callers can poll
     * for a tab the pager has not built yet.
     */
    private static <F extends Fragment> F tab(ExpertDetailActivity page, Class<F> type) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
        }
        return null;
    }

    /**
     * Throws if no view has this id under root or it is not a TextView.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
