/*
 * Loads three option lists from the select-options API and shows them in option pickers for a
 * prescription screen. loadOptions builds fixed week labels and fires three requests. Each reply
 * rebuilds its own list, and a counter shared by the three callbacks calls onOptionsLoaded on the
 * third reply. pickOption then opens a picker on one list and reports the chosen text and index to
 * the view, together with the two request codes passed in. The lists are shared between loading
 * and picking, so a picker opened before its reply arrives shows the list as it stands at that
 * moment.
 */
package com.soltebex.sports_medicine.personal.normal.fragment;

import android.app.Activity;
import android.view.View;

import com.soltebex.sports_medicine.api.request.MainApi;
import com.soltebex.sports_medicine.common.mvp.BasePresenter;
import com.soltebex.sports_medicine.event.view.PickerDialogs;
import com.soltebex.sports_medicine.personal.normal.model.CFSportKZBean;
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

public class PrescriptionSelectPresenter extends BasePresenter<PrescriptionContract.PrescriptionView> implements PrescriptionContract.PrescriptionPresenter {

    /**
     * Filled by loadOptions from types 3, 4 and 2; weekOptions holds labels built locally.
     */
    private List<String> groupOptions = new ArrayList<>();
    private List<String> frequencyOptions = new ArrayList<>();
    private List<String> itemOptions = new ArrayList<>();
    private List<String> weekOptions = new ArrayList<>();

    public PrescriptionSelectPresenter(Activity activity, PrescriptionContract.PrescriptionView view) {
        super(activity, view);
    }

    /**
     * The getters return the live lists rather than copies, so callers see later reloads.
     */
    public List<String> getGroupOptions() {
        return groupOptions;
    }

    public List<String> getFrequencyOptions() {
        return frequencyOptions;
    }

    public List<String> getItemOptions() {
        return itemOptions;
    }

    public void loadOptions() {
        // Each fetched list is cleared when its reply arrives, so a repeat call rebuilds it
        // instead of appending, and rows built before the reply still read the old options.
        weekOptions.clear();

        // A one-element array lets the lambdas update a shared count; each call to loadOptions
        // starts its own count.
        final int[] i = {0}; // 已返回的选项列表数
        // j runs 1, 3, 5, 7, 9, 11, giving six two-week labels, from weeks 1–2 to weeks 11–12.
        for (int j = 1; j < 12; j += 2) {
            weekOptions.add("第" + j + "~" + (j + 1) + "周");
        }

        // Type 3 returns a range: the names of the first two entries are parsed as min and max, so
        // 3 and 5 give 3组, 4组, 5组. The reply needs at least two entries, a non-numeric name throws
        // NumberFormatException, and a min above max leaves the list empty.
        fetchSelectList(3, (type, selectList) -> {
            int min = Integer.valueOf(selectList.get(0).getName());
            int max = Integer.valueOf(selectList.get(1).getName());
            groupOptions.clear();
            for (int j = min; j <= max; j++) {
                groupOptions.add(j + "组");
            }
            i[0]++;
            Logger.log("阻抗" + i[0]);
            // Only the third reply to arrive calls onOptionsLoaded; an empty, null or failed reply
            // never reaches its callback, so the view is never told in that case.
            if (i[0] == 3) {
                mView.onOptionsLoaded();
            }
        });
        // Type 4 is parsed the same way into day-per-week labels, for example 2 and 4 give 2天/周,
        // 3天/周, 4天/周.
        fetchSelectList(4, (type, selectList) -> {
            int min = Integer.valueOf(selectList.get(0).getName());
            int max = Integer.valueOf(selectList.get(1).getName());
            frequencyOptions.clear();
            for (int j = min; j <= max; j++) {
                frequencyOptions.add(j + "天/周");
            }
            i[0]++;
            Logger.log("阻抗" + i[0]);
            if (i[0] == 3) {
                mView.onOptionsLoaded();
            }
        });
        // Type 2 is a plain list; each entry's name is kept in reply order.
        fetchSelectList(2, (type, selectList) -> {
            itemOptions.clear();
            for (SelectBean b : selectList) {
                itemOptions.add(b.getName());
            }
            i[0]++;
            Logger.log("阻抗" + i[0]);
            if (i[0] == 3) {
                mView.onOptionsLoaded();
            }
        });
    }

    /**
     * type chooses the list: 1 for items, 2 for groups, 3 for frequencies; other values do
     * nothing. requestCode1 and requestCode2 are not read here and go back to the view unchanged.
     */
    public void pickOption(int type, int requestCode1, int requestCode2, List<CFSportKZBean.CFSportKZSubBean> list) {
        switch (type) {
            case 1:
                List<String> list1 = new ArrayList<>();
                List<String> list2 = new ArrayList<>();
                list2.addAll(itemOptions);
                // Items already in list are removed by title, every copy. For example, options A,
                // B, C with B taken show A and C, and the reported index is into that filtered
                // list, so index 1 means C.
                for (int j = 0; j < list.size(); j++) {
                    list1.add(list.get(j).getCfSportKZSubTitle());
                }
                list2.removeAll(list1);
                showPicker(list2, (item, index) -> notifyItemSelected(type, requestCode1, requestCode2, item, index));
                break;
            case 2:
                showPicker(groupOptions, (item, index) -> notifyGroupSelected(type, requestCode1, requestCode2, item, index));
                break;
            case 3:
                showPicker(frequencyOptions, (item, index) -> notifyFrequencySelected(type, requestCode1, requestCode2, item, index));

                break;
            default:
                break;
        }
    }

    private void notifyItemSelected(int type, int requestCode1, int requestCode2, Object item, int index) {
        mView.showSelection(type, (String) item, index, requestCode1, requestCode2);
    }

    private void notifyGroupSelected(int type, int requestCode1, int requestCode2, Object item, int index) {
        mView.showSelection(type, (String) item, index, requestCode1, requestCode2);
    }

    private void notifyFrequencySelected(int type, int requestCode1, int requestCode2, Object item, int index) {
        // 输出到控件上
        mView.showSelection(type, (String) item, index, requestCode1, requestCode2);
    }

    /**
     * The cast needs an ArrayList; each list passed in is one, either a field or the list built in
     * pickOption.
     */
    private void showPicker(List<String> options, ItemPickCallback callback) {
        int[] index = {0};
        PickerDialogs.showOptionPicker(mActivity, (ArrayList<String>) options, (dialog, item) -> onItemPicked(callback, options, dialog, item));
    }

    /**
     * Turns the picker's index into the option text from the same list that was shown, and passes
     * both on.
     */
    private static void onItemPicked(ItemPickCallback callback, List<String> options, View d, int index) {
        callback.onSelected(options.get(index), index);
    }

    private void fetchSelectList(int type, SelectListCallback callback) {
        Map<String, Object> params = new HashMap<>();
        // Type 0 would send no id parameter; every call in this class uses a non-zero type.
        if (type != 0) {
            params.put("id", type);
        }

        addTxCall(MainApi.getSelectOptions(params, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                handleSelectList((HttpResult<List<SelectBean>>) o);
            }

            public void handleSelectList(HttpResult<List<SelectBean>> result) {
                // Only a non-empty list reaches the callback; a null or empty data list is dropped
                // without notice.
                if (result.getData() != null && result.getData().size() > 0) {
                    callback.onSelectList(type, result.getData());
                }
            }

            @Override
            public void onError(TxException e) {
                // A failure shows the error text as a toast and leaves that option list as it was.
                ToastUtils.show(e.getDetailMessage());
            }
        }));
    }

    /**
     * Receives the requested type together with its non-empty list.
     */
    public interface SelectListCallback {
        void onSelectList(int type, List<SelectBean> list);
    }

    /**
     * Carries the picked text and its position in the list that was shown.
     */
    private interface ItemPickCallback {
        void onSelected(Object item, int index);
    }
}
