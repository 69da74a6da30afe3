/*
 * Shows a vertical list of news items under a banner, using a SimpleNewsListPresenter that
 * receives the banner in initView. isAutoRefresh returns true, and no explicit load call is made
 * in this class. The layout base_refresh_list2 must hold both rv and banner.
 */
package com.soltebex.sports_medicine.health.fragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.base.BaseMvpRefreshFragment;
import com.soltebex.sports_medicine.common.mvp.Presenter;
import com.soltebex.sports_medicine.news.adapter.SportHappyAdapter;
import com.soltebex.sports_medicine.news.model.News;
import com.soltebex.txutils_ui.recyclerview.RecyclerUtils;

import java.util.ArrayList;

/**
 * 新闻fragmnt
 */

public class SportHappyFragment extends BaseMvpRefreshFragment<News, SimpleNewsListPresenter> implements NewsListContract3.View2 {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.banner)
    ConvenientBanner banner;

    @Override
    protected SimpleNewsListPresenter createPresenter() {
        return doLoadMore();
    }

    @Override
    public boolean isAutoRefresh() {
        return true;
    }

    public static SportHappyFragment newInstance(Context context) {
        // Returns a new fragment with no argument bundle.
        return new SportHappyFragment();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        ((SimpleNewsListPresenter) presenter).initBanner(banner);
    }


    protected SimpleNewsListPresenter doLoadMore() {
        return new SimpleNewsListPresenter(getActivity(), this);
    }


    @Override
    public void initAdapter() {
        adapter = new SportHappyAdapter(new ArrayList<>());
        // Items use SportHappyAdapter in a single vertical column, and no click listener is set.
        RecyclerUtils.setVerticalLayout(getActivity(), rv, adapter);
    }

    @Override
    public View bindView() {
        return rv;
    }

    @Override
    public int getLayoutByXml() {
        return R.layout.base_refresh_list2;
    }

}
