/*
 * Loads and shares one news article for the detail view. readArguments must run first, because it
 * reads the News parcel that both loadNews and share depend on. loadNews fetches the full article
 * and swaps each image marker in its content for an HTML img tag before passing it to the view.
 * share builds a link and a thumbnail from the intent's News and opens the share dialog, giving QQ
 * and QZone a different title and text. The fetched article is shown only and is not stored in
 * news.
 */
package com.soltebex.sports_medicine.news.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.api.request.NewsApi;
import com.soltebex.sports_medicine.common.mvp.BasePresenter;
import com.soltebex.sports_medicine.news.model.News;
import com.soltebex.sports_medicine.news.model.NewsImage;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.util.ToastUtils;

import java.util.HashMap;
import java.util.List;

public class NewsDetailPresenterImpl extends BasePresenter<NewsDetailContract.NewsDetailView> implements NewsDetailContract.NewsDetailPresenter {

    /**
     * This is the News read from the intent. It stays as given and is not replaced by the fetched
     * detail.
     */
    private News news;

    public NewsDetailPresenterImpl(Activity activity, NewsDetailContract.NewsDetailView view) {
        super(activity, view);
    }

    public void readArguments(Intent intent) {
        news = intent.getParcelableExtra("key_1");
    }

    public void loadNews() {
        // A newsId of 0 makes the request use id instead. For example, newsId 0 with id 42 loads
        // article 42, while newsId 7 loads article 7.
        addTxCall(NewsApi.loadNewsDetail(news.getNewsId() == 0 ? news.getId() : news.getNewsId(), new HttpCallback(mActivity) {
            @Override
            public void onSuccess(Object result) {
                handleNewsResult((HttpResult<News>) result);
            }

            @Override
            public void onError(TxException e) {
            }

            // Images are processed in list order. String.replace swaps every occurrence of each
            // ref, not just the first.
            public void handleNewsResult(HttpResult<News> result) {
                News news1 = result.getData();
                String content = news1.getContent();

                // replace image placeholders in the content with full-width img tags
                if (news1.getImg() != null) {
                    List<NewsImage> imgs = news1.getImg();
                    for (int i = 0; i < imgs.size(); i++) {
                        String imgTag = "<img src=\"" + imgs.get(i).getSrc() + "\" width=\"100%\"/>";
                        content = content.replace(imgs.get(i).getRef(), imgTag);
                    }
                }
                news1.setContent(content);
                mView.showNews(news1);
            }
        }));
    }

    public void share() {
        // The article parameter uses the same newsId-or-id choice as loadNews.
        String link = "http://wechat.portal.example/section/1068/news/article.jsp?nid=" + (news.getNewsId() == 0 ? news.getId() : news.getNewsId()) + "&hospital=1068";

        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        oks.setTitle(news.getTitle());
        oks.setTitleUrl(link);
        oks.setText(mActivity.getString(R.string.app_name));
        // A newsId of 0 takes the thumbnail from news_thumbnail. Otherwise it comes from the json
        // thumb. In both cases a fixed image is used when the thumbnail is missing.
        if (news.getNewsId() == 0) {
            if (!TextUtils.isEmpty(news.getNews_thumbnail())) {
                oks.setImageUrl(news.getNews_thumbnail());
            } else {
                oks.setImageUrl("http://file.portal.example/attach/1477039932779473740517632119.png");
            }
        } else {
            if (news.getJson() != null && news.getJson().getThumb() != null) {
                oks.setImageUrl(news.getJson().getThumb());
            } else {
                oks.setImageUrl("http://file.portal.example/attach/1477039932779473740517632119.png");
            }
        }
        oks.setUrl(link);
        oks.setSite(mActivity.getString(R.string.app_name));
        oks.setSiteUrl(link);
        oks.setCallback(new ShareListener());
        // For QQ and QZone the fields are swapped, so the text carries the article title and the
        // title carries the app name.
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                if (QZone.NAME.equals(platform.getName()) || QQ.NAME.equals(platform.getName())) {
                    paramsToShare.setText(news.getTitle());
                    paramsToShare.setTitle(mActivity.getString(R.string.app_name));
                }
            }
        });
        oks.show(mActivity);
    }

    /**
     * Only a completed share gives feedback, as a toast. Errors and cancels do nothing.
     */
    private class ShareListener implements PlatformActionListener {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            ToastUtils.show("分享成功");
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {

        }

        @Override
        public void onCancel(Platform platform, int i) {

        }
    }
}
