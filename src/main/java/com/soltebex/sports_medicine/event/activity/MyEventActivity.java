/*
 * Shows a tabbed pager titled "我的活动" for the current user's activities. It uses the same layout
 * and colour setup as the circle events screen, but it needs no Intent extras. initView recolours
 * the title bar and asks MyActivityTabPresenter for the tabs. The presenter returns tab titles and
 * fragments through showTabs, which builds the pager adapter and links the SlidingTabLayout to it.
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

public class MyEventActivity extends BaseMvpTitleActivity implements MyActivityTabContract.View2 {

    @BindView(R.id.tl)
    SlidingTabLayout tl;
    @BindView(R.id.vp)
    ViewPager vp;

    @Override
    public int getViewByXml() {
        return R.layout.event_list_my_activity;
    }

    @Override
    protected String getTitleText() {
        return "我的活动";
    }


    @Override
    protected int getToolbarColor() {
        return R.color.event_venues_toolbar_bg;
    }


    @Override
    protected Presenter createPresenter() {
        return createMyEventPresenter();
    }

    /**
     * Starts the screen with a plain Intent, since it reads no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, MyEventActivity.class));
    }

    protected MyActivityTabPresenter createMyEventPresenter() {
        return new MyActivityTabPresenter(MyEventActivity.this,MyEventActivity.this);
    }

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
        ((MyActivityTabPresenter) presenter).loadTabs();

    }

    @Override
    public void initData() {

    }

    @Override
    public void showTabs(String[] str, List<Fragment> list) {
        // The titles in str and the fragments in list are matched by index.
        vp.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), list, str));
        // ViewPager raises a limit of 0 to 1, so neighbouring pages are still created ahead of
        // time.
        vp.setOffscreenPageLimit(0);
        tl.setViewPager(vp);
        tl.setCurrentTab(0);
    }
}
