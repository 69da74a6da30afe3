/*
 * Loads pages of videos from the extra-service API, turns each one into a News object, and tells
 * the view whether the result is a fresh first page or an appended page. The page field is shared
 * by refreshNews, loadNextPage and the callbacks. It is set or advanced before each request and
 * stepped back when a later page fails. readArguments should run before loading, since newsId is
 * sent as the list id. bindBanner must run before the first page succeeds, because that path
 * notifies the banner.
 */
package com.soltebex.sports_medicine.health.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.gson.Gson;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.api.request.ExtraServiceApi;
import com.soltebex.sports_medicine.common.mvp.BasePresenter;
import com.soltebex.txutils.util.DateUtils;
import com.soltebex.sports_medicine.health.activity.ExtraVideoDetailActivity;
import com.soltebex.sports_medicine.health.model.ExtraServiceListBean;
import com.soltebex.sports_medicine.news.holder.NewsViewHolder;
import com.soltebex.sports_medicine.news.model.News;
import com.soltebex.sports_medicine.news.model.NewsJson;
import com.soltebex.txutils.db.log.Logger;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.util.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsListPresenter extends BasePresenter<NewsListContract.NewsListView> implements NewsListContract.NewsListPresenterContract {

    /**
     * The banner displays this list, and banner taps index into it.
     */
    private List<News> newsList = new ArrayList<>();
    /**
     * One-based page number sent with each request; page 1 means a refresh.
     */
    private int page = 1;
    private String newsId;
    private ConvenientBanner banner;

    public NewsListPresenter(Activity activity, NewsListContract.NewsListView view) {
        super(activity, view);
    }

    public void readArguments(Bundle bundle) {
        newsId = bundle.getString("key_1");
        Logger.log("---------2--"+newsId);
    }

    public void bindBanner(ConvenientBanner banner) {
        // Keeps the banner so loads can notify it, and sets it to draw newsList with
        // NewsViewHolder in news_banner_item, two indicator images aligned right, and taps routed
        // to onBannerClick.
        this.banner = banner;
        banner.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {
                    @Override
                    public com.bigkoo.convenientbanner.holder.Holder createHolder(View itemView) {
                        return new NewsViewHolder(itemView, true);
                    }

                    @Override
                    public int getLayoutId() {
                        return R.layout.news_banner_item;
                    }
                }, newsList)
                .setPageIndicator(new int[]{R.mipmap.news_point_unselected, R.mipmap.news_point_selected})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                .setOnItemClickListener(position -> onBannerClick(position));
    }

    private void onBannerClick(int position) {
        // The banner position indexes newsList directly.
        openNews(newsList.get(position));
    }

    public void loadNews() {

        // Requests 10 items of the current page for newsId; callers set the page first through
        // refreshNews or loadNextPage.
        Map<String, String> h = new HashMap<>();
        h.put("id", newsId);
        h.put("page", page + "");
        h.put("pageSize", "10");

        ExtraServiceApi.getServiceList("Viewshared/GetViewData", h, new ExtraServiceApi.Callback2<ExtraServiceListBean>() {
            @Override
            public void onSuccess(ExtraServiceListBean extraServiceListBean) {
                Logger.log("数据爬取:" + new Gson().toJson(extraServiceListBean));
                List<News> tmpNewsList = new ArrayList<>();
                // Each video becomes one News: its ID, uploader, video URL, parsed publish date
                // and title are copied, the cover URL fills both thumbnail fields of the JSON, and
                // category, hospital, read count and image list get fixed values.
                for (int i = 0; i < extraServiceListBean.getData().getVideoList().size(); i++) {
                    News n = new News();
                    n.setExtraId(extraServiceListBean.getData().getVideoList().get(i).getID());
                    n.setAuthor(extraServiceListBean.getData().getVideoList().get(i).getInput_user());
                    n.setCategory(6);
                    n.setCommentList(new ArrayList<>());
                    n.setContent(extraServiceListBean.getData().getVideoList().get(i).getVideo_url());
                    n.setCreateTime(DateUtils.parse(extraServiceListBean.getData().getVideoList().get(i).getPublish_date()).getTime());
                    n.setHospital(1068);
                    n.setImg("[]");
                    NewsJson newsJson = new NewsJson();
                    newsJson.setThumb(extraServiceListBean.getData().getVideoList().get(i).getCover_url());
                    newsJson.setNews_thumbnail(extraServiceListBean.getData().getVideoList().get(i).getCover_url());
                    n.setJson(JsonUtils.toJson(newsJson));
                    n.setReadCount(8);
                    n.setTitle(extraServiceListBean.getData().getVideoList().get(i).getTitle());

                    tmpNewsList.add(n);
                }
                // Page 1 replaces the list and redraws the banner; a later page is appended, and
                // an empty later page also turns paging off.
                if (page == 1) {
                    if (tmpNewsList.size() > 3 || tmpNewsList.size() <= 0) {
                    } else {
                        int count = 3 - tmpNewsList.size();
                    }
                    banner.notifyDataSetChanged();
                    mView.showNews(tmpNewsList);
                } else {
                    if (tmpNewsList.size() > 0) {
                        mView.showMoreNews(tmpNewsList);
                    } else {
                        mView.setLoadMoreEnabled(false);
                        mView.finishLoadMore();
                    }
                }
                // Stops the indicator that matches the request: refresh for page 1, load-more for
                // later pages.
                if (page == 1) {
                    mView.finishRefresh();
                } else {
                    mView.finishLoadMore();
                }
                // Paging stays on while the last reply had any items, so a page of 3 still keeps
                // it on and only an empty page turns it off.
                mView.setLoadMoreEnabled(!tmpNewsList.isEmpty());
            }

            @Override
            public void onFailure(TxException e) {
                // A failed refresh shows the full error; a failed later page steps the page back,
                // so if page 3 fails the page returns to 2 and the next loadNextPage asks for page
                // 3 again.
                if (page == 1) {
                    mView.showError(e);
                    mView.finishRefresh();
                } else {
                    page--;
                    mView.showLoadMoreError(e);
                    mView.finishLoadMore();
                }
            }
        });
    }

    public void openNews(News news) {
        // Opens the video detail screen for this item in the host activity.
        ExtraVideoDetailActivity.start(mActivity, news);
    }

    /**
     * Pull-to-refresh starts again from page 1.
     */
    public void refreshNews() {
        page = 1;
        loadNews();
    }

    public void loadNextPage() {
        // The page is advanced before the request; onFailure steps it back if the request fails.
        page++;
        loadNews();
    }
}
