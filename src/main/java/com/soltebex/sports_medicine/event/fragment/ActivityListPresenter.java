/*
 * Loads paged activity lists and opens an activity's detail screen when its row is tapped. The
 * filter values are read from the fragment arguments once, then used by every page request.
 */
package com.soltebex.sports_medicine.event.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.api.request.EventApi;
import com.soltebex.sports_medicine.common.mvp.page.PagePresenter;
import com.soltebex.sports_medicine.event.activity.EventDetailActivity;
import com.soltebex.sports_medicine.event.model.CurrentCircleActivityBean;

import java.util.HashMap;
import java.util.Map;

public class ActivityListPresenter extends PagePresenter<CurrentCircleActivityBean,CurrentCircleActivityContract.CurrentCircleActivityView>
        implements CurrentCircleActivityContract.CurrentCircleActivityPresenterContract {


    private int mark;
    private String coterieId;

    public ActivityListPresenter(Activity activity, CurrentCircleActivityContract.CurrentCircleActivityView view) {
        super(activity, view);
    }


    @Override
    public void initArguments(Bundle args) {
        // Bundle.getInt returns 0 and getString returns null when a key is absent. These are the
        // values requestList treats as "no filter", so initArguments must run before requestList.
        mark = args.getInt("key_1");
        coterieId = args.getString("key_2");
    }

    @Override
    public void setOnItemChildClickListener(BaseQuickAdapter adapter, View view, int position) {
        // Only taps on the ctl_parent view open the detail screen, using the tapped row's id.
        CurrentCircleActivityBean item = (CurrentCircleActivityBean) adapter.getItem(position);
        if (view.getId() == R.id.ctl_parent) {
            EventDetailActivity.start(mActivity, item.getId());
        }
    }

    @Override
    public void requestList() {
        Map<String, Object> paramMap = new HashMap<>();
        // Each filter is added only when set. For example, mark 0 with coterieId "a1" sends just
        // coterieId and pageNum.
        if (mark != 0) {
            paramMap.put("mark", mark);
        }
        if (coterieId != null) {
            paramMap.put("coterieId", coterieId);
        }
        // pageNum is inherited from PagePresenter, so the same map shape serves the first page and
        // later pages.
        paramMap.put("pageNum", pageNum);
        addTxCall(EventApi.loadCircleActivities(paramMap,getCallback()));
    }
}
