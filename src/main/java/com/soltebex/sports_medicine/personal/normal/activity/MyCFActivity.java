/*
 * Prescription list screen whose tabs are supplied by TabsPresenter. initView only restyles the
 * status bar and toolbar to white on black. initData asks the presenter for tabs, and the
 * presenter answers through showTabs, which builds the pager and links the sliding tab strip to
 * it.
 */
package com.soltebex.sports_medicine.personal.normal.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.adapter.BaseFragmentPagerAdapter;
import com.soltebex.sports_medicine.common.base.BaseMvpTitleActivity;
import com.soltebex.txutils.util.statusbar.StatusBarUtil;

import java.util.List;

public class MyCFActivity extends BaseMvpTitleActivity implements TabsContract.TabsView {

    @BindView(R.id.tl)
    SlidingTabLayout tl;

    @BindView(R.id.vp)
    ViewPager vp;

    @Override
    protected String getTitleText() {
        return "运动处方";
    }

    @Override
    public int getViewByXml() {
        return R.layout.event_list_my_activity;
    }

    @Override
    protected TabsPresenter createPresenter() {
        return new TabsPresenter(this, this);
    }

    @Override
    protected int getToolbarColor() {
        return R.color.event_venues_toolbar_bg;
    }


    @Override
    public void getIntentData(Intent intent) {
        super.getIntentData(intent);

    }

    @Override
    public void initView() {
        // White icons and title are used so that they stay visible on the black status bar and on
        // the toolbar colour set above.
        StatusBarUtil.setColor(this, Color.BLACK);
        getBackIcon().setColorFilter(Color.WHITE);
        getRightOneIcon().setColorFilter(Color.WHITE);
        getTitleView().setTextColor(Color.WHITE);

    }

    @Override
    public void initData() {
        ((TabsPresenter) presenter).loadTabs();

    }

    /**
     * The titles and fragments come from the presenter and are matched by index, so both arrays
     * must have the same length.
     */
    @Override
    public void showTabs(String[] titles, List<Fragment> fragments) {
        vp.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // ViewPager raises any value below 1 to 1, so this keeps the neighbouring page alive just
        // like the default.
        vp.setOffscreenPageLimit(0);
        // The adapter must be set before setViewPager, because the strip reads its tab titles from
        // the pager's adapter.
        tl.setViewPager(vp);
        tl.setCurrentTab(0);
    }

    public static class Event {}
}
