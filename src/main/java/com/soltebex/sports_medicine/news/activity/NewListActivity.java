/*
 * Shows a refreshing vertical list of news items under a title taken from the intent extra key_2.
 * The base activity drives loading through NewsListPresenterImpl. This class supplies the layout
 * and the NewsAdapter2 on rv, and it asks for a refresh as soon as it opens.
 */
package com.soltebex.sports_medicine.news.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.base.BaseMVPRefreshTitleActivity;
import com.soltebex.sports_medicine.news.adapter.NewsAdapter2;
import com.soltebex.sports_medicine.news.model.News;
import com.soltebex.txutils_ui.recyclerview.RecyclerUtils;

import java.util.ArrayList;

public class NewListActivity extends BaseMVPRefreshTitleActivity<News, NewsListPresenterImpl> implements NewsListContract.NewsListView {

    @BindView(R.id.rv)
    RecyclerView rv;

    @Override
    public int getViewByXml() {
        return R.layout.base_refresh_list;
    }

    @Override
    protected NewsListPresenterImpl createPresenter() {
        return new NewsListPresenterImpl(this, this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void getIntentData(Intent intent) {
        // The presenter is passed null rather than the intent's extras.
        super.getIntentData(intent);
        ((NewsListPresenterImpl) presenter).initArguments(null);
    }

    @Override
    public boolean isAutoRefresh() {
        return true;
    }

    @Override
    public void initAdapter() {
        // The adapter starts empty, and rows arrive through the base refresh flow.
        adapter = new NewsAdapter2(new ArrayList<>());
        RecyclerUtils.setVerticalLayout(this, rv, adapter);
    }

    @Override
    public View bindView() {
        return rv;
    }

    @Override
    protected String getTitleText() {
        return getIntent().getStringExtra("key_2");
    }

}
