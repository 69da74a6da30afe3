/*
 * Loads pages of events, optionally filtered by group, and opens an event's detail screen when a
 * child view in a row is tapped. initArguments must run first to fill groupId and showAll.
 * requestList then builds the query from groupId and the inherited pageNum, and hands the call to
 * addTxCall with the base class's callback.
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

public class EventListPresenter extends PagePresenter<Event, EventContract.EventView>
        implements EventContract.EventPresenterContract {
    private int groupId;
    private boolean showAll;
    private String keyword = "";

    public EventListPresenter(Activity mActivity, EventContract.EventView mView) {
        super(mActivity, mView);
    }

    @Override
    public void initArguments(Bundle argument) {
        // Bundle.getInt returns 0 when key_1 is absent, so a missing argument still sends groupId
        // 0 as a filter.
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
        // A negative groupId such as -1 leaves the filter out, so only pageNum is sent; zero and
        // above are sent as the group.
        if (groupId >= 0) {
            map.put("groupId", groupId);
        }
        map.put("pageNum", pageNum);
        addTxCall(EventApi.loadEvents(map, getCallback()));
    }

    public boolean getShowAll() {
        return showAll;
    }
}
