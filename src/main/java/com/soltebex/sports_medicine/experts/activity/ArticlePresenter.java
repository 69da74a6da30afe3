/*
 * Loads one article and its comments for the article screen, and shares the article through a
 * one-click share dialog. readIntent must run first, because it sets the article and comment ids
 * that loadArticle and both comment loaders send. loadArticle starts the article request and then
 * the first comment page. On success the article is kept for share, which does nothing until then.
 * Comment paging lives in pageNum, which loadComments and loadMoreComments share; the latter
 * reports end, completion or failure to the adapter it is given.
 */
package com.soltebex.sports_medicine.experts.activity;

import android.app.Activity;
import android.content.Intent;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.api.page.RefreshBean;
import com.soltebex.sports_medicine.api.request.ExpertApi;
import com.soltebex.sports_medicine.common.mvp.BasePresenter;
import com.soltebex.sports_medicine.event.adapter.EventCommentAdapter;
import com.soltebex.sports_medicine.event.model.MyActivityComment;
import com.soltebex.sports_medicine.experts.model.Article;
import com.soltebex.sports_medicine.news.model.NewsImage;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArticlePresenter extends BasePresenter<ArticleContract.View2> implements ArticleContract.Presenter {
    private Article article;
    private int articleId;
    private int commentId;
    /**
     * Comment page counter; loadComments resets it to 1 and loadMoreComments raises it before each
     * request and lowers it again when that request fails.
     */
    private int pageNum = 1;
    private boolean showComments;

    /**
     * Returns the intent flag stored by readIntent; it is true when the intent did not set it.
     */
    public boolean isShowComments() {
        return showComments;
    }

    public ArticlePresenter(Activity activity, ArticleContract.View2 mView) {
        super(activity, mView);
    }

    public void readIntent(Intent intent) {
        // Each id falls back to -1 when its extra is absent, and loadArticle treats -1 as leaving
        // that parameter out; comments default to shown.
        articleId = intent.getIntExtra("key_1", -1);
        commentId = intent.getIntExtra("key_2", -1);
        showComments = intent.getBooleanExtra("key_3", true);
    }

    public Article getArticle() {
        return article;
    }

    public void loadArticle() {
        Map<String, Object> params = new HashMap<>();
        // Only the ids the intent supplied are sent, so without a comment id the request carries
        // just id.
        if (articleId != -1)
            params.put("id", articleId);
        if (commentId != -1)
            params.put("commentId", commentId);
        addTxCall(ExpertApi.loadArticle(params, new HttpCallback(mActivity) {
            @Override
            public void onSuccess(Object o) {
                handleArticle((HttpResult) o);
            }

            public void handleArticle(HttpResult<Article> result) {
                // Stored before rendering so that share and getArticle can use it once this
                // handler has run.
                article = result.getData();
                String content = article.getContent();
                if (article.getImg() != null) {
                    List<NewsImage> pictures = article.getImg();
                    // Each image reference in the HTML body is swapped for a full-width img tag,
                    // and String.replace changes every occurrence. With content "a {p1} b", ref
                    // "{p1}" and src "x.jpg", the body becomes "a <img src="x.jpg" width="100%"/>
                    // b".
                    for (int i = 0; i < pictures.size(); i++) {
                        String src = "<img src=\"" + pictures.get(i).getSrc() + "\" width=\"100%\"/>";//控制网页加载的图片大小
                        content = content.replace(pictures.get(i).getRef(), src);

                    }
                }
                mView.showContent(content);
            }

            @Override
            public void onError(TxException e) {

            }
        }));
        // Started right after the article request is queued, not inside its handler, so comments
        // load alongside the article and do not wait for it.
        loadComments();
    }

    /**
     * Does nothing until loadArticle has delivered the article, since article is set only in that
     * success handler.
     */
    public void share() {
        if (article == null)
            return;
        // The share link is built from the loaded article's id; the title comes from the article,
        // and the text and site from the app name.
        String url = "http://wechat.provider.example/section/1068/news/article.jsp?nid="
                + article.getId() + "&hospital=1068";       // 分享链接


        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle(article.getTitle());//标题
        oks.setTitleUrl(url);
        oks.setText(mActivity.getString(R.string.app_name));//描述
        // Uses the thumbnail from the article's json part when there is one, otherwise a fixed
        // image address.
        if (article.getJson() != null && article.getJson().getThumb() != null)
            oks.setImageUrl(article.getJson().getThumb());//缩略图
        else oks.setImageUrl("http://file.provider.example/attach/1477039932779473740517632119.png");
        oks.setUrl(url);//地址
        oks.setSite(mActivity.getString(R.string.app_name));//站点
        oks.setSiteUrl(url);
        oks.setCallback(new ShareCallback());
        // The customizer runs for the chosen platform and can override the defaults set above.
        oks.setShareContentCustomizeCallback(this::customizeShareContent);

        oks.show(mActivity);
    }

    /**
     * 根据不同平台自定义分享内容
     *
     * @param platform 平台
     * @param paramsToShare 该平台默认的分享内容 用户自定义修改
     */
    private void customizeShareContent(Platform platform, Platform.ShareParams paramsToShare) {
        // For QZone or QQ the defaults are swapped: the text becomes the article title and the
        // title becomes the app name. Other platforms keep what share set. It reads article, which
        // share has already checked is non-null.
        if (QZone.NAME.equals(platform.getName()) || QQ.NAME.equals(platform.getName())) {
            // QQ-空间的分享内容
            paramsToShare.setText(article.getTitle());
            paramsToShare.setTitle(mActivity.getString(R.string.app_name));//标题
        }
    }

    /**
     * Only a completed share gives feedback, as a toast; errors and cancellations produce nothing.
     */
    private class ShareCallback implements PlatformActionListener {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            ToastUtils.toast("分享成功");
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {

        }

        @Override
        public void onCancel(Platform platform, int i) {

        }
    }

    /**
     * 加载评论
     */
    public void loadComments() {
        // Resets paging so the next loadMoreComments asks for page 2. The result replaces the
        // shown list through showComments instead of being appended.
        pageNum = 1;
        Map<String, Object> params = new HashMap<>();
        params.put("articleId", articleId);
        params.put("pageNum", pageNum);
        addTxCall(ExpertApi.loadExpertComments(params, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                handleComments((HttpResult) o);
            }

            public void handleComments(HttpResult<RefreshBean<MyActivityComment>> result) {
                ((ArticleContract.View2) mView).showComments(result.getData().getList());
            }

            @Override
            public void onError(TxException e) {

            }
        }));

    }

    /**
     * 加载更多评论
     */
    public void loadMoreComments(EventCommentAdapter adapter) {
        // Raised before the request so it names the next page: after loadComments the first call
        // asks for page 2 and the next for page 3. A failure drops it back, so a retry asks for
        // the same page again.
        pageNum++;
        Map<String, Object> params = new HashMap<>();
        params.put("articleId", articleId);
        params.put("pageNum", pageNum);
        addTxCall(ExpertApi.loadExpertComments(params, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                handleComments((HttpResult) o);
            }

            @Override
            public void onError(TxException e) {
                pageNum--;
                adapter.loadMoreFail();
            }

            public void handleComments(HttpResult<RefreshBean<MyActivityComment>> result) {
                // A null or empty page tells the adapter there is nothing more to load. Otherwise
                // the adapter ends its loading state and the rows are appended through
                // showMoreComments.
                if (result.getData().getList() == null || result.getData().getList().size() == 0) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                    ((ArticleContract.View2) mView).showMoreComments(result.getData().getList());
                }
            }
        }));

    }

}
