/*
 * Shows a paged two-column grid of news items for one type id, with a banner above it, driven by
 * NewsListPresenter. The type id travels in the arguments bundle to the presenter. initData starts
 * the first load, and initView wires the banner, the adapter and the pull gestures. The presenter
 * answers through the view callbacks: showNews replaces the list, showMoreNews appends to it,
 * finishRefresh and finishLoadMore end the gestures, and setLoadMoreEnabled turns paging on the
 * refresh layout on or off.
 */
package com.soltebex.sports_medicine.health.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.base.BaseMvpLazyFragment;
import com.soltebex.sports_medicine.common.mvp.Presenter;
import com.soltebex.sports_medicine.news.adapter.NewsAdapter;
import com.soltebex.sports_medicine.news.model.News;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils_ui.loadingview.LoadingLayout;
import com.soltebex.txutils_ui.recyclerview.RecyclerUtils;

import java.util.ArrayList;
import java.util.List;

public class ExtraServiceFragment extends BaseMvpLazyFragment implements NewsListContract.NewsListView {

    @Override
    protected Presenter createPresenter() {
        return buildPresenter();
    }

    /**
     * key_1 is the key under which the presenter's readArguments receives the type id.
     */
    public static ExtraServiceFragment newInstance(String typeId) {
        ExtraServiceFragment fragment = new ExtraServiceFragment();
        Bundle args = new Bundle();
        args.putString("key_1", typeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutByXml() {
        return R.layout.news_common_fragment;
    }

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.loading)
    LoadingLayout loading;

    private NewsAdapter adapter;

    @Override
    public void onArgumentsReceived(Bundle args) {
        super.onArgumentsReceived(args);
        ((NewsListPresenter) presenter).readArguments(args);
    }

    /**
     * The banner rotates only while the fragment is resumed, and onPause stops it, so the two
     * calls must stay paired.
     */
    @Override
    public void onResume() {
        super.onResume();
        //开始轮播
        banner.startTurning();
    }

    @Override
    public void onPause() {
        super.onPause();
        //停止轮播
        banner.stopTurning();
    }

    @Override
    public void initData() {
        ((NewsListPresenter) presenter).loadNews();
    }

    @Override
    public void initView() {
        // 绑定Banner
        banner.setVisibility(View.GONE);
        ((NewsListPresenter) presenter).bindBanner(banner);
        //绑定adapter
        adapter = new NewsAdapter(R.layout.news_video_item, new ArrayList<>(), true);
        // This fires only for child views that the adapter registers for clicks, and it passes the
        // row position to onItemChildClick.
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        // The grid has 2 columns.
        RecyclerUtils.setGrildLayout(getActivity(), 2, rv, adapter);
        //刷新
        srl.setOnRefreshListener((com.scwang.smartrefresh.layout.listener.OnRefreshListener) this::onRefresh);
        //加载更多
        srl.setOnLoadmoreListener((com.scwang.smartrefresh.layout.listener.OnLoadmoreListener) this::onLoadMore);
        // isAutoRefresh always returns true, so a refresh starts as soon as the view is wired,
        // alongside initData's loadNews. Paging then comes from the refresh layout's load-more,
        // because the adapter's own load-more is switched off below.
        if(isAutoRefresh()) {
            srl.autoRefresh();
        }
        //加载更多
        adapter.setEnableLoadMore(false);
    }

    /**
     * 点击进入详情
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's current data, which showNews replaces and showMoreNews
        // extends.
        News data = (News) adapter.getData().get(position);
        ((NewsListPresenter) presenter).openNews(data);
    }

    /**
     * 下拉刷新
     */
    private void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // Reloading starts 500 ms after the gesture. Refresh reloads page 1.
        srl.postDelayed(this::doRefresh, 500);
    }

    /**
     * 执行刷新动作
     */
    private void doRefresh() {
        ((NewsListPresenter) presenter).refreshNews();
    }

    /**
     * 加载更多
     */
    private void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // Uses the same 500 ms delay as refresh. loadNextPage leaves the choice of the next page
        // to the presenter.
        srl.postDelayed(this::doLoadMore, 500);
    }

    /**
     * 执行加载更多动作
     */
    private void doLoadMore() {
        ((NewsListPresenter) presenter).loadNextPage();
    }

    /**
     * Because the method is private, subclasses cannot override it, so auto-refresh always
     * happens.
     */
    private boolean isAutoRefresh() {
        return true;
    }

    /**
     * Reached through createPresenter. Every cast to NewsListPresenter in this class assumes this
     * return type.
     */
    protected NewsListPresenter buildPresenter() {
        return new NewsListPresenter(getActivity(), this);
    }

    @Override
    public void showNews(List<News> newsList) {
        // Switches the loading layout to its success state even for an empty list, then replaces
        // the whole list.
        loading.showSuccess();
        adapter.setNewData(newsList);
    }

    @Override
    public void showMoreNews(List<News> newsList) {
        // Appends without touching the loading layout. loadMoreComplete resets the adapter's own
        // load-more state.
        adapter.addData(newsList);
        adapter.loadMoreComplete();
    }

    @Override
    public void finishRefresh() {
        srl.finishRefresh();
    }

    @Override
    public void finishLoadMore() {
        srl.finishLoadmore();
    }

    @Override
    public void setLoadMoreEnabled(boolean enable) {
        srl.setEnableLoadmore(enable);
    }

    @Override
    public void showError(TxException e) {
        // The full error state is used only for the main load. Paging failures go to
        // showLoadMoreError, which only ends the gesture.
        loading.showError(e.getDetailMessage());
    }

    @Override
    public void showLoadMoreError(TxException e) {
        srl.finishLoadmore();
    }
}
