/*
 * Fetches the activity categories from the server, offers them in an option picker, and remembers
 * the chosen category's id for the add-event screen. loadCategories stores the returned list in a
 * field, and the picker's selection callback later reads from that field by position. openAddEvent
 * copies the stored groupId into the caller's parameter map before starting AddEventActivity2, so
 * a selection should be made before it is called.
 */
package com.soltebex.sports_medicine.event.activity;

import android.app.Activity;
import android.view.View;

import com.soltebex.sports_medicine.api.request.EventApi;
import com.soltebex.sports_medicine.common.mvp.BasePresenter;
import com.soltebex.sports_medicine.event.model.Category;
import com.soltebex.sports_medicine.event.model.TypeBean;
import com.soltebex.sports_medicine.event.view.PickerDialogs;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EventCategoryPresenter extends BasePresenter<EventContracts.ErrorView>
    implements EventContracts.EventPresenter {

  /**
   * Replaced by each successful load; the selection callback indexes into it, so picker positions
   * must match its indices.
   */
  private List<Category> categories;
  /**
   * Stays -1 until a category is picked, so openAddEvent sends "-1" when nothing was chosen.
   */
  private int groupId = -1;

  public EventCategoryPresenter(Activity activity, EventContracts.ErrorView mView) {
    super(activity, mView);
  }

  public void loadCategories() {
    addTxCall(EventApi.loadActivityCategories(new HttpCallback<HttpResult<List<Category>>>() {
      @Override
      public void onSuccess(HttpResult<List<Category>> result) {
        // Any status other than 0 leaves the fields unchanged and shows no picker.
        if (result.getStatus() == 0) {
          categories = result.getData();
          // A null or empty list shows no picker, and groupId keeps its previous value.
          if (categories != null && categories.size() > 0) {
            List<TypeBean> list = new ArrayList<>();
            for (int i = 0; i < categories.size(); i++) {
              // The list index serves as the option id, so picker position 2 maps back to
              // categories.get(2).
              list.add(new TypeBean(i, categories.get(i).getName()));
            }
            PickerDialogs.showOptionPicker(mActivity, (ArrayList<TypeBean>) list,
                (view, position) -> onCategorySelected(view, position));
          }
        }
      }

      @Override
      public void onError(TxException e) {

      }

      private void onCategorySelected(View view, int position) {
        mView.showError(categories.get(position).getName());
        // Picking position 1 of a list whose second entry has id 7 sets groupId to 7.
        groupId = categories.get(position).getId();
      }
    }));
  }

  public void refreshCategories() {
    loadCategories();
  }

  public void openAddEvent(Map<String, String> map) {
    // Overwrites any "groupId" entry already in the caller's map.
    map.put("groupId", String.valueOf(groupId));
    AddEventActivity2.start(mActivity, map);
  }
}
