/*
 * Feeds the system message list to its view through PagePresenter's shared callback. Rows take no
 * child clicks, and the presenter reads no arguments.
 */
package com.soltebex.sports_medicine.message.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soltebex.sports_medicine.api.request.MainApi;
import com.soltebex.sports_medicine.common.mvp.page.PagePresenter;
import com.soltebex.sports_medicine.message.model.SystemMessage;

/**
 * 消息中心
 */
public class SystemListPresenter extends
        PagePresenter<SystemMessage, SystemContract.SystemView>
        implements SystemContract.SystemPresenter {

    public SystemListPresenter(Activity mActivity, SystemContract.SystemView mView) {
        super(mActivity, mView);
    }

    @Override
    public void requestList() {
        // No page number is sent, so every refresh or load-more makes the same request.
        addTxCall(MainApi.getSystemMessages(getCallback()));
    }

    @Override
    public void initArguments(Bundle bundle) {
    }

    @Override
    public void setOnItemChildClickListener(BaseQuickAdapter adapter, View view, int position) {

    }
}
