/*
 * Pages through the news of one category and reacts to taps inside list items. The category id
 * comes from the activity's intent. Each page request passes the inherited pageNum and callback,
 * which feed results back to the paged view.
 */
package com.soltebex.sports_medicine.news.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.api.request.NewsApi;
import com.soltebex.sports_medicine.common.like.LoveHelper;
import com.soltebex.sports_medicine.common.mvp.page.PagePresenter;
import com.soltebex.sports_medicine.news.model.News;

public class NewsListPresenterImpl extends PagePresenter<News, NewsListContract.NewsListView>
        implements NewsListContract.NewsListPresenter {

    private int categoryId;

    public NewsListPresenterImpl(Activity activity, NewsListContract.NewsListView view) {
        super(activity, view);
    }

    @Override
    public void initArguments(Bundle savedInstanceState) {
        // Defaults to -1 when the intent has no "key_1" extra.
        categoryId = mActivity.getIntent().getIntExtra("key_1", -1);
    }

    @Override
    public void setOnItemChildClickListener(BaseQuickAdapter adapter, View view, int position) {
        News news = (News) adapter.getItem(position);
        switch (view.getId()) {
            // A tap on the like area toggles the heart on that row's icon and counter for its News
            // item.
            case R.id.ll_love:
                TextView tvNumber = (TextView) view.findViewById(R.id.tv_love_number);
                ImageView ivLove = (ImageView) view.findViewById(R.id.iv_love);
                LoveHelper.create(mActivity).toggleHeart(ivLove, tvNumber, news);
                break;
            case R.id.ll_parent://新闻详情
                NewsDetailActivity.start(mActivity, news);
                break;
        }
    }

    @Override
    public void requestList() {
        // pageNum and getCallback come from PagePresenter, which handles paging state and delivery
        // to the view.
        addTxCall(NewsApi.loadNewsByCategory(categoryId, pageNum, getCallback()));
    }
}
