/*
 * Shows the day's step rankings as swipeable tabs. initView covers the content with a loading view
 * and asks RankingPresenter for the groups. The presenter answers with showRankingTabs, one page
 * per group, or with showError.
 */
package com.soltebex.sports_medicine.sports.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.adapter.BaseFragmentPagerAdapter;
import com.soltebex.sports_medicine.common.base.BaseMvpTitleActivity;
import com.soltebex.txutils_ui.loadingview.LoadingLayout;

import java.util.List;

public class RankingActivity extends BaseMvpTitleActivity<RankingPresenter> implements RankingContract.RankingView {
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.tl)
    SlidingTabLayout tl;
    @BindView(R.id.vp)
    ViewPager vp;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, RankingActivity.class));
    }

    @Override
    protected RankingPresenter createPresenter() {
        // The activity is passed both as the Activity context and as the view that the presenter
        // reports to.
        return new RankingPresenter(this, this);
    }

    @Override
    public void getIntentData(Intent intent) {
        super.getIntentData(intent);
    }

    @Override
    public int getViewByXml() {
        return R.layout.sports_ranking_activity;
    }

    @Override
    public void initView() {
        // The loading view stands in for parent and stays in the loading state until
        // showRankingTabs or showError runs.
        loading.setBindView(parent);
        loading.showLoading();
        presenter.loadRankings();
    }

    @Override
    public void initData() {
    }

    @Override
    public void showRankingTabs(String[] titles, List<Fragment> list) {
        loading.showSuccess();
        vp.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), list, titles));
        // Setting the limit to the tab count keeps every ranking page alive, so switching tabs
        // does not recreate fragments.
        vp.setOffscreenPageLimit(titles.length);
        tl.setViewPager(vp);
        // Opens on the first group.
        tl.setCurrentTab(0);
    }

    @Override
    public void showError(String message) {
        loading.showError(message);
    }

    @Override
    protected String getTitleText() {
        return "今日排行榜";
    }
}
