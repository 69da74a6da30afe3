/*
 * Shows one article with its HTML body, title, author, an image and a paged comment list. The
 * presenter reads the extras and loads the article in initData, then calls back showContent,
 * showComments for the first page, which replaces the list, and showMoreComments, which appends.
 * Comment and reply actions open ArticleCommentActivity only for a logged-in user and only after
 * presenter.getArticle() is non-null; guests go to LoginActivity. Coming back to the screen
 * through onRestart fetches the article again.
 */
package com.soltebex.sports_medicine.experts.activity;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.base.BaseMvpTitleActivity;
import com.soltebex.sports_medicine.event.adapter.EventCommentAdapter;
import com.soltebex.sports_medicine.event.model.MyActivityComment;
import com.soltebex.sports_medicine.experts.model.Article;
import com.soltebex.sports_medicine.login.activity.LoginActivity;
import com.soltebex.sports_medicine.login.model.User;
import com.soltebex.txutils.ImageLoader;
import com.soltebex.txutils.SessionManager;
import com.soltebex.txutils.util.ToastUtils;
import com.soltebex.txutils_ui.recyclerview.RecyclerUtils;
import com.soltebex.txutils_ui.scrollview.GradientTitleScrollView;

import java.util.ArrayList;
import java.util.List;

public class ArticleDetailActivity extends BaseMvpTitleActivity<ArticlePresenter> implements ArticleContract.View2 {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_author)
    TextView tvAuthor;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.rv2)
    RecyclerView rv2;
    @BindView(R.id.sv)
    GradientTitleScrollView sv;
    @BindView(R.id.comment_root)
    ConstraintLayout commentRoot;

    /**
     * Refreshed from the presenter in showContent; the click handlers read presenter.getArticle()
     * rather than this field.
     */
    private Article article;
    /**
     * Only showComments changes this, and only to false. Once an empty first page clears it,
     * loadComments stops asking for pages for the rest of this activity instance, even after
     * onRestart reloads.
     */
    private boolean hasMoreComments = true;
    private EventCommentAdapter commentAdapter;


    /**
     * Uses the same three extras as ArticleCommentActivity.start, so the presenter can read both
     * intents the same way.
     */
    public static void start(Context context, int id, int replyId, boolean thumbUp) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("key_1", id);
        intent.putExtra("key_2", replyId);
        intent.putExtra("key_3", thumbUp);
        context.startActivity(intent);
    }

    @Override
    protected ArticlePresenter createPresenter() {
        return new ArticlePresenter(this, this);
    }

    @Override
    public int getViewByXml() {
        return R.layout.article_detail_activity;
    }

    @Override
    public void getIntentData(Intent intent) {
        super.getIntentData(intent);
        presenter.readIntent(intent);
    }

    @Override
    protected String getTitleText() {
        return "详情";
    }

    @Override
    public void initView() {
        setRightOneIcon(R.mipmap.news_share, view -> {
            presenter.share();
        });
        ImageLoader.displayImage(this, "http://file.example/attach/1477041403713031705962944871.png", ivQrCode);
        sv.setTitleAndHead((ViewGroup) getTitleView().getParent(), getRightTwoIcon(), null);
        commentAdapter = new EventCommentAdapter(new ArrayList<>());
        // Child-view taps inside comment rows are routed to onItemChildClick below.
        commentAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        RecyclerUtils.setVerticalLayout(this, rv2, commentAdapter);
        // The adapter calls loadComments when rv2 scrolls to the end of the list.
        commentAdapter.setOnLoadMoreListener(() -> loadComments(), rv2);
    }

    /**
     * Only the R.id.comment child reacts. A logged-in user opens a reply to that comment once the
     * article has loaded; a guest is sent to login.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read before the view id is checked, and the cast assumes the adapter holds
        // only MyActivityComment items.
        MyActivityComment comment = (MyActivityComment) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.comment: {
                if (SessionManager.getInstance().getUser() != null) {
                    if (presenter.getArticle() == null) {
                        break;
                    }
                    // The tapped comment's id is passed as replyId, which makes
                    // ArticleCommentActivity treat the screen as a reply unless that id is -1.
                    ArticleCommentActivity.start(this, presenter.getArticle().getId(), comment.getId(), false);
                } else {
                    LoginActivity.start(this);
                }
            }
            break;
        }
    }


    private void loadComments() {
        if (hasMoreComments) {
            // The adapter itself goes to the presenter, and load-more is switched on again after
            // each request.
            presenter.loadMoreComments(commentAdapter);
            commentAdapter.setEnableLoadMore(true);
        }
    }

    @Override
    public void initData() {
        presenter.loadArticle();
    }

    @Override
    public void showContent(String content) {
        // presenter.getArticle() must be non-null by this callback, or getTitle below throws.
        article = presenter.getArticle();
        tvTitle.setText(article.getTitle());
        tvAuthor.setText(article.getAuthor());
        // The body is rendered from the string as UTF-8 HTML with no base URL.
        webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        ivQrCode.setVisibility(View.VISIBLE);
        // The whole comment area is hidden or shown on the presenter's decision for each load.
        if (presenter.isShowComments()) {
            commentRoot.setVisibility(View.VISIBLE);
        } else {
            commentRoot.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_add_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // A top-level comment needs a logged-in user whose getType() is non-null and a loaded
            // article. replyId -1 marks it as a new comment, not a reply.
            case R.id.tv_add_comment:
                if (SessionManager.getInstance().getUser() != null) {
                    if (presenter.getArticle() == null) {
                        break;
                    }
                    // A logged-in user whose getType() is null gets a toast instead of the comment
                    // screen.
                    if (SessionManager.getInstance().getUserAs(User.class).getType() != null) {
                        ArticleCommentActivity.start(this, presenter.getArticle().getId(), -1, false);
                    } else {
                        ToastUtils.show("您没有权限回复文章评论...");
                    }
                } else {
                    LoginActivity.start(this);
                }
                break;
        }
    }

    @Override
    public void showComments(List<MyActivityComment> comments) {
        Log.e("load more data", "addMoreComment: " + new Gson().toJson(comments));
        // Guests and users with role 100 get setCommentButto(false) on every comment before
        // display. For example, a role-200 user keeps the flags as they were received.
        if (SessionManager.getInstance().getUser() == null || SessionManager.getInstance().getUserAs(User.class).getRole() == 100) {
            for (int i = 0; i < comments.size(); i++) {
                comments.get(i).setCommentButto(false);
            }
        }
        // Replaces the list with page one; an empty page sets hasMoreComments to false and stops
        // further paging.
        commentAdapter.setNewData(comments);
        if (comments.size() == 0) {
            hasMoreComments = false;
        }
    }

    @Override
    public void showMoreComments(List<MyActivityComment> comments) {
        // Applies the same guest and role-100 rule as showComments before the page is appended.
        if (SessionManager.getInstance().getUser() == null || SessionManager.getInstance().getUserAs(User.class).getRole() == 100) {
            for (int i = 0; i < comments.size(); i++) {
                comments.get(i).setCommentButto(false);
            }
        }
        // Appends the page to the list, unlike showComments, which replaces it. hasMoreComments is
        // not reset here.
        commentAdapter.addData(comments);
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs loadArticle again whenever the user returns, for instance from
        // ArticleCommentActivity or LoginActivity, so the shown data is fetched anew.
        initData();
    }
}
