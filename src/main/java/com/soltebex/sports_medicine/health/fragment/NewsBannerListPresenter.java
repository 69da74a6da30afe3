/*
 * Shows one news category as a paged list whose first results also feed a header banner.
 * requestList loads page pageNum of category type. onRefreshList then puts the first three news in
 * the banner and passes the rest to the view. setupBanner binds the same newsList field to the
 * banner, so it must run before any refresh reaches onRefreshList. Clicks on a banner page or a
 * list row go through openNews, which opens a video or an article screen depending on type.
 */
package com.soltebex.sports_medicine.health.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.api.request.NewsApi;
import com.soltebex.sports_medicine.common.like.LoveHelper;
import com.soltebex.sports_medicine.common.mvp.page.PagePresenter;
import com.soltebex.sports_medicine.news.activity.NewsDetailActivity;
import com.soltebex.sports_medicine.news.activity.VideoDetailActivity;
import com.soltebex.sports_medicine.news.holder.NewsViewHolder;
import com.soltebex.sports_medicine.news.model.News;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻列表逻辑
 */
public class NewsBannerListPresenter extends PagePresenter<News, NewsListContract2.View2> implements NewsListContract2.Presenter {
    //type 新闻分类id
    private int type;
    /**
     * Set by setupBanner; onRefreshList calls notifyDataSetChanged on it.
     */
    private ConvenientBanner banner;
    private List<News> newsList=new ArrayList<>();

    public NewsBannerListPresenter(Activity activity, NewsListContract2.View2 view) {
        super(activity, view);
    }

    @Override
    public void initArguments(Bundle arguments) {
        type = arguments.getInt("key_1", -1);
    }

    @Override
    public void setOnItemChildClickListener(BaseQuickAdapter adapter, View view, int position) {
        // The like count and heart icon are looked up inside the clicked ll_love view, not in the
        // whole row.
        News news = (News) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.ll_love:
                TextView tvNum = (TextView) view.findViewById(R.id.tv_love_number);
                ImageView ivNum = (ImageView) view.findViewById(R.id.iv_love);
                LoveHelper.create(mActivity).toggleHeart(ivNum, tvNum, news);
                break;
            case R.id.ll_parent:
                openNews(news);
                break;
            default:
                break;
        }
    }

    @Override
    public void requestList() {
        // pageNum comes from PagePresenter, and results return through its callback to
        // onRefreshList.
        addTxCall(NewsApi.loadNewsPage(type, pageNum, getCallback()));
    }

    /**
     * 配置新闻头条滑动
     */
    public void setupBanner(ConvenientBanner view) {
        // The newsList given to setPages is the same list that onRefreshList clears and refills
        // before notifyDataSetChanged.
        this.banner = view;
        final NewsBannerListPresenter r= this;
        banner.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {
            @Override
            public com.bigkoo.convenientbanner.holder.Holder createHolder(View view) {
                return new NewsViewHolder(view,isVideoMode());
            }

            @Override
            public int getLayoutId() {
                return R.layout.news_banner_item;
            }
        }, newsList)
                .setPageIndicator(new int[]{R.mipmap.news_point_unselected, R.mipmap.news_point_selected})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                .setOnItemClickListener(position -> r.onBannerClick(position));
    }

    private void onBannerClick(int position) {
        News input_news = newsList.get(position);
        openNews(input_news);
    }

    public void openNews(News news) {
        if (isVideoMode()) {
            VideoDetailActivity.start(mActivity, news, news.getJson().getId());
        } else {
            NewsDetailActivity.start(mActivity, news);
        }
    }

    public boolean isVideoMode() {
        // Type 6 selects the video holder in the banner and VideoDetailActivity in openNews.
        return type == 6;
    }

    @Override
    public boolean onRefreshList(List<News> newsList) {
        List<News> bannerNews = new ArrayList<>();
        List<News> listNews = new ArrayList<>();

        // The parameter shadows the field, hence this.newsList below. Example: 10 news give banner
        // items 0 to 2 and a list of 7; 2 news all go to the banner with an empty list; 0 news
        // empty both.
        if (newsList.size() > 3) {
            bannerNews = newsList.subList(0, 3);
            listNews=newsList.subList(3, newsList.size());
        } else if (newsList.size() > 0) {
            bannerNews = newsList;
        }

        this.newsList.clear();
        this.newsList.addAll(bannerNews);
        banner.notifyDataSetChanged();

        mView.refreshList(listNews);

        return false;
    }
}
