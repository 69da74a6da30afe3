/*
 * Shows a news list below an auto-rotating banner, using a NewsListPresenter2 created in
 * createPresenter. The presenter's video flag chooses both the item layout and the list shape.
 * initView gives the presenter the banner and asks it to load the local list. The banner rotates
 * only between onResume and onPause.
 */
package com.soltebex.sports_medicine.health.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.base.BaseMvpRefreshFragment;
import com.soltebex.sports_medicine.common.mvp.Presenter;
import com.soltebex.sports_medicine.news.adapter.NewsAdapter;
import com.soltebex.sports_medicine.news.model.News;
import com.soltebex.txutils_ui.recyclerview.RecyclerUtils;

import java.util.ArrayList;

/**
 * 新闻首页布局
 */

public class NewsMainFragment extends BaseMvpRefreshFragment<News, NewsListPresenter2> implements NewsPageContract.View2 {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;

    @Override
    protected NewsListPresenter2 createPresenter() {
        // doLoadMore builds the presenter against this fragment's activity and view.
        return doLoadMore();
    }

    @Override
    public boolean isAutoRefresh() {
        return true;
    }

    @Override
    public void initArguments(Bundle arguments) {
        // Base arguments are handled first, then the presenter reads the same bundle.
        super.initArguments(arguments);
        ((NewsListPresenter2) presenter).initArguments(arguments);
    }

    @Override
    public void onResume() {
        super.onResume();
        //开始自动翻页
        banner.startTurning();
    }

    @Override
    public void onPause() {
        super.onPause();
        //停止自动翻页
        banner.stopTurning();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        ((NewsListPresenter2) presenter).initBanner(banner);
        ((NewsListPresenter2) presenter).loadLocalList();

    }

    protected NewsListPresenter2 doLoadMore() {
        return new NewsListPresenter2(getActivity(), this);
    }


    @Override
    public void initAdapter() {
        // The video flag is read once, when the adapter is built: video items sit in a 2-column
        // grid, others in a single vertical column.
        boolean isVideo = ((NewsListPresenter2) presenter).isVideo();
        int layoutId = isVideo ? R.layout.news_video_item : R.layout.news_list_item;
        adapter = new NewsAdapter(layoutId, new ArrayList<>(), isVideo);
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> onItemChildClick(quickAdapter, view, position));
        if (isVideo) {
            RecyclerUtils.setGrildLayout(getActivity(), 2, rv, adapter);
        } else {
            RecyclerUtils.setVerticalLayout(getActivity(), rv, adapter);
        }
    }

    private void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
        ((NewsListPresenter2) presenter).setOnItemChildClickListener(quickAdapter, view, position);
    }

    @Override
    public View bindView() {
        return llParent;
    }

    @Override
    public int getLayoutByXml() {
        return R.layout.news_main_common_fragment;
    }
}
