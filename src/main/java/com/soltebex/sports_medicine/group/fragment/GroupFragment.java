/*
 * Main group screen with a horizontal list of groups above a pager of category pages, refreshed
 * through a SmartRefreshLayout. User actions go to a GroupListPresenter: a refresh calls loadData
 * and list child clicks go to onItemChildClick. The GroupView methods update the list, the pager,
 * a single joined row and the refresh state. The title bar's actions open the add-group or
 * add-topic screen only when LoginPresenter.checkLogin() returns true. Tapping the title block
 * opens the full group list, and a LoginEvent triggers a delayed refresh.
 */
package com.soltebex.sports_medicine.group.fragment;

import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.adapter.BaseFragmentPagerAdapter;
import com.soltebex.sports_medicine.common.base.BaseMvpLazyFragment;
import com.soltebex.sports_medicine.common.mvp.Presenter;
import com.soltebex.sports_medicine.group.activity.AddGroupActivity;
import com.soltebex.sports_medicine.group.activity.AddTopicActivity;
import com.soltebex.sports_medicine.group.activity.GroupListActivity;
import com.soltebex.sports_medicine.group.adapter.GroupAdapter;
import com.soltebex.sports_medicine.group.model.Group;
import com.soltebex.sports_medicine.login.activity.LoginPresenter;
import com.soltebex.sports_medicine.login.event.LoginEvent;
import com.soltebex.txutils_ui.recyclerview.RecyclerUtils;
import com.soltebex.txutils_ui.titlebar.TitleBar;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupFragment extends BaseMvpLazyFragment implements GroupContract.GroupView {

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tl)
    SlidingTabLayout tl;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.sv)
    NestedScrollView sv;
    @BindView(R.id.ctl_title)
    ConstraintLayout ctlTitle;
    private GroupAdapter adapter;

    @Override
    public int getLayoutByXml() {
        return R.layout.main_group_fragment;
    }

    @Override
    protected Presenter createPresenter() {
        return buildPresenter();
    }

    public static GroupFragment newInstance() {
        return new GroupFragment();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Registers this fragment with the event bus so loginEvent can receive LoginEvent.
        enableEventBus();
        title.setLeftIconClick(v -> {
            if (LoginPresenter.checkLogin()) {
                AddGroupActivity.start(getActivity());
            }
        });
        title.setRightTextClick(v -> {
            if (LoginPresenter.checkLogin()) {
                AddTopicActivity.start(getActivity());
            }
        });
        // The list starts from the presenter's cached groups, so earlier data can appear before
        // the first load finishes. GroupListFragment passes true as the first argument where this
        // passes false.
        adapter = new GroupAdapter(false, ((GroupListPresenter) presenter).getCachedGroups());
        adapter.setOnItemChildClickListener((baseAdapter, v, i) -> onItemChildClick(baseAdapter, v, i));
        RecyclerUtils.setHorizontalLayout(getActivity(), rv, adapter);
        // With a drag rate of 0, pulling does not move the header, and load-more is off too, so
        // refreshes here come from the autoRefresh calls.
        srl.setDragRate(0f);
        srl.setEnableLoadmore(false);
        // The cast gives the lambda the library's OnRefreshListener type.
        srl.setOnRefreshListener((com.scwang.smartrefresh.layout.listener.OnRefreshListener) refreshLayout -> onRefresh(refreshLayout));
        // Fires the refresh listener once when the view is set up, which calls loadData.
        srl.autoRefresh();
    }

    private void onItemChildClick(BaseQuickAdapter baseAdapter, View v, int i) {
        ((GroupListPresenter) presenter).onItemChildClick(baseAdapter, v, i);
    }

    private void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        ((GroupListPresenter) presenter).loadData();
    }

    protected GroupListPresenter buildPresenter() {
        return new GroupListPresenter(getActivity(), this);
    }

    @OnClick(R.id.ctl_title)
    public void onViewClicked() {
        GroupListActivity.start(getActivity());
    }

    @Override
    public void onJoined(int pos) {
        // pos must be a valid adapter position. The item's mark becomes 2 and only that row is
        // redrawn.
        adapter.getItem(pos).setMark(2);
        adapter.notifyItemChanged(pos);
    }

    @Override
    public void showGroups(List<Group> groups) {
        adapter.setNewData(groups);
    }

    @Override
    public void showCategories(String[] titles, List<Fragment> fragments) {
        vp.setAdapter(new BaseFragmentPagerAdapter(getChildFragmentManager(), fragments, titles));
        // Keeps up to three pages on each side of the current page alive instead of recreating
        // them on each swipe.
        vp.setOffscreenPageLimit(3);
        tl.setViewPager(vp);
        // With any titles the pager opens on index 1 (for example, 3 titles gives page 1); with no
        // titles it uses 0.
        vp.setCurrentItem(titles.length > 0 ? 1 : 0);
        tl.setCurrentTab(0);
    }

    @Override
    public void onLoadFinished() {
        // Ends the refresh animation started by autoRefresh.
        srl.finishRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(LoginEvent event) {
        // srl is null after the bindings are cleared, so a LoginEvent arriving then skips the
        // refresh instead of dereferencing null.
        if (srl != null) {
            // Refreshes after a 500 ms delay.
            srl.autoRefresh(500);
        }
    }
}
