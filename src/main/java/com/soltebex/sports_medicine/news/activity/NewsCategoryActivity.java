/*
 * Shows news categories as tabs over a ViewPager and as a four-column grid in a side drawer. The
 * presenter reads its arguments from the intent. initView then builds the grid and asks the
 * presenter to load categories, and it answers through showCategories and showTabs. Which tab is
 * selected first depends on the presenter's isKnowledgeFirstLoad flag.
 */
package com.soltebex.sports_medicine.news.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.adapter.BaseFragmentPagerAdapter;
import com.soltebex.sports_medicine.common.base.BaseMvpActivity;
import com.soltebex.sports_medicine.login.event.LoginEvent;
import com.soltebex.sports_medicine.news.adapter.DrawerAdapter;
import com.soltebex.sports_medicine.news.model.Category;
import com.soltebex.txutils_ui.recyclerview.RecyclerUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsCategoryActivity extends BaseMvpActivity implements CategoryContract.CategoryView {

    @BindView(R.id.tl)
    TabLayout tl;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;

    @Override
    protected CategoryPresenterImpl createPresenter() {
        return new CategoryPresenterImpl(this, this);
    }

    @Override
    public void getIntentData(Intent intent) {
        super.getIntentData(intent);
        ((CategoryPresenterImpl) presenter).readArguments(intent);
    }

    @Override
    public int getViewByXml() {
        return R.layout.news_list_activity;
    }

    @Override
    public void initView() {
        setEventBusEnabled();
        // showCategories fills this grid, so it must exist before the categories arrive.
        drawerAdapter = new DrawerAdapter(new ArrayList<>());
        RecyclerUtils.setGrildLayout(this, 4, rv, drawerAdapter);
        ((CategoryPresenterImpl) presenter).loadCategories();
    }

    @Override
    public void initData() {

    }

    @Override
    public void showTabs(String[] titles, List<Fragment> fragments) {
        // A single category needs no tab strip, so the bar is hidden unless there are at least two
        // titles.
        if (titles.length > 1) tl.setVisibility(View.VISIBLE);
        else tl.setVisibility(View.GONE);
        vp.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // The offscreen limit equals the page count, so every fragment stays alive once created;
        // with 4 titles, all 4 pages are kept.
        vp.setOffscreenPageLimit(titles.length);
        tl.setupWithViewPager(vp);
        // When the presenter reports isKnowledgeFirstLoad, the last tab is selected, otherwise the
        // first; with 3 titles that is index 2 or 0. The tab-count check skips selection when
        // there are no tabs.
        if (tl.getTabCount() > 0) tl.getTabAt(((CategoryPresenterImpl) presenter).isKnowledgeFirstLoad() ? titles.length - 1 : 0).select();
    }

    @Override
    public void showCategories(List<Category> categories) {
        drawerAdapter.setNewData(categories);
        // Each new category list resets the drawer's highlight to its first entry.
        drawerAdapter.setCheckedPosition(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(LoginEvent event) {
    }

    private DrawerAdapter drawerAdapter;

}
