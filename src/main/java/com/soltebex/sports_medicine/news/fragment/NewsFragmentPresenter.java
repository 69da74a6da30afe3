/*
 * Loads pages of news for one type and splits each refresh so the first three items fill the
 * banner and the rest go to the view's list. type comes from the fragment's arguments; type 6
 * marks video news, which opens VideoDetailActivity instead of NewsDetailActivity. A child click
 * either toggles a like through LoveHelper or opens the item and records its list position, which
 * the fragment later reads to update a read count. setupBanner must be called before the first
 * refresh, since onRefreshList notifies the stored banner.
 */
package com.soltebex.sports_medicine.news.fragment;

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
import com.soltebex.txutils.db.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class NewsFragmentPresenter extends PagePresenter<News, NewsFragmentContract.NewsView> implements NewsFragmentContract.NewsPresenter {

    /**
     * The banner is given this same list instance in setupBanner, so it is cleared and refilled in
     * place rather than replaced.
     */
    private List<News> items = new ArrayList<>();
    private int type;
    private boolean isVideo;
    private ConvenientBanner banner;
    /**
     * -1 until a row is opened through ll_parent, and again once a banner item is opened.
     */
    private int selectedPosition = -1;

    public NewsFragmentPresenter(Activity mActivity, NewsFragmentContract.NewsView view) {
        super(mActivity, view);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public int getType() {
        return type;
    }

    @Override
    public void initArguments(Bundle arg) {
        // Keys match those written by newInstance; a missing key reads as 0 or false.
        type = arg.getInt("key_1");
        isVideo = arg.getBoolean("key_2");
        Logger.log("---------2--" + type);
    }

    @Override
    public void setOnItemChildClickListener(BaseQuickAdapter adapter, View view, int position) {
        final News item = (News) adapter.getItem(position);
        Logger.log("新闻详情");
        switch (view.getId()) {
            case R.id.ll_love:
                // view is the clicked ll_love container, so the count and heart are looked up
                // inside it rather than across the whole row.
                TextView tvLoveNumber = (TextView) view.findViewById(R.id.tv_love_number);
                ImageView ivLove = (ImageView) view.findViewById(R.id.iv_love);
                LoveHelper.create(mActivity).toggleHeart(ivLove, tvLoveNumber, item);
                break;
            case R.id.ll_parent:
                // Recorded before opening so the read-count event can find the row when the detail
                // screen reports back.
                selectedPosition = position;
                openNews(item);
                break;
            default:
                break;
        }
    }

    /**
     * 是否是视频新闻
     */
    public boolean isVideoType() {
        return type == 6;
    }

    public void setupBanner(ConvenientBanner banner) {
        this.banner = banner;
        NewsFragmentPresenter presenter = this;
        this.banner
                .setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {
                    @Override
                    public com.bigkoo.convenientbanner.holder.Holder createHolder(View itemView) {
                        // Each banner page is told whether the feed is video news, so it can bind
                        // the same News items in the matching style.
                        return new NewsViewHolder(itemView, isVideoType());
                    }

                    @Override
                    public int getLayoutId() {
                        return R.layout.news_banner_item;
                    }
                }, items)
                .setPageIndicator(new int[]{R.mipmap.news_point_unselected, R.mipmap.news_point_selected})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                .setOnItemClickListener(position -> presenter.openNewsAt(position));
    }

    private void openNewsAt(int position) {
        selectedPosition = -1;
        openNews(items.get(position));
    }

    public void openNews(News item) {
        if (isVideoType()) {
            // Video items need a non-null json, whose id is passed to the detail screen along with
            // the item.
            VideoDetailActivity.start(mActivity, item, item.getJson().getId());
        } else {
            NewsDetailActivity.start(mActivity, item);
        }
    }


    @Override
    public void requestList() {
        // Requests page pageNum of this feed's type; the result comes back through the paging
        // callback to onRefreshList.
        addTxCall(NewsApi.loadNewsPage(type, pageNum, getCallback()));
    }

    @Override
    public boolean onRefreshList(List<News> data) {
        List<News> summary = new ArrayList<>();
        List<News> other = new ArrayList<>();
        // With 10 items the banner gets 0 to 2 and the list gets 3 to 9; with exactly 3 or fewer,
        // all go to the banner and the list gets an empty list; with none, both are empty.
        if (data.size() > 3) {
            summary = data.subList(0, 3);
            other = data.subList(3, data.size());
        } else if (data.size() > 0) {
            summary = data;
        }
        items.clear();
        // subList returns views of data, so the banner items are copied into items rather than
        // kept as a view.
        items.addAll(summary);
        banner.notifyDataSetChanged();
        mView.refreshList(other);
        return false;
    }
}
