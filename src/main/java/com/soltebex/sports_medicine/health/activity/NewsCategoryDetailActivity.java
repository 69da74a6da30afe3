/*
 * Shows one news category as a four-column grid of categories and a tabbed pager of fragments,
 * both fed by the presenter. start puts the id, name and selected index in the intent, and the
 * presenter parses that intent in getIntentData. initView then builds the empty grid, triggers
 * loadCategories, and sets the screen title from the presenter's category name. The presenter
 * later calls showCategories and showFragments with the loaded data.
 */
package com.soltebex.sports_medicine.health.activity;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.adapter.BaseFragmentPagerAdapter;
import com.soltebex.sports_medicine.common.base.BaseMvpTitleActivity;
import com.soltebex.sports_medicine.common.mvp.Presenter;
import com.soltebex.sports_medicine.login.event.LoginEvent;
import com.soltebex.sports_medicine.news.adapter.DrawerAdapter;
import com.soltebex.sports_medicine.news.model.Category;
import com.soltebex.txutils_ui.recyclerview.RecyclerUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsCategoryDetailActivity extends BaseMvpTitleActivity implements NewsCategoryContract.NewsCategoryView {
    private DrawerAdapter drawerAdapter;
    /**
     * Returned by getTitleText; the title view text is set separately in initView from the
     * presenter's category name.
     */
    private String title = "";
    @BindView(R.id.tl)
    TabLayout tl;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.rv)
    RecyclerView rv;

    @Override
    protected Presenter createPresenter() {
        return buildPresenter();
    }

    public static void start(Context context, int id, String name, int selected) {
        Intent intent = new Intent(context, NewsCategoryDetailActivity.class);
        intent.putExtra("key_1", id);
        intent.putExtra("key_2", name);
        intent.putExtra("key_3", selected);
        context.startActivity(intent);
    }

    @Override
    public void getIntentData(Intent intent) {
        super.getIntentData(intent);
        ((NewsCategoryPresenter) presenter).parseIntent(intent);
    }

    @Override
    public void initView() {
        setEventBusEnabled();
        // showCategories fills this grid, so it must exist before the categories arrive.
        drawerAdapter = new DrawerAdapter(new ArrayList<>());
        // Four columns. The adapter starts with an empty list, which setNewData replaces.
        RecyclerUtils.setGrildLayout(this, 4, rv, drawerAdapter);
        ((NewsCategoryPresenter) presenter).loadCategories();
        getTitleView().setText(((NewsCategoryPresenter) presenter).getCategoryName());
    }

    @Override
    public void initData() {
        setTitleColor(ContextCompat.getColor(this, R.color.expert_love_normal));
    }

    @Override
    public void showFragments(String[] titles, List<Fragment> fragments) {
        // The tab strip is hidden for a single title: one title gives GONE, and two give VISIBLE.
        tl.setVisibility(titles.length > 1 ? View.VISIBLE : View.GONE);
        vp.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // An offscreen limit equal to the title count keeps every fragment alive once it is
        // created; for example, three titles keep all three.
        vp.setOffscreenPageLimit(titles.length);
        tl.setupWithViewPager(vp);
        // Picks the last tab when isCloudKnowledgeFirstLoad is true, otherwise the first. Nothing is
        // selected when no tab was created.
        TabLayout.Tab tab = tl.getTabAt(((NewsCategoryPresenter) presenter).isCloudKnowledgeFirstLoad() ? tl.getTabCount() - 1 : 0);
        if (tab != null) {
            tab.select();
        }
    }

    @Override
    public void showCategories(List<Category> data) {
        drawerAdapter.setNewData(data);
        // Checks the first grid cell after each load, whatever index was passed to start.
        drawerAdapter.setCheckedPosition(0);
    }

    protected NewsCategoryPresenter buildPresenter() {
        return new NewsCategoryPresenter(this, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(LoginEvent event) {
    }

    @Override
    protected String getTitleText() {
        return title;
    }

    @Override
    public int getViewByXml() {
        return R.layout.news_list_activity;
    }
}
