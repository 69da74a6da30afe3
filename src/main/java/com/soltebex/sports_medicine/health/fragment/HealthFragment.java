/*
 * Runs the main health screen. It has a drawer, a sliding tab strip over a ViewPager of category
 * pages supplied by HealthCategoryPresenter, a button that opens a full category picker, and a
 * link opened in ShippingDetailActivity. initView wires the drawer and asks the presenter to
 * refresh. The presenter answers with showCategories, which stores the titles and builds the
 * pager. currentIndex follows the selected page so the picker can start on it, and when the picker
 * returns RESULT_OK the pager jumps to the index it sends back.
 */
package com.soltebex.sports_medicine.health.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.NestedScrollView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.adapter.BaseFragmentPagerAdapter;
import com.soltebex.sports_medicine.common.base.BaseMvpLazyFragment;
import com.soltebex.sports_medicine.common.mvp.Presenter;
import com.soltebex.sports_medicine.health.activity.AllCategorySelectActivity;
import com.soltebex.sports_medicine.health.activity.ShippingDetailActivity;
import com.soltebex.txutils.db.log.Logger;
import com.soltebex.txutils.util.ToastUtils;

import java.util.List;

public class HealthFragment extends BaseMvpLazyFragment implements ExtraCategoryContract.ExtraCategoryView {

    @Override
    protected Presenter createPresenter() {
        return buildPresenter();
    }

    /**
     * An empty category result causes no change on this screen.
     */
    @Override
    public void showEmpty() {

    }

    /**
     * Takes no arguments, so unlike the sibling fragments nothing reaches the presenter through a
     * bundle.
     */
    public static HealthFragment newInstance() {
        return new HealthFragment();
    }

    @Override
    public int getLayoutByXml() {
        return R.layout.main_health_fragment;
    }

    @BindView(R.id.sv)
    NestedScrollView sv;
    @BindView(R.id.tl)
    SlidingTabLayout tl;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.drawerlayout)
    DrawerLayout drawerlayout;
    @BindView(R.id.openMenu)
    ImageView openMenu;
    /**
     * Starts at 0 and is updated by onPageSelected and by the picker's result.
     */
    private int currentIndex;//当前下标
    /**
     * Stays null until the first showCategories call, and onClick refuses to open the picker while
     * it is null.
     */
    private String[] titles;

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // The toggle is synced and added with addDrawerListener. The anonymous listener set
        // afterwards with setDrawerListener only logs opening and closing.
        ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(getActivity(), drawerlayout, R.drawable.cates, R.string.drawer_open, R.string.drawer_close);
        mDrawerToggle.syncState();
        drawerlayout.addDrawerListener(mDrawerToggle);
        drawerlayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                Log.e("侧滑菜单", "打开");
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                Log.e("侧滑菜单", "关闭");
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }

        });
        ((HealthCategoryPresenter) presenter).refresh();
    }

    /**
     * Visibility changes are only logged, and nothing is loaded here.
     */
    @Override
    protected void onBecomeVisible() {
        super.onBecomeVisible();
        Logger.log("fragment:" + true);
    }

    @Override
    protected void onBecomeInvisible() {
        super.onBecomeInvisible();
        Logger.log("fragment:" + false);
    }

    /**
     * Both ids share this handler and are checked independently. The picker receives the titles as
     * patchData and the current index as cuurentIndexTag, and request code 80 must match the check
     * in onActivityResult.
     */
    @OnClick({R.id.openMenu, R.id.healthLink})
    public void onClick(View view) {
        if (view.getId() == R.id.openMenu) {
            Intent intent = new Intent(getActivity(), AllCategorySelectActivity.class);
            // A tap before showCategories has run only shows a toast.
            if (titles == null) {
                ToastUtils.show("数据未加载完,请稍后...");
                return;
            } else {
                intent.putExtra("patchData", titles);
                intent.putExtra("cuurentIndexTag", currentIndex);
                startActivityForResult(intent, 80);
            }
        }
        if (view.getId() == R.id.healthLink) {
            // Opens a fixed link and uses no category state.
            ShippingDetailActivity.start(getContext(), "https://so.m.jd.com/ware/search.action?keyword=健康运动");
        }
    }

    @Override
    public void showCategories(String[] titles, List<Fragment> fragments) {
        // The titles are kept for the picker. An offscreen limit of 3 keeps up to three pages on
        // each side of the current one alive.
        this.titles = titles;
        vp.setAdapter(new BaseFragmentPagerAdapter(getChildFragmentManager(), fragments, titles));
        vp.setOffscreenPageLimit(3);
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Runs on every page change, swipe or programmatic, so the picker opens on the
                // page currently in view.
                currentIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tl.setViewPager(vp);
        vp.setCurrentItem(titles.length > 0 ? 1 : 0);
        tl.setCurrentTab(0);//默认显示首页
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.log("onResume");
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.log("onStop");
    }

    /**
     * 创建presenter
     */
    protected HealthCategoryPresenter buildPresenter() {
        return new HealthCategoryPresenter(getActivity(), this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 80 with RESULT_OK is handled. A missing extra yields the default -1,
        // which moves no page.
        if (requestCode == 80) {
            if (resultCode == Activity.RESULT_OK) {
                currentIndex = data.getIntExtra("cuurentIndexTag", -1);
                if (currentIndex != -1) {
                    vp.setCurrentItem(currentIndex, true);
                }
            }
        }
    }
}
