/*
 * Offers six two-week ranges in a multi-select picker and passes the chosen labels to the view.
 * initWeeks builds the labels and must run before showWeekPicker, or the picker list is empty;
 * each call appends another six. Before the picker opens, the week numbers from setSelectedWeeks
 * are matched to labels to preselect them. The picker's result list goes to the view's showItems.
 */
package com.soltebex.sports_medicine.personal.normal.activity;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.soltebex.sports_medicine.common.mvp.BasePresenter;
import com.soltebex.sports_medicine.event.view.PickerDialogs;
import com.soltebex.txutils.db.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class WeekSelectPresenter extends BasePresenter<CFSelectContract.View2> implements CFSelectContract.Presenter {


    private List<String> weekLabels = new ArrayList<>();

    private List<Integer> selectedWeeks = new ArrayList<>();
    private List<Integer> selectedIndexes = new ArrayList<>();

    public List<Integer> getSelectedWeeks() {
        return selectedWeeks;
    }

    public void setSelectedWeeks(List<Integer> selectedWeeks) {
        this.selectedWeeks = selectedWeeks;
    }

    public WeekSelectPresenter(Activity activity, CFSelectContract.View2 mView) {
        super(activity, mView);
    }
    public void handleIntent(Intent intent) {

    }

    public void initWeeks() {
        // i takes 1, 3, 5, 7, 9 and 11, giving labels for weeks 1 and 2 up to weeks 11 and 12.
        for (int i = 1; i <12; i+=2) {
            weekLabels.add("第"+i+"~"+(i+1)+"周");
        }
    }

    @Override
    public void showWeekPicker() {
        pickWeeks(weekLabels, this::showWeeks);
    }

    private void showWeeks(List list) {
        mView.showItems(list);
    }

    private void pickWeeks(List<String> stringList, OptionsCallback optionsCallback) {
        // Cleared each time, so preselection reflects only the current selected weeks.
        selectedIndexes.clear();
        Logger.log("多选数据传递内容:"+new Gson().toJson(getSelectedWeeks()));
        for (int i = 0; i < weekLabels.size(); i++) {
            for (int j = 0; j < getSelectedWeeks().size(); j++) {
                // A selected week matches when a label contains that week and the next one. So 3
                // preselects the 3~4 label, while an even week such as 4 matches no label.
                if (weekLabels.get(i).contains("第"+String.valueOf(getSelectedWeeks().get(j))+"~"+(getSelectedWeeks().get(j)+1)+"周")) {
                    selectedIndexes.add(i);
                }
            }
        }
        Logger.log("多选数据:"+new Gson().toJson(selectedIndexes));
        PickerDialogs.showMultiSelectPicker(mActivity, (ArrayList<String>) stringList, (ArrayList<Integer>) selectedIndexes,
                strings -> WeekSelectPresenter.notifyOptions(optionsCallback, strings));
    }

    private static void notifyOptions(OptionsCallback optionsCallback, List strings) {
        optionsCallback.onMulitOption(strings);
    }


    private interface OptionsCallback {
        /**
         * @param options 对应的item文字
         */
        void onMulitOption(List<String>   options);
    }
}
