/*
 * Shows tabbed fragment pages for one expert, with a black status bar and a white toolbar. The
 * expert travels in the intent to ExpertDetailPresenter, and setupTabs is the view callback that
 * receives tab titles and fragments and fills the pager. Tabs are requested in initView and again
 * on every restart.
 */
package com.soltebex.sports_medicine.personal.expert.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.adapter.BaseFragmentPagerAdapter;
import com.soltebex.sports_medicine.common.base.BaseMvpTitleActivity;
import com.soltebex.sports_medicine.common.mvp.Presenter;
import com.soltebex.sports_medicine.experts.model.Expert;
import com.soltebex.txutils.util.statusbar.StatusBarHelper;

import java.util.List;

public class ServiceListActivity extends BaseMvpTitleActivity implements ExpertDetailContract.View2 {

    @BindView(R.id.tl)
    SlidingTabLayout tl;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * The expert travels under the key mExpert in the intent that getIntentData later hands to the
     * presenter.
     */
    public static void start(Context context, Expert expert) {
        Intent starter = new Intent(context, ServiceListActivity.class);
        starter.putExtra("mExpert", expert);
        context.startActivity(starter);
    }

    @Override
    public int getViewByXml() {
        return R.layout.service_list_activity;
    }

    @Override
    protected Presenter createPresenter() {
        return newPresenter();
    }

    /**
     * Subclasses may override this to supply another presenter, but it must stay an
     * ExpertDetailPresenter because the other methods cast presenter to that type.
     */
    protected ExpertDetailPresenter newPresenter() {
        return new ExpertDetailPresenter(this, this);
    }

    @Override
    protected String getTitleText() {
        return "场馆列表";
    }

    @Override
    protected int getToolbarColor() {
        return R.color.event_venues_toolbar_bg;
    }

    @Override
    public void getIntentData(Intent intent) {
        super.getIntentData(intent);
        ((ExpertDetailPresenter) presenter).initFromIntent(intent);
    }

    @Override
    public void initView() {
        StatusBarHelper.setStatuBarColor(this, Color.BLACK);
        getBackIcon().setColorFilter(Color.WHITE);
        getRightOneIcon().setColorFilter(Color.WHITE);
        getTitleView().setTextColor(Color.WHITE);
        ((ExpertDetailPresenter) presenter).showTabs();
    }

    @Override
    public void initData() {
        // The fixed title from getTitleText is replaced here by the expert's name.
        getTitleView().setText(((ExpertDetailPresenter) presenter).getExpert().getName());
    }

    @Override
    public void setupTabs(String[] titles, List<Fragment> fragments) {
        // With a single tab, the tab strip is hidden; with more tabs it stays visible.
        if (titles.length == 1) {
            tl.setVisibility(View.GONE);
        }
        vp.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // ViewPager raises any limit below 1 to 1, so the neighbouring pages are still kept alive.
        vp.setOffscreenPageLimit(0);
        tl.setViewPager(vp);
        tl.setCurrentTab(0);
    }


    @Override
    protected void onRestart() {
        // After super.onRestart, the presenter is asked for tabs again, so setupTabs may set a new
        // adapter on each restart.
        super.onRestart();
        ((ExpertDetailPresenter) presenter).showTabs();
    }
}
