/*
 * Shows a vertical news list with a banner header for one type id, built on BaseMvpRefreshFragment
 * with NewsBannerListPresenter. newInstance puts the type id and title into the arguments, and
 * initArguments passes them to the presenter. initView hands the banner to the presenter, and
 * initAdapter installs a NewsAdapter2 on the RecyclerView. Loading and refreshing are left to the
 * base class, which this fragment configures through isAutoRefresh and bindView.
 */
package com.soltebex.sports_medicine.health.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.base.BaseMvpRefreshFragment;
import com.soltebex.sports_medicine.common.mvp.Presenter;
import com.soltebex.sports_medicine.news.adapter.NewsAdapter2;
import com.soltebex.sports_medicine.news.model.News;
import com.soltebex.txutils_ui.recyclerview.RecyclerUtils;

import java.util.ArrayList;

public class NewListFragment extends BaseMvpRefreshFragment<News, NewsBannerListPresenter> implements NewsListContract2.View2 {

    @Override
    protected NewsBannerListPresenter createPresenter() {
        return buildPresenter();
    }

    /**
     * The presenter's initArguments receives typeId under key_1 and title under key_2.
     */
    public static NewListFragment newInstance(Context context, int typeId, String title) {
        NewListFragment fragment = new NewListFragment();
        Bundle args = new Bundle();
        args.putInt("key_1", typeId);
        args.putString("key_2", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutByXml() {
        return R.layout.base_refresh_list2;
    }

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.banner)
    ConvenientBanner banner;

    @Override
    public void initArguments(Bundle args) {
        // The base class handles the bundle first, then the presenter reads it. The cast holds
        // because buildPresenter returns this type.
        super.initArguments(args);
        ((NewsBannerListPresenter) presenter).initArguments(args);
    }
    /**
     * 创建presenter
     */
    protected NewsBannerListPresenter buildPresenter() {
        return new NewsBannerListPresenter(getActivity(), this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // 绑定Banner
        ((NewsBannerListPresenter) presenter).setupBanner(banner);
    }

    @Override
    public void initAdapter() {
        //绑定adapter
        adapter = new NewsAdapter2(new ArrayList<>());
        // Attaches the adapter, which is held in the base class's adapter field, to rv as a
        // vertical list.
        RecyclerUtils.setVerticalLayout(getActivity(), rv, adapter);
    }

    /**
     * Always true, so the base class is asked to refresh on its own.
     */
    @Override
    public boolean isAutoRefresh() {
        return true;
    }

    @Override
    public View bindView() {
        return rv;
    }

    /**
     * The banner rotates only between onResume and onPause, so these two calls must stay paired.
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


}
