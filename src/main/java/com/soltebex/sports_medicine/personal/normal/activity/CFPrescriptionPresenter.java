/*
 * Drives the prescription screen. loadAll fetches the user's base info, caches and shows it, and
 * then, whether that call succeeded or failed, requests eleven option lists. A counter shared by
 * the eleven callbacks shows the cached base info again once all of them have answered, so the
 * pickers built from the lists exist before the view fills them. Picker labels come either from
 * raw option names or from an inclusive numeric range that the server sends as two entries.
 * readIntent must run first, since saving and most uid choices use the handle bean's id.
 */
package com.soltebex.sports_medicine.personal.normal.activity;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.soltebex.sports_medicine.common.mvp.BasePresenter;
import com.soltebex.sports_medicine.common.utils.DataCache;
import com.soltebex.sports_medicine.api.request.MainApi;
import com.soltebex.sports_medicine.login.model.User;
import com.soltebex.sports_medicine.personal.normal.model.CFBaseInfosEntity;
import com.soltebex.sports_medicine.personal.normal.model.CFSportWayBean;
import com.soltebex.sports_medicine.personal.normal.model.MyCFHandleBean;
import com.soltebex.sports_medicine.personal.normal.model.SelectBean;
import com.soltebex.txutils.SessionManager;
import com.soltebex.txutils.db.log.Logger;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.util.ToastUtils;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CFPrescriptionPresenter extends BasePresenter<CFPrescriptionContract.View2> implements CFPrescriptionContract.Presenter {

    private List<String> symptoms = new ArrayList<>();//症状
    /**
     * Options from list 13, each a one-key map of name to null.
     */
    private List<Map<Object, List<Object>>> typeOptions = new ArrayList<>();
    /**
     * Options from list 15, each name mapped to its child names, or to null when there are none.
     */
    private List<Map<Object, List<Object>>> childOptions = new ArrayList<>();
    /**
     * Options from list 14, each name mapped to null.
     */
    private List<Map<Object, List<Object>>> optionGroups = new ArrayList<>();
    /**
     * Refilled with "1" through "20" on each loadOptions.
     */
    private List<String> numbers = new ArrayList<>();
    /**
     * Labels built from the range in list 3. dayWeekNames, minuteNames, weekNames and percentNames
     * are built the same way from lists 4, 7, 8 and 9, while resistanceNames and levelNames copy
     * the names of lists 2 and 6.
     */
    private List<String> groupNames = new ArrayList<>();
    private List<String> dayWeekNames = new ArrayList<>();
    private List<String> resistanceNames = new ArrayList<>();
    private List<String> levelNames = new ArrayList<>();
    private List<String> minuteNames = new ArrayList<>();
    private List<String> weekNames = new ArrayList<>();
    private List<String> percentNames = new ArrayList<>();
    private List<String> extraNames = new ArrayList<>();

    public MyCFHandleBean getHandleBean() {
        return handleBean;
    }

    public List<Map<Object, List<Object>>> getTypeOptions() {
        return typeOptions;
    }

    public List<Map<Object, List<Object>>> getChildOptions() {
        return childOptions;
    }

    public List<Map<Object, List<Object>>> getOptionGroups() {
        return optionGroups;
    }

    public List<String> getSymptoms() {
        return symptoms;
    }

    public List<String> getGroupNames() {
        return groupNames;
    }

    public List<String> getDayWeekNames() {
        return dayWeekNames;
    }

    public List<String> getResistanceNames() {
        return resistanceNames;
    }

    public List<String> getLevelNames() {
        return levelNames;
    }

    public List<String> getMinuteNames() {
        return minuteNames;
    }

    public List<String> getWeekNames() {
        return weekNames;
    }

    public List<String> getPercentNames() {
        return percentNames;
    }

    /**
     * Read from the intent under key_1; its id is the uid for saves and for most fetches.
     */
    private MyCFHandleBean handleBean;

    public CFPrescriptionPresenter(Activity activity, CFPrescriptionContract.View2 mView) {
        super(activity, mView);
    }

    /**
     * Screen title from the intent's title extra, or null if the extra is absent.
     */
    private String title;

    public String getTitle() {
        return title;
    }

    public void readIntent(Intent intent) {
        title = intent.getStringExtra("title");
        handleBean = (MyCFHandleBean) intent.getSerializableExtra("key_1");
    }

    /**
     * Logs the plan as JSON, overwrites its uid with the handle bean's id as a string, then posts
     * it. Without a stored handle bean, getId throws.
     */
    public void savePrescription(CFSportWayBean sportWayBean) {
        Logger.log("更新处方详情:" + new Gson().toJson(sportWayBean));
        sportWayBean.setUid("" + getHandleBean().getId());
        submitSportWay(sportWayBean);
    }

    /**
     * The options are loaded once the base info reply arrives, so the base info shown after the
     * options load is read from a cache that this fetch has already filled when it succeeds.
     */
    public void loadAll() {
        fetchBaseInfos();
    }

    /**
     * Role 200 sends the handle bean's id; any other role sends the signed-in user's own id.
     * fetchBaseInfos tests role 100 instead.
     */
    public void fetchSportWay() {
        Map<String, Object> paramsMap = new HashMap<>();
        if (SessionManager.getInstance().getUserAs(User.class).getRole() == 200) {
            paramsMap.put("uid", getHandleBean().getId());
        } else {
            paramsMap.put("uid", SessionManager.getInstance().getUserAs(User.class).getId());
        }
        addTxCall(MainApi.getSportWayDetail(paramsMap, new HttpCallback<HttpResult<CFSportWayBean>>() {
            @Override
            public void onSuccess(HttpResult<CFSportWayBean> result) {
                // The data is passed on even when null; failures reach onError and show nothing.
                mView.showSportWay(result.getData());
            }

            @Override
            public void onError(TxException e) {
            }
        }));
    }

    private void submitSportWay(CFSportWayBean sportWayBean1) {
        addTxCall(MainApi.submitSportWay(sportWayBean1, new HttpCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                // Only an accepted save arrives here; its status is handed to the view. A failed
                // save shows its error in onError and leaves the plan on screen to send again.
                mView.showError(result.getStatus());
            }

            @Override
            public void onError(TxException e) {
                ToastUtils.show(e.getDetailMessage());
            }
        }));
    }

    public void loadOptions() {
        // Every list below is only appended to, so clearing first lets loadOptions run again
        // without stacking duplicates.
        typeOptions.clear();
        childOptions.clear();
        optionGroups.clear();
        symptoms.clear();
        groupNames.clear();
        dayWeekNames.clear();
        resistanceNames.clear();
        levelNames.clear();
        minuteNames.clear();
        weekNames.clear();
        percentNames.clear();
        numbers.clear();
        symptoms.add("急性心梗");
        symptoms.add("心绞痛");
        symptoms.add("心律失常");
        symptoms.add("心力衰竭");
        symptoms.add("主动脉狭窄");
        symptoms.add("动脉瘤");
        symptoms.add("心肌炎");
        symptoms.add("瓣膜性心脏病");
        symptoms.add("血栓");
        symptoms.add("III度新传导阻滞");
        symptoms.add("人工起搏");
        // pair runs from 1 to 20, giving twenty entries.
        for (int pair = 1; pair < 21; pair++) {
            numbers.add("" + pair);
        }
        //11个选项请求都返回后显示缓存的基本信息
        final int[] requestedCount = {0};
        fetchSelectList(13, (id, list) -> {
            for (SelectBean bean : list) {
                Map<Object, List<Object>> option3 = new HashMap<>();
                  option3.put(bean.getName(),null);
                typeOptions.add(option3);
            }
            requestedCount[0]++;
            Logger.log("处方信息刷新:" + requestedCount[0]);
            if (requestedCount[0] == 11) {
                // Reads whatever was last stored under this key; this load's fetchBaseInfos
                // refreshes that entry only when its reply carried data.
                mView.showBaseInfos(DataCache.getInstance().getBaseInfo("NormalCFBaseInfos_db"));
            }
        });
        fetchSelectList(14, (id, list) -> {
            for (SelectBean bean : list) {
                Map<Object, List<Object>> option2 = new HashMap<>();
                option2.put(bean.getName(), null);
                optionGroups.add(option2);
            }
            requestedCount[0]++;
            Logger.log("处方信息刷新:" + requestedCount[0]);
            if (requestedCount[0] == 11) {
                mView.showBaseInfos(DataCache.getInstance().getBaseInfo("NormalCFBaseInfos_db"));
            }
        });
        fetchSelectList(15, (id, list) -> {
            for (SelectBean bean : list) {
                Map<Object, List<Object>> option3 = new HashMap<>();
                List<Object> children = null;
                if (bean.getChild() != null && bean.getChild().size() > 0) {
                    children = new ArrayList<>();
                    for (SelectBean.ChildBean childBean : bean.getChild()) {
                        children.add(childBean.getName());
                    }
                }
                option3.put(bean.getName(), children);
                childOptions.add(option3);
            }
            requestedCount[0]++;
            Logger.log("处方信息刷新:" + requestedCount[0]);
            if (requestedCount[0] == 11) {
                mView.showBaseInfos(DataCache.getInstance().getBaseInfo("NormalCFBaseInfos_db"));
            }
        });
        // List 2's option names become the resistance labels unchanged.
        fetchSelectList(2, (id, list) -> {
            for (SelectBean bean : list) {
                resistanceNames.add(bean.getName());
            }
            requestedCount[0]++;
            Logger.log("处方信息刷新:" + requestedCount[0]);
            Logger.log("阻抗" + requestedCount[0]);
            if (requestedCount[0] == 11) {
                mView.showBaseInfos(DataCache.getInstance().getBaseInfo("NormalCFBaseInfos_db"));
            }
        });
        fetchSelectList(3, (id, list) -> {
            // Entries 0 and 1 hold the inclusive low and high bounds as numeric strings; e.g. "1"
            // and "3" yield three labels, 1, 2 and 3, each with the group suffix. A one-entry list
            // or a non-numeric name throws instead.
            for (int i = Integer.valueOf(list.get(0).getName()); i <= Integer.valueOf(list.get(1).getName()); i++) {
                groupNames.add(i + "组");
            }
            requestedCount[0]++;
            Logger.log("处方信息刷新:" + requestedCount[0]);
            if (requestedCount[0] == 11) {
                mView.showBaseInfos(DataCache.getInstance().getBaseInfo("NormalCFBaseInfos_db"));
            }
        });
        fetchSelectList(4, (id, list) -> {
            for (int i = Integer.valueOf(list.get(0).getName()); i <= Integer.valueOf(list.get(1).getName()); i++) {
                dayWeekNames.add(i + "天/周");
            }
            requestedCount[0]++;
            Logger.log("处方信息刷新:" + requestedCount[0]);
            if (requestedCount[0] == 11) {
                mView.showBaseInfos(DataCache.getInstance().getBaseInfo("NormalCFBaseInfos_db"));
            }
        });

        // List 6's names are copied as sent.
        fetchSelectList(6, (id, list) -> {
            for (SelectBean bean : list) {
                levelNames.add(bean.getName());
            }
            requestedCount[0]++;
            Logger.log("处方信息刷新:" + requestedCount[0]);
            if (requestedCount[0] == 11) {
                mView.showBaseInfos(DataCache.getInstance().getBaseInfo("NormalCFBaseInfos_db"));
            }
        });

        // Same inclusive range rule as list 3, with a minute suffix.
        fetchSelectList(7, (id, list) -> {
            for (int i = Integer.valueOf(list.get(0).getName()); i <= Integer.valueOf(list.get(1).getName()); i++) {
                minuteNames.add(i + "min");
            }
            requestedCount[0]++;
            Logger.log("处方信息刷新:" + requestedCount[0]);
            if (requestedCount[0] == 11) {
                mView.showBaseInfos(DataCache.getInstance().getBaseInfo("NormalCFBaseInfos_db"));
            }
        });
        fetchSelectList(8, (id, list) -> {
            for (int i = Integer.valueOf(list.get(0).getName()); i <= Integer.valueOf(list.get(1).getName()); i++) {
                weekNames.add(i + "天/周");
            }
            requestedCount[0]++;
            Logger.log("处方信息刷新:" + requestedCount[0]);
            if (requestedCount[0] == 11) {
                mView.showBaseInfos(DataCache.getInstance().getBaseInfo("NormalCFBaseInfos_db"));
            }
        });
        // The bounds become percent labels; e.g. 50 and 52 give 50%, 51% and 52%.
        fetchSelectList(9, (id, list) -> {
            for (int i = Integer.valueOf(list.get(0).getName()); i <= Integer.valueOf(list.get(1).getName()); i++) {
                percentNames.add(i + "%");
            }
            requestedCount[0]++;
            Logger.log("处方信息刷新:" + requestedCount[0]);
            if (requestedCount[0] == 11) {
                mView.showBaseInfos(DataCache.getInstance().getBaseInfo("NormalCFBaseInfos_db"));
            }
        });
        // List 10 adds nothing but still counts, so the target of eleven holds only while this
        // request is made.
        fetchSelectList(10, (id, list) -> {
            requestedCount[0]++;
            Logger.log("处方信息刷新:" + requestedCount[0]);
            if (requestedCount[0] == 11) {
                mView.showBaseInfos(DataCache.getInstance().getBaseInfo("NormalCFBaseInfos_db"));
            }
        });
    }

    /**
     * Same rules as CFInfoPresenter's helper: id 0 sends no id, and only a non-empty list reaches
     * the callback.
     */
    private void fetchSelectList(int id, SelectListCallback callback) {
        Map<String, Object> params = new HashMap<>();
        if (id != 0) {
            params.put("id", id);
        }
        addTxCall(MainApi.getSelectOptions(params, new HttpCallback<HttpResult<List<SelectBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<SelectBean>> result) {
                if (result.getData() != null && result.getData().size() > 0) {
                    callback.onSelectList(id, result.getData());
                }
            }

            @Override
            public void onError(TxException e) {
                ToastUtils.show(e.getDetailMessage());
            }
        }));
    }

    private void fetchBaseInfos() {
        Map<String, Object> paramsMap = new HashMap<>();
        // Role 100 uses the signed-in user's own id; every other role uses the handle bean's, so
        // readIntent must have run.
        paramsMap.put("uid", SessionManager.getInstance().getUserAs(User.class).getRole() == 100 ?
                String.valueOf(SessionManager.getInstance().getUserAs(User.class).getId()) :
                String.valueOf(getHandleBean().getId()));

        addTxCall(MainApi.getCFBaseInfo(paramsMap, new HttpCallback<HttpResult<CFBaseInfosEntity>>() {
            @Override
            public void onSuccess(HttpResult<CFBaseInfosEntity> result) {
                if (result.getData() != null) {
                    // The payload is cached before the view call, so the eleventh option callback
                    // can read it back.
                    DataCache.getInstance().put("NormalCFBaseInfos_db", result.getData());
                    mView.showSavedBaseInfos(result.getData());
                }
                // Options load after this reply in both branches, so no option request starts
                // before base info has answered.
                loadOptions();
            }

            @Override
            public void onError(TxException e) {
                loadOptions();
            }
        }));
    }

    /**
     * Receives the requested id together with its parsed option list.
     */
    public interface SelectListCallback {
        void onSelectList(int id, List<SelectBean> list);
    }

}
