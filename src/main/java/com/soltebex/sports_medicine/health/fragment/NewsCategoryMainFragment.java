/*
 * Shows a grid of top-level categories above a list of sub-category groups, both filled by an
 * AllCategoryPresenter. initView asks for the categories, and the presenter returns them through
 * showCategories. Tapping a category records its index, marks it checked and asks the presenter
 * for that category's sub-categories. These come back through showAllCategoryItems, where they are
 * sorted by id. Tapping a group's patchMore view opens the detail screen for that group.
 */
package com.soltebex.sports_medicine.health.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.base.BaseMvpRefreshFragment;
import com.soltebex.sports_medicine.common.mvp.Presenter;
import com.soltebex.sports_medicine.health.activity.NewsCategoryDetailActivity;
import com.soltebex.sports_medicine.health.adapter.AllCategoryCollapseAdapter;
import com.soltebex.sports_medicine.health.model.AllcategoryListItem;
import com.soltebex.sports_medicine.news.adapter.DrawerAdapter;
import com.soltebex.sports_medicine.news.model.Category;
import com.soltebex.txutils.db.log.Logger;
import com.soltebex.txutils_ui.recyclerview.RecyclerUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 新闻主页二级标题
 */

public class NewsCategoryMainFragment extends BaseMvpRefreshFragment<Category, AllCategoryPresenter> implements AllCategoryContract.View2 {

    /**
     * Index of the last tapped category; it starts at 0 and is reapplied as the checked item each
     * time the grid data is replaced.
     */
    private int selectedPosition;
    /**
     * Adapter for the sub-category groups shown in vp.
     */
    private AllCategoryCollapseAdapter collapseAdapter;
    @BindView(R.id.rv)
    RecyclerView rv;

    @Override
    protected AllCategoryPresenter createPresenter() {
        // doLoadMore builds the presenter against this fragment's activity and view.
        return doLoadMore();
    }

    @Override
    public boolean isAutoRefresh() {
        // No automatic refresh; the first load is started from initView.
        return false;
    }

    /**
     * vp is a RecyclerView that holds the sorted sub-category groups.
     */
    @BindView(R.id.vp)
    RecyclerView vp;

    public static NewsCategoryMainFragment newInstance(Context context, int  index, String title) {
        NewsCategoryMainFragment f = new NewsCategoryMainFragment();
        Bundle args = new Bundle();
        // The index is stored under key_1 and the title under key_2; initArguments later passes
        // this bundle to the presenter.
        args.putInt("key_1", index);
        args.putString("key_2", title);
        f.setArguments(args);
        return f;
    }

    @Override
    public void initArguments(Bundle arguments) {
        // The base class reads the bundle first, then the presenter reads its own keys from the
        // same bundle.
        super.initArguments(arguments);
        ((AllCategoryPresenter) presenter).initArguments(arguments);
    }

    @Override
    public void initView() {
        ((AllCategoryPresenter) presenter).loadCategories();
        // Load-more is turned off for this screen.
        loadMoreEnable(false);

    }

    @Override
    public void showCategories(List<Category> categories) {
        adapter.setNewData(categories);
        ((DrawerAdapter) adapter).setCheckedPosition(selectedPosition);
        adapter.notifyDataSetChanged();
        rv.setVisibility(View.VISIBLE);

        Logger.log("当前标题是否显示" + (rv.getVisibility() == View.VISIBLE ? "true" : "false"));
    }

    @Override
    public void showAllCategoryItems(List<AllcategoryListItem> beans) {
        // A group result ends the load, so the refresh indicator is stopped before the data is
        // applied.
        refreshLayout.finishRefresh();

        // The incoming list is sorted in place by ascending sub-bean id, for example 7, 2, 5
        // become 2, 5, 7.
        Collections.sort(beans, (o1, o2) -> o1.getSubBeanX().getId() - o2.getSubBeanX().getId());
        collapseAdapter.setNewData(beans);
        collapseAdapter.notifyDataSetChanged();
    }

    protected AllCategoryPresenter doLoadMore() {
        return new AllCategoryPresenter(getActivity(), this);
    }
    @Override
    public void initData() {

    }

    @Override
    public void initAdapter() {
        adapter = new DrawerAdapter(new ArrayList<>());
        adapter.setOnItemClickListener((quickAdapter, view, position) -> onCategoryClick(quickAdapter, view, position));
        // The category grid has 4 columns, and item taps go to onCategoryClick.
        RecyclerUtils.setGrildLayout(getActivity(), 4, rv, adapter);


        collapseAdapter = new AllCategoryCollapseAdapter(new ArrayList<>());
        // The group list reacts only to clicks on child views, which go to onItemChildClick.
        collapseAdapter.setOnItemChildClickListener((quickAdapter, view, position) -> onItemChildClick(quickAdapter, view, position));
        RecyclerUtils.setVerticalLayout(getActivity(), vp, collapseAdapter);
    }

    private void onCategoryClick(BaseQuickAdapter quickAdapter, View view, int position) {
        // The index is kept so that showCategories can restore the check mark; the presenter then
        // loads sub-categories for the tapped category's id and records the same index.
        selectedPosition = position;
        ((DrawerAdapter) adapter).setCheckedPosition(position);
        Category category = (Category) adapter.getData().get(position);
        ((AllCategoryPresenter) presenter).loadSubCategories(category.getId());
        ((AllCategoryPresenter) presenter).setSelectedSubIndex(position);
    }

    private void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
        AllcategoryListItem item = (AllcategoryListItem) quickAdapter.getItem(position);
        // Only the patchMore view opens the detail screen, passing the group's id, name and list
        // position; clicks on other child views do nothing.
        if (view.getId() == R.id.patchMore) {
            NewsCategoryDetailActivity.start(getActivity(), item.getSubBeanX().getId(), item.getSubBeanX().getName(), position);
        }
    }

    @Override
    public View bindView() {
        return rv;
    }

    @Override
    public int getLayoutByXml() {
        return R.layout.news_main_list_activity;
    }
}
