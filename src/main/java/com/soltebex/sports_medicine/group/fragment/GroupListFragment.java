/*
 * A two-column grid of groups built on BaseMvpRefreshFragment, with three filter tabs above it and
 * a search entry point. newInstance stores an isMyGroup flag under "key_1", and the bundle is
 * passed to GroupListPresenterImpl.initArguments. When the presenter's isMyGroup() is true,
 * pull-to-refresh is disabled and no automatic refresh happens. Tab clicks and searches are handed
 * to the presenter. The filter tabs are shown when a list refresh arrives and hidden during a
 * search.
 */
package com.soltebex.sports_medicine.group.fragment;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.base.BaseMvpRefreshFragment;
import com.soltebex.sports_medicine.common.mvp.Presenter;
import com.soltebex.sports_medicine.group.adapter.GroupAdapter;
import com.soltebex.sports_medicine.group.model.Group;
import com.soltebex.sports_medicine.group.view.FiltrateTab;
import com.soltebex.txutils_ui.recyclerview.RecyclerUtils;

import java.util.ArrayList;
import java.util.List;

public class GroupListFragment extends BaseMvpRefreshFragment<Group, GroupListPresenterImpl> implements GroupListContract.GroupListView {

    @BindView(R.id.parent)
    ConstraintLayout parent;
    @BindView(R.id.tab1)
    FiltrateTab tab1;
    @BindView(R.id.tab2)
    FiltrateTab tab2;
    @BindView(R.id.tab3)
    FiltrateTab tab3;
    @BindView(R.id.rv)
    RecyclerView rv;

    @Override
    public int getLayoutByXml() {
        return R.layout.group_list_fragment;
    }

    @Override
    public GroupListPresenterImpl createPresenter() {
        // doLoadMore builds a new GroupListPresenterImpl bound to this fragment, and the casts in
        // initArguments, initView and the click handlers rely on that type.
        return doLoadMore();
    }

    public static GroupListFragment newInstance(boolean isMyGroup) {
        GroupListFragment fragment = new GroupListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("key_1", isMyGroup);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        ((GroupListPresenterImpl) presenter).initArguments(bundle);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Pull-to-refresh is allowed only when isMyGroup() is false; isAutoRefresh applies the
        // same test.
        refreshLayout.setEnableRefresh(!((GroupListPresenterImpl) presenter).isMyGroup());
        ((GroupListPresenterImpl) presenter).initFilters();
    }

    public GroupListPresenterImpl doLoadMore() {
        return new GroupListPresenterImpl(getActivity(), this);
    }

    @Override
    public void initAdapter() {
        // The adapter starts with an empty list. GroupFragment's horizontal list passes false as
        // the first argument where this passes true.
        adapter = new GroupAdapter(true, new ArrayList());
        RecyclerUtils.setGrildLayout(getActivity(), 2, rv, adapter);
    }

    @Override
    public View bindView() {
        return rv;
    }

    @Override
    public boolean isAutoRefresh() {
        return !((GroupListPresenterImpl) presenter).isMyGroup();
    }

    @Override
    public void refreshList(List refresh) {
        // Shows the filter tabs again before handing the data to the base class, undoing the
        // hiding done by search.
        showEmptyView(true);
        super.refreshList(refresh);
    }

    @OnClick({R.id.tab1, R.id.tab2, R.id.tab3})
    public void onViewClicked(View view) {
        // Each tab is passed together with its index 1, 2 or 3; any other id does nothing.
        switch (view.getId()) {
            case R.id.tab1:
                ((GroupListPresenterImpl) presenter).onFiltrateTabSelected(tab1, 1);
                break;
            case R.id.tab2:
                ((GroupListPresenterImpl) presenter).onFiltrateTabSelected(tab2, 2);
                break;
            case R.id.tab3:
                ((GroupListPresenterImpl) presenter).onFiltrateTabSelected(tab3, 3);
                break;
        }
    }

    public void search(String keyword) {
        showEmptyView(false);// 搜索的时候这个不要出现
        ((GroupListPresenterImpl) presenter).search(keyword);
    }

    @Override
    public void showEmptyView(boolean show) {
        // true makes the three filter tabs VISIBLE; false makes them GONE, so hidden tabs take no
        // layout space.
        tab1.setVisibility(show ? View.VISIBLE : View.GONE);
        tab2.setVisibility(show ? View.VISIBLE : View.GONE);
        tab3.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onJoined(int pos) {
        // Same mark value as GroupFragment.onJoined. Only the joined row is redrawn.
        adapter.getItem(pos).setMark(2);
        adapter.notifyItemChanged(pos);
    }
}
