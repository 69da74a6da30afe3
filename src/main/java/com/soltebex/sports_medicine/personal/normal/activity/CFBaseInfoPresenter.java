/*
 * Backs a form screen with three option pickers and a base info record. loadAllOptions clears the
 * three lists and requests option lists 13, 14 and 15. Once all three callbacks have run, it loads
 * the base info, which is kept in the field, written to DataCache and shown. Each pick method
 * opens a linked picker over one list and relays the first tap as a top-level choice and the
 * second as a child choice. submitBaseInfo posts the form and reloads the base info on success.
 */
package com.soltebex.sports_medicine.personal.normal.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.soltebex.sports_medicine.api.request.MainApi;
import com.soltebex.sports_medicine.common.mvp.BasePresenter;
import com.soltebex.sports_medicine.common.utils.DataCache;
import com.soltebex.sports_medicine.event.view.PickerDialogs;
import com.soltebex.sports_medicine.login.model.User;
import com.soltebex.sports_medicine.personal.normal.model.CFBaseInfoBean;
import com.soltebex.sports_medicine.personal.normal.model.CFBaseInfosEntity;
import com.soltebex.sports_medicine.personal.normal.model.MyCFHandleBean;
import com.soltebex.sports_medicine.personal.normal.model.SelectBean;
import com.soltebex.txutils.SessionManager;
import com.soltebex.txutils.db.util.Logger;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CFBaseInfoPresenter extends BasePresenter<CFBaseInfoContract2.CFBaseInfoView> implements CFBaseInfoContract2.CFBaseInfoPresenterContract {


    /**
     * Null until a load succeeds; until then getBaseInfo falls back to the cached copy.
     */
    private CFBaseInfosEntity baseInfo;

    //上一页面传送过来的内容
    private MyCFHandleBean handleBean;

    public MyCFHandleBean getHandleBean() {
        return handleBean;
    }

    /**
     * Each entry is a one-key map from an option name to its child names, or null when it has
     * none. List 13 fills firstLevelItems, list 14 fills thirdLevelItems, and list 15, the only
     * one with children, fills secondLevelItems.
     */
    private List<Map<Object, List<Object>>> firstLevelItems = new ArrayList<>();
    private List<Map<Object, List<Object>>> secondLevelItems = new ArrayList<>();
    private List<Map<Object, List<Object>>> thirdLevelItems = new ArrayList<>();

    /**
     * Returns the live list, so callers see later clears and fills.
     */
    public List<Map<Object, List<Object>>> getFirstItems() {
        return firstLevelItems;
    }

    public List<Map<Object, List<Object>>> getSecondItems() {
        return secondLevelItems;
    }

    public List<Map<Object, List<Object>>> getThirdItems() {
        return thirdLevelItems;
    }


    /**
     * Reads the DataCache entry that loadBaseInfo writes, and is used while the field is still
     * null.
     */
    public CFBaseInfosEntity getBaseInfo() {
        return baseInfo == null ? DataCache.getInstance().getBaseInfo("NormalCFBaseInfos_db") : baseInfo;
    }

    public void setBaseInfo(CFBaseInfosEntity baseInfo) {
        this.baseInfo = baseInfo;
    }

    public CFBaseInfoPresenter(Activity activity, CFBaseInfoContract2.CFBaseInfoView baseView) {
        super(activity, baseView);

    }
    /**
     * Must run before loadBaseInfo when the session role is not 100, since that path reads the
     * bean's id.
     */
    public void handleIntent(Intent intent) {
        handleBean = (MyCFHandleBean) intent.getSerializableExtra("key_1");
    }

    private void notifyFirstPick(Object option,int position1,int position2) {
        mView.showFirstSelection((String)option,position1,position2);
    }

    /**
     * First-level entries have no children, so only the first tap reaches the view.
     */
    public void pickFirst() {
        showPicker(firstLevelItems,(option,position1,position2)->notifyFirstPick(option,position1,position2));
    }

    private void notifySecondPick(Object option,int position1,int position2) {
        mView.showSecondSelection((String) option,position1,position2);
    }

    /**
     * Only this list carries child names, so here a second tap reports a child with both
     * positions.
     */
    public void pickSecond() {
        showPicker(secondLevelItems,(option,position1,position2)->notifySecondPick(option,position1,position2));
    }

    private void notifyThirdPick(Object option,int position1,int position2) {
        mView.showThirdSelection((String) option,position1,position2);
    }

    public void pickThird() {
        showPicker(thirdLevelItems,(option,position1,position2)->notifyThirdPick(option,position1,position2));
    }

    public void refresh() {
        loadAllOptions();
    }


    /**
     * Copies the bean's fields into the request under the server's keys; symptom is omitted
     * entirely when null.
     */
    public void submitBaseInfo(CFBaseInfoBean baseInfoBean) {
        Map<String, Object> map = new HashMap<>();
        map.put("nickName", baseInfoBean.getNick());
        map.put("sex", baseInfoBean.getSex());
        map.put("age", baseInfoBean.getAge());
        map.put("height", baseInfoBean.getGrow());
        map.put("weight", baseInfoBean.getTz());
        map.put("heartRate", baseInfoBean.getXl());
        map.put("bloodPressure", baseInfoBean.getXy());
        map.put("bloodSugar", baseInfoBean.getXt());
        map.put("bloodFat", baseInfoBean.getXz());
        if (baseInfoBean.getSymptom() != null) {
            map.put("symptom", baseInfoBean.getSymptom());
        }
        addTxCall(MainApi.submitFormV2(map, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                handleResult((HttpResult) o);
            }

            // Starts a base info reload and then reports the submit status; a failed submit only
            // shows a toast and never calls onSubmitted.
            public void handleResult(HttpResult result) {
                loadBaseInfo();
                mView.onSubmitted(result.getStatus());
            }

            @Override
            public void onError(TxException e) {
                ToastUtils.show("提交失败");
            }
        }));
    }

    /**
     * secondPosition is -1 for a top-level choice.
     */
    private interface PickListener {
        void onSelected(Object option, int firstPosition, int secondPosition);
    }

    /**
     * The tap counter and the saved first position are one-element arrays so the lambda can update
     * them. Each call makes fresh ones, so every picker starts again at the first tap.
     */
    private void showPicker(List<Map<Object, List<Object>>> dataList, PickListener listener) {
        final int[] counter = {0};
        final int[] firstPosition = new int[1];
        PickerDialogs.showLinkedOptionPicker(mActivity, dataList, (v, position) -> onPickerSelected(counter, firstPosition, listener, dataList, v, position));
    }

    /**
     * The first call treats position as an index into dataList and reports that entry's key. The
     * second call treats it as an index into the saved entry's child list, and later calls are
     * ignored. Example: taps 2 then 1 report entry 2's key with (2, -1), then its child 1 with (2,
     * 1).
     */
    private static void onPickerSelected(int[] counter, int[] firstPosition, PickListener listener, List dataList, View v, int position) {
        counter[0]++;
        if (counter[0] == 1) {
            firstPosition[0] = position;
            Map<Object, List<Object>> option = (Map) dataList.get(position);
            Object first = option.keySet().iterator().next();
            listener.onSelected(first, position, -1);
        } else if (counter[0] == 2) {
            Map<Object, List<Object>> option = (Map) dataList.get(firstPosition[0]);
            Object first = option.keySet().iterator().next();
            List second = option.get(first);
            // Entries without children store null, so the second tap is dropped for them.
            if (second != null) {
                Object secondSelection = second.get(position);
                listener.onSelected(secondSelection, firstPosition[0], position);
            }
        }
    }

    /**
     * Role 100 sends the signed-in user's own id; any other role sends the id of the bean from
     * handleIntent.
     */
    private void loadBaseInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid",
                SessionManager.getInstance().getUserAs(User.class).getRole() ==
                        100? String.valueOf(SessionManager.getInstance().getUserAs(User.class).getId()):String.valueOf(getHandleBean().getId()));
        addTxCall(MainApi.getCFBaseInfo(map, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                handleResult((HttpResult<CFBaseInfosEntity>) o);
            }

            // If the data is null, getBaseInfo returns the cached entity, so the cache keeps its
            // old value while the view receives null.
            public void handleResult(HttpResult<CFBaseInfosEntity> result) {
                setBaseInfo(result.getData());
                DataCache.getInstance().put("NormalCFBaseInfos_db", getBaseInfo());
                mView.showBaseInfo(result.getData());
            }

            @Override
            public void onError(TxException e) {

            }
        }));

    }



    /**
     * Clearing first makes repeat calls replace the lists rather than append to them. The requests
     * may finish in any order; whichever callback brings the shared counter to 3 starts
     * loadBaseInfo.
     */
    public void loadAllOptions() {
        firstLevelItems.clear();
        secondLevelItems.clear();
        thirdLevelItems.clear();
        final int[] counter = {0};
        fetchSelectList(13, (id, dataList) -> onFirstLoaded(counter, id, dataList));
        fetchSelectList(14, (id, dataList)  -> onSecondLoaded(counter, id, dataList));
        fetchSelectList(15, (id, dataList)  -> onThirdLoaded(counter, id, dataList));

    }

    /**
     * Adds one childless entry per option, then counts this list as arrived.
     */
    private void onFirstLoaded(int[] counter, int id, List dataList) {
        for (Iterator<SelectBean> iterator = dataList.iterator(); iterator.hasNext(); ) {
            SelectBean bean = iterator.next();
            Map<Object, List<Object>> map = new HashMap<>();
            map.put(bean.getName(), null);
            firstLevelItems.add(map);
        }

        // A list that fails or comes back empty never reaches its callback, so the counter stays
        // below 3 and this round loads no base info.
        counter[0]++;
        Logger.log("基本信息:" + (counter[0]));
        if (counter[0] == 3) {
            loadBaseInfo();
        }
    }

    private void onSecondLoaded(int[] counter, int id, List dataList) {
        for (Iterator<SelectBean> iterator = dataList.iterator(); iterator.hasNext(); ) {
            SelectBean bean = iterator.next();
            Map<Object, List<Object>> map = new HashMap<>();
            map.put(bean.getName(), null);
            thirdLevelItems.add(map);
        }

        counter[0]++;
        Logger.log("基本信息:" + (counter[0]));
        if (counter[0] == 3) {
            loadBaseInfo();
        }
    }

    private void onThirdLoaded(int[] counter, int id, List dataList) {
        for (Iterator<SelectBean> iterator = dataList.iterator(); iterator.hasNext(); ) {
            SelectBean bean = iterator.next();
            Map<Object, List<Object>> map = new HashMap<>();
            List<Object> child = null;
            // Child names are kept only for a non-empty child list; otherwise the value is null.
            if (bean.getChild() != null && bean.getChild().size() > 0) {
                child = new ArrayList<>();
                for (Iterator<SelectBean.ChildBean> iterator1 = bean.getChild().iterator(); iterator1.hasNext(); ) {
                    SelectBean.ChildBean bean1 = iterator1.next();
                    child.add(bean1.getName());
                }
            }
            map.put(bean.getName(), child);
            secondLevelItems.add(map);
        }

        counter[0]++;
        Logger.log("基本信息:" + (counter[0]));
        if (counter[0] == 3) {
            loadBaseInfo();
        }
    }

    /**
     * An id of 0 would send no id parameter. The listener runs only for a non-null, non-empty
     * list, and a failure shows the error detail as a toast.
     */
    private void fetchSelectList(int id, SelectListListener listener) {
        Map<String, Object> map = new HashMap<>();
        if (id != 0) {
            map.put("id", id);
        }
        addTxCall(MainApi.getSelectOptions(map, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                handleResult((HttpResult<List<SelectBean>>) o);
            }

            public void handleResult(HttpResult<List<SelectBean>> result) {
                if (result.getData() != null && result.getData().size() > 0) {
                    listener.onSelectList(id, result.getData());
                }
            }

            @Override
            public void onError(TxException e) {
                ToastUtils.show(e.getDetailMessage());
            }
        }));
    }

    public interface SelectListListener {
        void onSelectList(int id, List<SelectBean> dataList);
    }

}
