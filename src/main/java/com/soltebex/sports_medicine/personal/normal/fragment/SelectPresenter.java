/*
 * Fetches five option lists from the server under ids 6 to 10, turns them into picker labels, then
 * opens single- or multi-choice pickers and reports the choice back to the view with its type and
 * row position. loadOptions starts all five requests at once; each reply clears and refills its
 * own list and bumps a shared counter, and the reply that brings the counter to five calls
 * onOptionsLoaded. pickOption picks the list by type, and the picker's result goes through one of
 * the notify helpers to showSelection or showItemList. The getters hand out the same list
 * instances that later replies refill.
 */
package com.soltebex.sports_medicine.personal.normal.fragment;

import android.app.Activity;

import com.soltebex.sports_medicine.api.request.MainApi;
import com.soltebex.sports_medicine.common.mvp.BasePresenter;
import com.soltebex.sports_medicine.event.view.PickerDialogs;
import com.soltebex.sports_medicine.personal.normal.model.SelectBean;
import com.soltebex.txutils.db.log.Logger;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.util.ToastUtils;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectPresenter extends BasePresenter<CFSportContract.CFSportView> implements
    CFSportContract.CFSportPresenter {

  /**
   * Names from id 6, shown in the multi-select picker for type 1.
   */
  private List<String> options = new ArrayList<>();
  /**
   * Labels such as "15min" built from the numeric range that id 7 returns; offered for type 2.
   */
  private List<String> minutes = new ArrayList<>();
  /**
   * Per-week day labels from the range of id 8; offered for type 3.
   */
  private List<String> days = new ArrayList<>();
  /**
   * Percentage labels from the range of id 9; shared by types 4 and 6.
   */
  private List<String> percents = new ArrayList<>();
  /**
   * Plain names from id 10.
   */
  private List<String> extraOptions = new ArrayList<>();
  /**
   * Built locally in loadOptions and not fetched from the server.
   */
  private List<String> weeks = new ArrayList<>();

  public SelectPresenter(Activity mActivity, CFSportContract.CFSportView mView) {
    super(mActivity, mView);
  }

  /**
   * Returns the live list, so a holder sees it emptied and refilled when a later reply arrives.
   */
  @Override
  public List<String> getOptions() {
    return options;
  }

  @Override
  public List<String> getMinutes() {
    return minutes;
  }

  @Override
  public List<String> getDays() {
    return days;
  }

  @Override
  public void loadOptions() {

    // Every list is cleared before it is filled (a fetched one when its reply arrives), so calling
    // this again rebuilds the lists rather than appending a second copy, and rows built before the
    // replies still read the old options.
    weeks.clear();

    // counts finished requests; the view is notified once all five have answered
    final int[] flag = {0};

    // i takes 1, 3, 5, 7, 9 and 11, so six labels are built covering the pairs 1~2 through 11~12.
    for (int i = 1; i < 12; i+=2) {
      weeks.add("第" + i + "~" + (i + 1) + "周");
    }

    requestSelectList(6, (id, data) -> {
      options.clear();
      for (SelectBean bean : data) {
        options.add(bean.getName());
      }
      flag[0] += 1;
      Logger.log("有氧" + flag[0]);
      // Only the reply that raises the count to exactly five notifies the view, whichever request
      // answers last.
      if (flag[0] == 5) {
        mView.onOptionsLoaded();
      }
    });

    requestSelectList(7, (id, data) -> {
      minutes.clear();
      // The first two entries are read as inclusive integer bounds: names "10" and "30" give 21
      // labels, "10min" to "30min". A non-numeric name throws NumberFormatException.
      for(int i = Integer.valueOf(data.get(0).getName());i <= Integer.valueOf(data.get(1).getName()); i++) {
        minutes.add(i + "min");
      }
      flag[0] += 1;
      Logger.log("有氧" + flag[0]);
      if (flag[0] == 5) {
        mView.onOptionsLoaded();
      }
    });

    requestSelectList(8, (id, data) -> {
      days.clear();
      for(int i = Integer.valueOf(data.get(0).getName());i <= Integer.valueOf(data.get(1).getName()); i++) {
        days.add(i + "天/周");
      }
      flag[0] += 1;
      Logger.log("有氧" + flag[0]);
      if (flag[0] == 5) {
        mView.onOptionsLoaded();
      }
    });

    requestSelectList(9, (id, data) -> {
      percents.clear();
      for(int i = Integer.valueOf(data.get(0).getName());i <= Integer.valueOf(data.get(1).getName()); i++) {
        percents.add(i + "%");
      }
      flag[0] += 1;
      Logger.log("有氧" + flag[0]);
      if (flag[0] == 5) {
        mView.onOptionsLoaded();
      }
    });

    requestSelectList(10, (id, data) -> {
      // These names fill the pickers of types 5 and 7.
      extraOptions.clear();
      for (SelectBean bean : data) {
        extraOptions.add(bean.getName());
      }
      flag[0] += 1;
      Logger.log("有氧" + flag[0]);
      if (flag[0] == 5) {
        mView.onOptionsLoaded();
      }
    });
  }

  @Override
  public void pickOption(int type, int pos) {

    // Types outside 1 to 7 open no picker.
    switch (type) {
        case 1:
            pickMulti(options, (selected) -> notifyMultiSelection(type, pos, selected));
            break;
        case 2:
            pickSingle(minutes, (selected, index) -> notifyWeek(type, pos, selected, index));
            break;
        case 3:
            pickSingle(days, (selected, index) -> notifyDay(type, pos, selected, index));
            break;
        case 4:
            pickSingle(percents, (selected, index) -> notifyMinute(type, pos, selected, index));
            break;
        case 5:
            pickSingle(extraOptions, (selected, index) -> notifyPercent(type, pos, selected, index));
            break;
        case 6:
            pickSingle(percents, (selected, index) -> notifyExtra(type, pos, selected, index));
            break;
        case 7:
            pickSingle(extraOptions, (selected, index) -> notifyOption(type, pos, selected, index));
            break;
    }
  }

  private void notifyMultiSelection(int type, int pos, List<String> selected) {
    // A multi-selection has no single index, so -1 is passed in its place.
    mView.showItemList(type, selected, -1, pos);
  }

  private void notifyWeek(int type, int pos, Object selected, int index) {
    mView.showSelection(type, (String)selected, index, pos);
  }

  private void notifyDay(int type, int pos, Object selected, int index) {
    mView.showSelection(type, (String)selected, index, pos);
  }

  private void notifyMinute(int type, int pos, Object selected, int index) {
    mView.showSelection(type, (String)selected, index, pos);
  }

  private void notifyPercent(int type, int pos, Object selected, int index) {
    mView.showSelection(type, (String)selected, index, pos);
  }

  private void notifyExtra(int type, int pos, Object selected, int index) {
    mView.showSelection(type, (String)selected, index, pos);
  }

  private void notifyOption(int type, int pos, Object selected, int index) {
    mView.showSelection(type, (String)selected, index, pos);
  }

  /**
   * The cast to ArrayList holds because every field list is created as an ArrayList. The option is
   * looked up by index when the user confirms, so it comes from the list as it stands at that
   * moment.
   */
  private void pickSingle(List<String> options, SingleSelectCallback callback) {
    final int[] ans = {0};
    PickerDialogs.showOptionPicker(mActivity, (ArrayList<String>) options,(v, i) -> {
      callback.onSelected(options.get(i), i);
    });
  }

  private void pickMulti(List<String> options, MultiSelectCallback callback) {
    // The picker opens with nothing preselected, because it gets a fresh empty list.
    PickerDialogs.showMultiSelectPicker(mActivity, (ArrayList<String>) options, new ArrayList<>(), (list) -> {
      callback.onMulitOption(list);
    });
  }

  private void requestSelectList(int paramId, SelectListCallback callback) {
    Map<String, Object> map = new HashMap<>();
    // The id parameter is left out when paramId is 0; loadOptions always passes 6 to 10.
    if (paramId != 0) {
      map.put("id", paramId);
    }
    addTxCall(MainApi.getSelectOptions(map, new HttpCallback() {
      @Override
      public void onSuccess(Object o) {
        HttpResult<List<SelectBean>> bean = (HttpResult<List<SelectBean>>)o;
        // Null or empty data skips the callback, and an error only shows its message. Either way
        // that request never counts toward the five that loadOptions waits for.
        if (bean.getData() != null && bean.getData().size() > 0) {
          callback.onSelectList(paramId, bean.getData());
        }
      }

      @Override
      public void onError(TxException e) {
        // A failed request shows its detail message in a toast and never reaches the callback.
        ToastUtils.show(e.getDetailMessage());
      }
    }));
  }

  /**
   * Gets the id that was requested together with the non-empty data list of the reply.
   */
  public interface SelectListCallback {
    void onSelectList(int id, List<SelectBean> options);
  }

  private static interface SingleSelectCallback {

    /**
     * The option arrives as Object and is cast back to String by each notify helper.
     */
    void onSelected(Object option, int index);
  }

  private static interface MultiSelectCallback {

    void onMulitOption(List<String> optionList);
  }
}
