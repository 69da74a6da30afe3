/*
 * Shows one news category as a paged list whose first three results move into a swipeable banner.
 * The category set in initArguments steers three things: which page requestList fetches, whether
 * openNews goes to the video or the article detail screen, and which cache key loadLocalList
 * reads. initBanner must run before onRefreshList, because the refresh writes into the banner that
 * initBanner stores. List row taps and banner taps both end in openNews.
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
import com.soltebex.sports_medicine.common.utils.DataCache;
import com.soltebex.sports_medicine.news.activity.NewsDetailActivity;
import com.soltebex.sports_medicine.news.activity.VideoDetailActivity;
import com.soltebex.sports_medicine.news.holder.NewsViewHolder;
import com.soltebex.sports_medicine.news.model.News;
import com.soltebex.txutils.db.log.Dbug;

import java.util.ArrayList;
import java.util.List;

public class NewsListPresenter2 extends PagePresenter<News, NewsPageContract.View2> implements NewsPageContract.Presenter {

    /**
     * Category number from the arguments; 6 means video, and only 2, 6, 20 and 25 have cache keys.
     */
    private int category;
    /**
     * Handed to the banner in initBanner; onRefreshList refills this same object instead of
     * assigning a new one.
     */
    private List<News> bannerList = new ArrayList<>();
    private ConvenientBanner banner;

    public NewsListPresenter2(Activity activity, NewsPageContract.View2 view) {
        super(activity, view);
    }


    @Override
    public void initArguments(Bundle arguments) {
        // Bundle.getInt yields 0 when key_1 is absent, which is not video and matches no cache
        // case.
        category = arguments.getInt("key_1");
        Dbug.log("---------2--" + category);
    }

    @Override
    public void setOnItemChildClickListener(BaseQuickAdapter adapter, View view, int position) {
        News news = (News) adapter.getItem(position);
        // A row tap opens the item. The love button toggles the heart using the icon and count
        // views found inside the clicked view. Other ids do nothing.
        switch (view.getId()) {
            case R.id.ll_parent:
                openNews(news);
                break;
            case R.id.ll_love:
                TextView loveNum = (TextView) view.findViewById(R.id.tv_love_number);
                ImageView loveIv = (ImageView) view.findViewById(R.id.iv_love);
                LoveHelper.create(mActivity).toggleHeart(loveIv, loveNum, news);
                break;
        }
    }

    public boolean isVideo() {
        return category == 6;
    }


    public void initBanner(ConvenientBanner banner) {
        this.banner = banner;
        banner.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {
                    @Override
                    public com.bigkoo.convenientbanner.holder.Holder createHolder(View view) {
                        return new NewsViewHolder(view, isVideo());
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
        // Position indexes bannerList, which holds at most three items after a refresh.
        News news = bannerList.get(position);
        openNews(news);
    }


    // shows the cached list stored for the current category
    public void loadLocalList() {
        List<News> list = new ArrayList<>();
        // Any category outside the four cases shows an empty list. The cached list goes to the
        // view whole, with no banner split.
        switch (category) {
            case 2:
                list = DataCache.getInstance().getNewsList("ydongtai");
                break;
            case 6:
                list = DataCache.getInstance().getNewsList("yvideo");
                break;
            case 20:
                list = DataCache.getInstance().getNewsList("yjidi");
                break;
            case 25:
                list = DataCache.getInstance().getNewsList("yhuicui");
                break;
        }
        mView.refreshList(list);
    }

    public void openNews(News news) {
        if (isVideo()) {
            // Video items also pass the id from their JSON payload.
            VideoDetailActivity.start(mActivity, news, news.getJson().getId());
        } else {
            NewsDetailActivity.start(mActivity, news);
        }
    }


    @Override
    public void requestList() {
        // Requests page pageNum of the current category; the response comes back through
        // getCallback.
        addTxCall(NewsApi.loadNewsPage(category, pageNum, getCallback()));
    }

    @Override
    public boolean onRefreshList(List<News> newsList) {
        // the first three items feed the banner
        List<News> tempBannerList = new ArrayList<>();
        List<News> tempListViews = new ArrayList<>();
        // Example: 10 items give banner items 0 to 2 and a list of 7; 2 items all go to the banner
        // and the list is empty; 0 items leave both empty.
        if (newsList.size() > 3) {
            tempBannerList = newsList.subList(0, 3);
            tempListViews = newsList.subList(3, newsList.size());
        } else if (newsList.size() > 0) {
            tempBannerList = newsList;
        }
        // The subList views of newsList are copied into bannerList here, and then the banner is
        // told to redraw.
        bannerList.clear();
        bannerList.addAll(tempBannerList);
        banner.notifyDataSetChanged();
        mView.refreshList(tempListViews);
        return false;
    }
}
