/*
 * Shows a tabbed pager titled "近期活动" for one circle, whose id arrives in the "coterieId" extra
 * written by start. initView tints the screen black and the title bar icons and text white, stores
 * the id, then asks MyCircleTabPresenter for the tabs. The presenter answers through showTabs with
 * titles and fragments, which fill the ViewPager and link the SlidingTabLayout to it.
 */
package com.soltebex.sports_medicine.event.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.adapter.BaseFragmentPagerAdapter;
import com.soltebex.sports_medicine.common.base.BaseMvpTitleActivity;
import com.soltebex.sports_medicine.common.mvp.Presenter;

import java.util.List;

public class MyCircleEventActivity extends BaseMvpTitleActivity implements MyCircleTabContract.View2{

    @BindView(R.id.tl)
    SlidingTabLayout tl;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * Filled from the Intent in initView before loadTabs is called, so the id is already set when
     * the presenter starts loading.
     */
    protected String coterieId;

    @Override
    public int getViewByXml() {
        return R.layout.event_list_my_activity;
    }

    @Override
    protected String getTitleText() {
        return "近期活动";
    }

    @Override
    protected int getToolbarColor() {
        return R.color.event_venues_toolbar_bg;
    }

    @Override
    protected Presenter createPresenter() {
        return createMyCirclePresenter();
    }

    public static void start(Context context, String coterieId) {
        Intent intent = new Intent(context, MyCircleEventActivity.class);
        intent.putExtra("coterieId", coterieId);
        context.startActivity(intent);
    }

    protected MyCircleTabPresenter createMyCirclePresenter() {
        return new MyCircleTabPresenter(MyCircleEventActivity.this, MyCircleEventActivity.this);
    }


    /**
     * Adds nothing beyond the base handling; the circle id is read later, in initView.
     */
    @Override
    public void getIntentData(Intent intent) {
        super.getIntentData(intent);
    }

    @Override
    public void initView() {
        com.soltebex.txutils.util.screen.ScreenColorUtil.setColor(this, Color.BLACK);
        getBackIcon().setColorFilter(Color.WHITE);
        getRightOneIcon().setColorFilter(Color.WHITE);
        getTitleView().setTextColor(Color.WHITE);
        coterieId = getIntent().getStringExtra("coterieId");
        ((MyCircleTabPresenter) presenter).loadTabs();
    }

    @Override
    public void initData() {

    }

    @Override
    public void showTabs(String[] str, List<Fragment> list) {
        // The titles in str and the fragments in list are matched by index.
        vp.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), list, str));
        // ViewPager raises any limit below 1 to 1, so one page on each side of the current one is
        // still kept alive.
        vp.setOffscreenPageLimit(0);
        tl.setViewPager(vp);
        tl.setCurrentTab(0);
    }
}
