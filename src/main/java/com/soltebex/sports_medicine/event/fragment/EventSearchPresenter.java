/*
 * Searches events by name, page by page, within an optional group, and opens the detail screen for
 * a tapped item. initArguments must run before the first request so that groupId is set.
 * setKeyword then restarts paging at page 1 with the loading indicator on and fires requestList at
 * once.
 */
package com.soltebex.sports_medicine.event.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soltebex.sports_medicine.api.request.EventApi;
import com.soltebex.sports_medicine.common.mvp.page.PagePresenter;
import com.soltebex.sports_medicine.event.activity.EventDetailActivity;
import com.soltebex.sports_medicine.event.model.Event;

import java.util.HashMap;
import java.util.Map;

public class EventSearchPresenter extends PagePresenter<Event, EventListContract.EventListView>
        implements EventListContract.EventListPresenterContract {


    private int groupId;
    private boolean showAll;
    private String keyword="";

    public EventSearchPresenter(Activity mActivity, EventListContract.EventListView mView) {
        super(mActivity, mView);
    }

    @Override
    public void initArguments(Bundle argument) {
        groupId = argument.getInt("key_1");
        showAll = argument.getBoolean("key_2");
    }

    @java.lang.Override
    public void setOnItemChildClickListener(BaseQuickAdapter adapter, View view, int position) {
        Event event = (Event) adapter.getItem(position);
        EventDetailActivity.start(mActivity, event.getId());
    }


    @Override
    public void requestList() {
        Map<String, Object> map = new HashMap<>();
        if (groupId >= 0) {
            map.put("groupId", groupId);
        }
        // A null keyword drops the name filter, while the default empty string is still sent as an
        // empty name.
        if (keyword!=null) {
            map.put("name", keyword);
        }
        map.put("pageNum", pageNum);
        addTxCall(EventApi.loadEvents(map, getCallback()));
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        // Resetting pageNum before the request makes a new keyword ask for page 1 rather than the
        // next page of the previous search.
        this.pageNum=1;
        this.showLoading =true;
        requestList();
    }

    public boolean getShowAll() {
        return showAll;
    }
}
