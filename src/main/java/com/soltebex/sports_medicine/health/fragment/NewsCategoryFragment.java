/*
 * Presents the same category data in two linked views, both filled by NewsCategoryPresenter: a
 * four-column drawer grid of categories and a tab pager of pages for the chosen category. The
 * arguments bundle, holding the type id, type name and tag filter flag, goes to the presenter.
 * initView builds the drawer adapter and then asks the presenter to reload. The presenter calls
 * showCategories for the grid and showTabs for the pager, and tapping a grid cell asks it for the
 * tabs of that category's id.
 */
package com.soltebex.sports_medicine.health.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.adapter.BaseFragmentPagerAdapter;
import com.soltebex.sports_medicine.common.base.BaseMvpLazyFragment;
import com.soltebex.sports_medicine.common.mvp.Presenter;
import com.soltebex.sports_medicine.news.adapter.DrawerAdapter;
import com.soltebex.sports_medicine.news.model.Category;
import com.soltebex.txutils_ui.recyclerview.RecyclerUtils;

import java.util.ArrayList;
import java.util.List;

public class NewsCategoryFragment extends BaseMvpLazyFragment implements CategoryContract2.View2 {

    @Override
    protected Presenter createPresenter() {
        return buildPresenter();
    }

    /**
     * key_1, key_2 and key_3 carry typeId, typeName and filterByNewsTag to the presenter's
     * readArguments.
     */
    public static NewsCategoryFragment newInstance(Context context, int typeId, String typeName, boolean filterByNewsTag) {
        NewsCategoryFragment fragment = new NewsCategoryFragment();
        Bundle args = new Bundle();
        args.putInt("key_1", typeId);
        args.putString("key_2", typeName);
        args.putBoolean("key_3", filterByNewsTag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutByXml() {
        return R.layout.news_list_activity;
    }

    @BindView(R.id.tl)
    TabLayout tl;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Created in setupDrawer and used by showCategories and onCategoryClick.
     */
    private DrawerAdapter drawerAdapter;

    @Override
    public void onArgumentsReceived(Bundle args) {
        super.onArgumentsReceived(args);
        ((NewsCategoryPresenter) presenter).readArguments(args);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // Order matters: the drawer adapter must exist before reloadCategories can lead to
        // showCategories.
        setupDrawer();

        ((NewsCategoryPresenter) presenter).reloadCategories();
    }

    @Override
    public void showTabs(String[] titles, List<Fragment> fragments) {
        vp.setAdapter(new BaseFragmentPagerAdapter(getChildFragmentManager(), fragments, titles));
        // With n titles the limit is n - 1, so every tab page stays alive. One title gives 0,
        // which ViewPager raises to 1.
        vp.setOffscreenPageLimit(titles.length - 1);
        tl.setVisibility(titles.length > 1 ? View.VISIBLE :View.GONE);
        tl.setupWithViewPager(vp);
        if (tl.getTabCount() > 0) {
            // Starts on the last tab when the presenter reports the knowledge tab first, and on
            // tab 0 otherwise. For example, 3 titles select index 2.
            tl.getTabAt(((NewsCategoryPresenter)presenter).isKnowledgeFirstTab() ? titles.length -1 : 0).select();
        }
        vp.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCategories(List<Category> categories) {
        drawerAdapter.setNewData(categories);
        // New data always resets the highlight to the first cell.
        drawerAdapter.setCheckedPosition(0);
    }

    /**
     * 创建presenter
     */
    protected NewsCategoryPresenter buildPresenter() {
        return new NewsCategoryPresenter(getActivity(), this);
    }

    /**
     * 初始化侧滑栏
     */
    public void setupDrawer() {
        drawerAdapter = new DrawerAdapter(new ArrayList<>());
        drawerAdapter.setOnItemClickListener(this::onCategoryClick);
        RecyclerUtils.setGrildLayout(getActivity(), 4, rv, drawerAdapter);
    }

    /**
     * 类别选择
     */
    private void onCategoryClick(BaseQuickAdapter adapter, View view, int position) {
        // The highlight moves before the presenter builds the tabs for the clicked category's id.
        drawerAdapter.setCheckedPosition(position);
        Category category = (Category) drawerAdapter.getData().get(position);
        ((NewsCategoryPresenter) presenter).showTabsFor(category.getId());
    }
}
