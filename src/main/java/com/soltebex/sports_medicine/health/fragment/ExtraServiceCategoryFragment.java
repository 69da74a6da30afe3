/*
 * Shows a tabbed pager of category pages that CategoryPresenter supplies. newInstance packs type,
 * title and a video flag into the arguments, and onArgumentsReceived passes that bundle to the
 * presenter. initView asks the presenter to load categories. The presenter answers through
 * showCategories with titles and fragments matched by index, which fill the ViewPager and attach
 * the TabLayout to it.
 */
package com.soltebex.sports_medicine.health.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.adapter.BaseFragmentPagerAdapter;
import com.soltebex.sports_medicine.common.base.BaseMvpLazyFragment;
import com.soltebex.sports_medicine.common.mvp.Presenter;
import com.soltebex.txutils.db.log.Logger;
import com.soltebex.txutils.util.JsonUtils;

import java.util.List;

public class ExtraServiceCategoryFragment extends BaseMvpLazyFragment implements CategoryContract.CategoryView {

    @Override
    protected Presenter createPresenter() {
        return buildPresenter();
    }

    /**
     * The keys key_1, key_2 and key_3 and their types must match what
     * CategoryPresenter.readArguments reads from this bundle.
     */
    public static ExtraServiceCategoryFragment newInstance(int type, String title, boolean isVideo) {
        ExtraServiceCategoryFragment fragment = new ExtraServiceCategoryFragment();
        Bundle args = new Bundle();
        args.putInt("key_1", type);
        args.putString("key_2", title);
        args.putBoolean("key_3", isVideo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutByXml() {
        return R.layout.news_extra_activity;
    }

    @BindView(R.id.tl)
    TabLayout tl;
    @BindView(R.id.vp)
    ViewPager vp;

    @Override
    public void onArgumentsReceived(Bundle args) {
        // The cast holds only because buildPresenter returns a CategoryPresenter, so an override
        // of buildPresenter must keep that type.
        super.onArgumentsReceived(args);
        ((CategoryPresenter) presenter).readArguments(args);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        ((CategoryPresenter) presenter).loadCategories();
    }

    /**
     * Setting the offscreen limit to titles.length - 1 keeps every page alive: 4 titles give a
     * limit of 3, and 1 title gives 0, which ViewPager raises to 1. The tab strip is hidden when
     * there is a single category. Tab 0 is selected explicitly before the pager is made visible.
     */
    @Override
    public void showCategories(String[] titles, List<Fragment> fragments) {
        Logger.log("标题:"+ JsonUtils.toJson(titles));
        vp.setAdapter(new BaseFragmentPagerAdapter(getChildFragmentManager(), fragments, titles));
        vp.setOffscreenPageLimit(titles.length - 1);
        tl.setVisibility(titles.length > 1 ? View.VISIBLE :View.GONE);
        tl.setupWithViewPager(vp);
        if (tl.getTabCount() > 0) {
            tl.getTabAt(0).select();
        }
        vp.setVisibility(View.VISIBLE);
    }

    /**
     * 创建presenter
     */
    protected CategoryPresenter buildPresenter() {
        return new CategoryPresenter(getActivity(), this);
    }
}
