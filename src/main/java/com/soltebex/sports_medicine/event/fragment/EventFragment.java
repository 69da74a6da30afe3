/*
 * Event home screen: a banner, a horizontal venue list and a tabbed pager of category fragments,
 * all inside a pull-to-refresh layout. initView hands the banner to VenuesHomePresenter, installs
 * the venue adapter and starts a refresh. Each refresh calls loadAll, and the presenter answers
 * through showVenues, showCategories and hideLoading. The base class types presenter loosely, so
 * each use casts it to the VenuesHomePresenter that newPresenter supplies.
 */
package com.soltebex.sports_medicine.event.fragment;

import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.adapter.BaseFragmentPagerAdapter;
import com.soltebex.sports_medicine.common.base.BaseMvpLazyFragment;
import com.soltebex.sports_medicine.common.mvp.Presenter;
import com.soltebex.sports_medicine.event.activity.AddEventActivity1;
import com.soltebex.sports_medicine.event.activity.SearchEventActivity;
import com.soltebex.sports_medicine.event.activity.VenuesDetailActivity;
import com.soltebex.sports_medicine.event.activity.VenuesListActivity;
import com.soltebex.sports_medicine.event.adapter.EVenuesAdapter;
import com.soltebex.sports_medicine.event.model.Venues;
import com.soltebex.sports_medicine.login.activity.LoginActivity;
import com.soltebex.txutils.SessionManager;
import com.soltebex.txutils_ui.recyclerview.RecyclerUtils;

import java.util.List;

@SuppressWarnings("unchecked")
public class EventFragment extends BaseMvpLazyFragment implements VenuesContract.VenuesView {
    @BindView(R.id.ctl_title)
    ConstraintLayout ctlTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tl)
    SlidingTabLayout tl;
    @BindView(R.id.id_appbarlayout)
    AppBarLayout idAppbarlayout;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.scrollview)
    CoordinatorLayout scrollview;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    private EVenuesAdapter venuesAdapter;
    @BindView(R.id.banner)
    ConvenientBanner banner;

    @Override
    protected Presenter createPresenter() {
        return newPresenter();
    }

    @Override
    public int getLayoutByXml() {
        return R.layout.main_event_fragment;
    }

    public static EventFragment newInstance() {
        return new EventFragment();
    }

    @Override
    public void initView() {
        ((VenuesHomePresenter) presenter).setupBanner(banner);
        // The adapter starts from the presenter's empty list and is filled later by showVenues.
        venuesAdapter = new EVenuesAdapter(((VenuesHomePresenter) presenter).emptyVenueList());
        venuesAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        RecyclerUtils.setHorizontalLayout(getActivity(), rv, venuesAdapter);
        srl.setOnRefreshListener((com.scwang.smartrefresh.layout.listener.OnRefreshListener) layout -> onRefresh(layout));
        // The listener is set before autoRefresh, so the refresh it starts reaches onRefresh and
        // loads the data.
        srl.autoRefresh();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Looks up the clicked row in the adapter's current data by position and opens its detail
        // page by id.
        VenuesDetailActivity.start(getActivity(), ((Venues) venuesAdapter.getItem(position)).getId());
    }

    private void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        ((VenuesHomePresenter) presenter).loadAll();
    }

    @Override
    public void initData() {

    }

    protected VenuesHomePresenter newPresenter() {
        return new VenuesHomePresenter(getActivity(), this);
    }

    @Override
    public void showVenues(List<Venues> venues) {
        venuesAdapter.setNewData(venues);
    }

    @Override
    public void showCategories(String[] titles, List<Fragment> fragments) {
        vp.setAdapter(new BaseFragmentPagerAdapter(getChildFragmentManager(), fragments, titles));
        // Keeps up to three pages on each side of the current one alive, so nearby category
        // fragments are not recreated when switching tabs.
        vp.setOffscreenPageLimit(3);
        tl.setViewPager(vp);
        // With any titles the pager moves to index 1, otherwise 0, and the tab strip is then set
        // to tab 0. For example, three titles give pager page 1 and tab 0.
        vp.setCurrentItem(titles.length > 0 ? 1 : 0);
        tl.setCurrentTab(0);
    }

    @Override
    public void hideLoading() {
        // Ends the pull-to-refresh animation once the presenter is done loading.
        srl.finishRefresh();
    }

    @OnClick({R.id.ll_search, R.id.iv_add, R.id.ctl_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ctl_title:
                VenuesListActivity.start(getActivity());
                break;
            case R.id.ll_search:
                SearchEventActivity.start(getActivity());
                break;
            case R.id.iv_add:

                // Creating an event needs a signed-in user; without one the login screen opens
                // instead.
                if (SessionManager.getInstance().getUser() != null) {
                    AddEventActivity1.start(getActivity(), null);
                } else {
                    LoginActivity.start(getActivity());
                }
                break;
        }
    }

}
