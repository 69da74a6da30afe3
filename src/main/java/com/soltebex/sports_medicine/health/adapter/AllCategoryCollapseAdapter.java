/*
 * Renders one block per sub-category, each with a title and a nested two-column grid of that
 * sub-category's news. bindItem builds a new NewsListAdapter for every row, using the video layout
 * when the sub-category id is 6. The grid's child clicks go to onChildClick, which opens the item
 * or toggles its like. patchMore is registered as a child click for this outer adapter's listener.
 */
package com.soltebex.sports_medicine.health.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.adapter.BaseAdapter;
import com.soltebex.sports_medicine.common.like.LoveHelper;
import com.soltebex.sports_medicine.health.activity.ExtraVideoDetailActivity;
import com.soltebex.sports_medicine.health.model.AllcategoryListItem;
import com.soltebex.sports_medicine.news.activity.NewsDetailActivity;
import com.soltebex.sports_medicine.news.model.News;
import com.soltebex.txutils_ui.recyclerview.RecyclerUtils;

import java.util.List;

public class AllCategoryCollapseAdapter extends BaseAdapter {

    public AllCategoryCollapseAdapter(List allcategoryListItems) {
        super(R.layout.news_all_category_collapse_item, allcategoryListItems);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (AllcategoryListItem) item);
    }

    protected void bindItem(BaseViewHolder helper, AllcategoryListItem item) {
        TextView categoryTitle = helper.getView(R.id.categoryTitle);
        RecyclerView category = helper.getView(R.id.category);
        // With nested scrolling off, the inner grid moves with the outer list instead of scrolling
        // on its own.
        category.setNestedScrollingEnabled(false);
        categoryTitle.setText(item.getSubBeanX().getName());
        boolean isVideo = isVideoCategory(item.getSubBeanX().getId());
        int layoutId = isVideo ? R.layout.news_video_list_item : R.layout.news_list_list_item;
        // A new inner adapter on each bind ties the grid to the datas of the item bound to this
        // row.
        NewsListAdapter adapter = new NewsListAdapter(layoutId, item.getDatas(), isVideo);
        // The lambda captures item, so a click opens news with this row's sub-category id.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> onChildClick(item, adapter1, view, position));
        if (isVideo) {
            RecyclerUtils.setGrildLayout(mContext, 2, category, adapter);
        } else {
            RecyclerUtils.setGrildLayout(mContext, 2, category, adapter);
        }
        helper.addOnClickListener(R.id.patchMore);
    }

    /**
     * ll_parent opens the clicked news and ll_love hands the count and heart views found inside
     * the clicked view to LoveHelper; other ids are ignored. mContext must be an Activity for the
     * cast.
     */
    private void onChildClick(AllcategoryListItem item, BaseQuickAdapter adapter, View view, int position) {
        News news = (News) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.ll_parent://item
                openNews(item.getSubBeanX().getId(), news);
                break;
            case R.id.ll_love:
                TextView tv_love = view.findViewById(R.id.tv_love_number);
                ImageView iv_love = view.findViewById(R.id.iv_love);
                LoveHelper.create((Activity) mContext).toggleHeart(iv_love, tv_love, news);
                break;
        }
    }

    /**
     * Category 6 opens ExtraVideoDetailActivity and every other id opens NewsDetailActivity; for
     * example, 6 gives the video detail and 7 the news detail.
     */
    public void openNews(int categoryId, News news) {
        if (isVideoCategory(categoryId)) {
            ExtraVideoDetailActivity.start(mContext, news);
        } else {
            NewsDetailActivity.start(mContext, news);
        }
    }

    /**
     * One check serves both the layout choice and the detail screen, so the two always agree.
     */
    private boolean isVideoCategory(int categoryId) {
        return categoryId == 6;
    }
}
