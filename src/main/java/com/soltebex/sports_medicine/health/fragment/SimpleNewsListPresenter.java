/*
 * Shows a paged news list with no category argument, moving the first three results of each
 * refresh into a banner. requestList pages through NewsApi.loadNewsByCategory, and onRefreshList
 * splits the results between banner and list. Row taps and banner taps both open the article
 * detail screen. initBanner must be called before the first onRefreshList, which uses the stored
 * banner.
 */
package com.soltebex.sports_medicine.health.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.api.request.NewsApi;
import com.soltebex.sports_medicine.common.mvp.page.PagePresenter;
import com.soltebex.sports_medicine.news.activity.NewsDetailActivity;
import com.soltebex.sports_medicine.news.holder.NewsViewHolder;
import com.soltebex.sports_medicine.news.model.News;

import java.util.ArrayList;
import java.util.List;

public class SimpleNewsListPresenter extends PagePresenter<News, NewsListContract3.View2> implements NewsListContract3.Presenter {

    private List<News> bannerList = new ArrayList<>();
    private ConvenientBanner banner;

    public SimpleNewsListPresenter(Activity activity, NewsListContract3.View2 view) {
        super(activity, view);
    }


    /**
     * Arguments are ignored; nothing here depends on the bundle.
     */
    @Override
    public void initArguments(Bundle arguments) {

    }

    @Override
    public void setOnItemChildClickListener(BaseQuickAdapter adapter, View view, int position) {
        News news = (News) adapter.getItem(position);
        // Only the row id reacts to a child click; there is no love toggle here.
        switch (view.getId()) {
            case R.id.ll_parent:
                openNews(news);
                break;
        }
    }

    @Override
    public void requestList() {
        // Only the page number varies between requests.
        addTxCall(NewsApi.loadNewsByCategory(pageNum, getCallback()));
    }

    @Override
    public boolean onRefreshList(List<News> newsList) {
        // the first three items feed the banner
        List<News> tempBannerList = new ArrayList<>();
        List<News> tempListViews = new ArrayList<>();
        // Example: 5 items give three banner items and a two-item list; 2 items go wholly to the
        // banner and the list is cleared.
        if (newsList.size() > 3) {
            tempBannerList = newsList.subList(0, 3);
            tempListViews = newsList.subList(3, newsList.size());
        } else if (newsList.size() > 0) {
            tempBannerList = newsList;
        }
        // The banner's list object is refilled in place and then redrawn, so the banner shows the
        // new first three items.
        bannerList.clear();
        bannerList.addAll(tempBannerList);
        banner.notifyDataSetChanged();
        mView.refreshList(tempListViews);
        return false;
    }

    public void initBanner(ConvenientBanner banner) {
        this.banner = banner;
        banner.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {
                    @Override
                    public com.bigkoo.convenientbanner.holder.Holder createHolder(View view) {
                        // Holders are always built with the video flag off.
                        return new NewsViewHolder(view, false);
                    }

                    @Override
                    public int getLayoutId() {
                        return R.layout.news_banner_item;
                    }
                }, bannerList)
                .setPageIndicator(new int[]{R.mipmap.news_point_unselected, R.mipmap.news_point_selected})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                .setOnItemClickListener(this::onBannerItemClick);
    }

    private void onBannerItemClick(int position) {
        // Position indexes the up to three banner items from the last refresh.
        News news = bannerList.get(position);
        openNews(news);
    }


    public void openNews(News news) {
        // Every item opens the article detail screen; there is no video branch here.
        NewsDetailActivity.start(mActivity, news);
    }

}
