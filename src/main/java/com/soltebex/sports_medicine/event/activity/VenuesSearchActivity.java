/*
 * Sets the venue search layout and attaches an ActivityListPresenter2, but reads no intent data
 * and sets up no views of its own.
 */
package com.soltebex.sports_medicine.event.activity;

import android.content.Intent;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.base.BaseMvpActivity;

public class VenuesSearchActivity extends BaseMvpActivity<ActivityListPresenter2>
        implements ActivityListContracts.ActivityListView {

    @Override
    public int getViewByXml() {
        return R.layout.event_venues_search_activity;
    }

    @Override
    public void getIntentData(Intent intent) {
        super.getIntentData(intent);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    protected ActivityListPresenter2 createPresenter() {
        return createSearchPresenter();
    }

    /**
     * Overridable factory behind createPresenter, so a subclass can provide another presenter.
     */
    protected ActivityListPresenter2 createSearchPresenter() {
        return new ActivityListPresenter2(this, this);
    }
}
