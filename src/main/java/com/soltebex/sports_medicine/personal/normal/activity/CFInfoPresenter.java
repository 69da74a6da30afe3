/*
 * Loads three server option lists for a form, then fetches the user's base info once all three
 * have answered, hands it to the view and caches it under the key that CFPrescriptionPresenter
 * reads. A counter shared by the three callbacks gates the base info request. A fixed symptom list
 * is filled alongside. The view reads the built lists through the getters. readIntent must run
 * first, because the handle bean supplies the uid for roles other than 100.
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

public class CFInfoPresenter extends BasePresenter<CFBaseInfoContract.CFBaseInfoView> implements CFBaseInfoContract.CFBaseInfoPresenterContract {

    /**
     * Read from the intent under key_2; its id is the uid sent for base info when the session role
     * is not 100.
     */
    private MyCFHandleBean handleBean;
    private CFBaseInfosEntity baseInfo;
    /**
     * Filled from option list 13; each entry is a one-key map of an option name to null, since
     * these options carry no children.
     */
    private List<Map<Object, List<Object>>> firstOptions = new ArrayList<>();// 第一组数据的数据源
    /**
     * Filled from option list 15; each entry maps an option name to its child names, or to null
     * when the server lists none.
     */
    private List<Map<Object, List<Object>>> optionsWithChildren = new ArrayList<>();//带子项的数据源
    /**
     * Filled from option list 14, with each name mapped to null like firstOptions.
     */
    private List<Map<Object, List<Object>>> secondOptions = new ArrayList<>();//第二组数据源
    private List<String> symptoms = new ArrayList<>();//症状

    public CFInfoPresenter(Activity activity, CFBaseInfoContract.CFBaseInfoView mView) {
        super(activity, mView);
    }

    public MyCFHandleBean getHandleBean() {
        return handleBean;
    }

    public List<Map<Object, List<Object>>> getFirstOptions() {
        return firstOptions;
    }

    public List<Map<Object, List<Object>>> getOptionsWithChildren() {
        return optionsWithChildren;
    }

    public List<Map<Object, List<Object>>> getSecondOptions() {
        return secondOptions;
    }

    public List<String> getSymptoms() {
        return symptoms;
    }

    /**
     * Must run before loadOptions, because fetchBaseInfos dereferences handleBean for roles other
     * than 100. A missing extra leaves the field null.
     */
    public void readIntent(Intent intent) {
        baseInfo = (CFBaseInfosEntity) intent.getSerializableExtra("key_1");
        handleBean = (MyCFHandleBean) intent.getSerializableExtra("key_2");
    }

    public void loadData() {
        loadOptions();
    }

    public void loadOptions() {
        //三组选项都返回后再获取基本信息
        final int[] requestedCount = {0};
        // The number is sent as the request's id parameter, and each reply fills its own list.
        fetchSelectList(13, (id, list) -> {
            for (SelectBean bean : list) {
                Map<Object, List<Object>> option = new HashMap<>();
                option.put(bean.getName(), null);
                firstOptions.add(option);
            }
            requestedCount[0]++;
            if (requestedCount[0] == 3) {
                fetchBaseInfos();
            }
        });
        fetchSelectList(15, (id, list) -> {
            for (SelectBean bean : list) {
                Map<Object, List<Object>> option3 = new HashMap<>();
                // A parent with no children maps to null rather than an empty list; e.g. a bean
                // with children A and B maps to [A, B], one with an empty child list maps to null.
                List<Object> children = null;
                if (bean.getChild() != null && bean.getChild().size() > 0) {
                    children = new ArrayList<>();
                    for (SelectBean.ChildBean childBean : bean.getChild()) {
                        children.add(childBean.getName());
                    }
                }
                option3.put(bean.getName(), children);
                optionsWithChildren.add(option3);
            }
            requestedCount[0]++;
            if (requestedCount[0] == 3) {
                fetchBaseInfos();
            }
        });
        fetchSelectList(14, (id, list) -> {
            for (SelectBean bean : list) {
                Map<Object, List<Object>> option2 = new HashMap<>();
                option2.put(bean.getName(), null);
                secondOptions.add(option2);
            }
            requestedCount[0]++;
            if (requestedCount[0] == 3) {
                fetchBaseInfos();
            }
        });

        // Eleven fixed symptom labels, added at once without waiting for any request to answer.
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
    }

    private void fetchBaseInfos() {
        Map<String, Object> paramsMap = new HashMap<>();
        // Role 100 asks for the signed-in user's own base info; any other role asks with the
        // handle bean's id. Either id is sent as a string.
        paramsMap.put("uid", SessionManager.getInstance().getUserAs(User.class).getRole() == 100 ?
                String.valueOf(SessionManager.getInstance().getUserAs(User.class).getId()) :
                String.valueOf(getHandleBean().getId()));

        addTxCall(MainApi.getCFBaseInfo(paramsMap, new HttpCallback<HttpResult<CFBaseInfosEntity>>() {
            @Override
            public void onSuccess(HttpResult<CFBaseInfosEntity> result) {
                // A null payload is ignored, so nothing is shown or cached; otherwise the payload
                // is logged as JSON and stored under NormalCFBaseInfos_db for the prescription
                // screen.
                if (result.getData() != null) {
                    mView.showBaseInfo(result.getData());
                    Logger.log("细节数据:" + new Gson().toJson(result.getData()));
                    DataCache.getInstance().put("NormalCFBaseInfos_db", result.getData());
                }
            }

            // Failures produce no view call and no message.
            @Override
            public void onError(TxException e) {

            }
        }));
    }

    /**
     * Id 0 sends no id parameter at all. The callback runs only for a non-null, non-empty list and
     * gets the requested id back unchanged; errors toast their detail message instead.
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

    /**
     * Receives the requested id together with its parsed option list.
     */
    public interface SelectListCallback {
        void onSelectList(int id, List<SelectBean> list);
    }
}
