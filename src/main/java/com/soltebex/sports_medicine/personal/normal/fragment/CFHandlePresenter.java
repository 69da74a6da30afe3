/*
 * Feeds a paged list of MyCFHandleBean items filtered by one sport type, taken from the screen's
 * extras. initArguments must run before the first requestList, which sends the sport type with the
 * current page number and leaves the reply to the base class's callback. A click on an item's
 * ctl_parent view opens NormalCFActivity for that item.
 */
package com.soltebex.sports_medicine.personal.normal.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.api.request.MainApi;
import com.soltebex.sports_medicine.common.mvp.page.PagePresenter;
import com.soltebex.sports_medicine.personal.normal.activity.NormalCFActivity;
import com.soltebex.sports_medicine.personal.normal.model.MyCFHandleBean;

import java.util.HashMap;
import java.util.Map;

public class CFHandlePresenter extends PagePresenter<MyCFHandleBean, CFHandleContract.View2> implements
    CFHandleContract.Presenter {

  /**
   * Stays 0 until initArguments reads it, and is sent with every page request.
   */
  private int sportType;

  public CFHandlePresenter(Activity activity, CFHandleContract.View2 view) {
    super(activity, view);
  }

  @Override
  public void initArguments(Bundle extras) {
    sportType = extras.getInt("key_1");
  }

  @Override
  public void setOnItemChildClickListener(BaseQuickAdapter adapter, View view, int position) {
    // The item is looked up by position before the view id is checked, so clicks on other child
    // views fetch it but do nothing.
    MyCFHandleBean bean = (MyCFHandleBean) adapter.getItem(position);
    if (view.getId() == R.id.ctl_parent) {
      NormalCFActivity.startWithBean(mActivity, bean);
    }
  }

  @Override
  public void requestList() {
    Map<String, Object> map = new HashMap<>();
    map.put("sportType", sportType);
    // pageNum is kept by PagePresenter, so this method only sends whichever page the base class
    // has reached.
    map.put("page", pageNum);
    addTxCall(MainApi.getMyCFHandles(map, getCallback()));
  }
}
