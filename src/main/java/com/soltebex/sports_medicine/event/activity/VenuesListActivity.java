/*
 * Venue list screen with a dark toolbar. It asks the presenter for venue categories, and the
 * presenter replies through showTabs with the tab titles and their fragments. These are shown in a
 * view pager linked to a sliding tab strip. Permission results are passed on to PositionService
 * for the location requests made by the venue pages.
 */
package com.soltebex.sports_medicine.event.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.adapter.BaseFragmentPagerAdapter;
import com.soltebex.sports_medicine.common.base.BaseMvpTitleActivity;
import com.soltebex.sports_medicine.event.view.PositionService;
import com.soltebex.txutils.util.statusbar.StatusBarUtils;

import java.util.List;

public class VenuesListActivity extends BaseMvpTitleActivity<VenuesTabPresenter>
        implements VenuesTabContracts.VenuesTabView {

    @BindView(R.id.tl)
    SlidingTabLayout tl;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * Needs no extras; the venue categories come from the presenter.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, VenuesListActivity.class));
    }

    @Override
    protected String getTitleText() {
        return "场馆列表";
    }

    @Override
    protected int getToolbarColor() {
        // A colour resource id, not a colour value.
        return R.color.event_venues_toolbar_bg;
    }

    @Override
    public int getViewByXml() {
        return R.layout.event_venues_list_activity;
    }

    @Override
    public void getIntentData(Intent intent) {
        super.getIntentData(intent);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Opaque black status bar, then opaque white (ARGB 0xffffffff) tints on the back icon,
        // right icon and title to match the dark toolbar.
        StatusBarUtils.setColor(this, 0xff000000);
        getBackIcon().setColorFilter(0xffffffff);
        getRightOneIcon().setColorFilter(0xffffffff);
        getTitleView().setTextColor(0xffffffff);
        // The answer comes back asynchronously through showTabs.
        presenter.loadCategories();
    }

    @Override
    protected VenuesTabPresenter createPresenter() {
        return createVenuesListPresenter();
    }

    protected VenuesTabPresenter createVenuesListPresenter() {
        return new VenuesTabPresenter(this, this);
    }

    @Override
    public void showTabs(String[] titles, List<Fragment> fragments) {
        // Titles and fragments are paired by index, so both arrays must be the same length and in
        // the same order.
        vp.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // ViewPager raises any limit below 1 to 1, so neighbouring pages are still kept alive.
        vp.setOffscreenPageLimit(0);
        tl.setViewPager(vp);
        // Called after setViewPager so the strip and the pager both start on the first category.
        tl.setCurrentTab(0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // super runs first so the base class still gets its own requests.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The venue pages ask PositionService for location, which requests the permission
        // on this activity.
        PositionService.getInstance(this).onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
