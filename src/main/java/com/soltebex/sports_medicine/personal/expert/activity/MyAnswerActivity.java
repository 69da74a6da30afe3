/*
 * Shows two AnswerFragment pages, created with 0 and 1, in a ViewPager under a segmented tab bar,
 * and keeps the selected tab and the visible page in step in both directions. initView builds the
 * fragments, passes the same title array to the pager adapter and to the tab bar, and wires the
 * two listeners.
 */
package com.soltebex.sports_medicine.personal.expert.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.adapter.BaseFragmentPagerAdapter;
import com.soltebex.sports_medicine.personal.expert.fragment.AnswerFragment;
import com.soltebex.txutils.base.activity.BaseTxTitleActivity;

import java.util.ArrayList;

/**
 * Description: 我的答疑
 */
public class MyAnswerActivity extends BaseTxTitleActivity{
    @BindView(R.id.stl)
    SegmentTabLayout stl;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * The order must match the fragments list: title 0 labels the fragment created with 0, and
     * title 1 the one created with 1.
     */
    private String[] tabTitles = {"待解答", "已解答"};
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected String getTitleText() {
        return getString(R.string.personal_my_answer);
    }

    @Override
    public void initView() {
        fragments.add(AnswerFragment.newInstance(0));
        fragments.add(AnswerFragment.newInstance(1));
        vp.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments, tabTitles));
        stl.setTabData(tabTitles);
        // Tab to page: selecting a segment moves the pager to the same index. Tapping the current
        // segment again does nothing.
        stl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Page to tab: a swipe updates the highlighted segment, so a swipe and a tap both
            // leave the same selection.
            @Override
            public void onPageSelected(int position) {
                stl.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Opens on the first page.
        vp.setCurrentItem(0);
    }

    @Override
    public int getViewByXml() {
        return R.layout.activity_personal_answer;
    }

    @Override
    public void initData() {

    }
}
