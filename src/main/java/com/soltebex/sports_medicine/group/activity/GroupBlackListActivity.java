/*
 * Refreshable list screen of blacklisted group members. The base class loads pages as soon as the
 * screen opens and fills the adapter that initAdapter creates; the presenter loads the data and
 * calls removeItem when one entry should leave the list. The RecyclerView bound from the shared
 * refresh-list layout is both the list and the view returned to the base class by bindView.
 */
package com.soltebex.sports_medicine.group.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.base.BaseMVPRefreshTitleActivity;
import com.soltebex.sports_medicine.group.adapter.BlackListAdapter;
import com.soltebex.sports_medicine.group.model.BlackList;
import com.soltebex.txutils_ui.recyclerview.RecyclerUtils;

import java.util.ArrayList;

/**
 * 圈子黑名单
 */
public class GroupBlackListActivity extends BaseMVPRefreshTitleActivity<BlackList, BlackListPresenterImpl> implements BlackListContract.BlackListView {

    @BindView(R.id.rv)
    RecyclerView rv;

    @Override
    public int getViewByXml() {
        return R.layout.base_refresh_list;
    }

    @Override
    protected BlackListPresenterImpl createPresenter() {
        return newPresenter();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, GroupBlackListActivity.class);
        context.startActivity(intent);
    }

    /**
     * Returning true makes the first load start without a pull gesture.
     */
    @Override
    public boolean isAutoRefresh() {
        return true;
    }

    @Override
    protected String getTitleText() {
        return "圈子黑名单";
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initAdapter() {
        // Starts with an empty list; rows come only from the presenter's loads, and the list is
        // shown with a vertical layout.
        adapter = new BlackListAdapter(new ArrayList<>());
        RecyclerUtils.setVerticalLayout(this, rv, adapter);
    }

    @Override
    public View bindView() {
        return rv;
    }

    /**
     * 实例化presenter
     */
    protected BlackListPresenterImpl newPresenter() {
        return new BlackListPresenterImpl(this, this);
    }

    @Override
    public void removeItem(int position) {
        // The position must be the item's current adapter index; remove() animates just that row.
        adapter.remove(position);
    }
}
