/*
 * Loads the progress of five steps and a state record for one user and passes them to the view.
 * handleIntent must run first: it stores the bean whose id is sent when the session role is not
 * 100, along with a refresh flag. refreshSteps treats each non-zero step value as done. Step four
 * also depends on the bean's expert name, the role and how many step responses have arrived
 * before. refreshStatus sends the state response's status and message to showResult.
 */
package com.soltebex.sports_medicine.personal.normal.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.soltebex.sports_medicine.api.request.MainApi;
import com.soltebex.sports_medicine.common.mvp.BasePresenter;
import com.soltebex.sports_medicine.login.model.User;
import com.soltebex.sports_medicine.personal.normal.model.MyCFHandleBean;
import com.soltebex.sports_medicine.personal.normal.model.StepsState;
import com.soltebex.txutils.SessionManager;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.HashMap;
import java.util.Map;

public class CFStepsPresenter extends BasePresenter<CFStepsContract.CFStepsView> implements CFStepsContract.CFStepsPresenterContract {

    private MyCFHandleBean handleBean;
    /**
     * Read from the intent's key_2 extra, false when absent; this class only stores it for
     * callers.
     */
    private boolean needRefresh;
    private  boolean flag = false ;

    public boolean isNeedRefresh() {
        return needRefresh;
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    public MyCFHandleBean getHandleBean() {
        return handleBean;
    }

    //当前步骤
    private int stepCount = 1;

    public CFStepsPresenter(Activity activity, CFStepsContract.CFStepsView mView) {
        super(activity, mView);

    }
    public void handleIntent(Intent intent) {
        handleBean = (MyCFHandleBean) intent.getSerializableExtra("key_1");
        needRefresh = intent.getBooleanExtra("key_2",false);

    }

    public void refreshSteps() {
        requestSteps();
    }

    public void refreshStatus() {
        requestStatus();
    }
    private void requestSteps() {
        Map<String, Object> map = new HashMap<>();
        // Role 100 sends the signed-in user's own id; otherwise the bean's id is sent, which needs
        // handleIntent to have supplied a bean.
        map.put("uid",
                SessionManager.getInstance().getUserAs(User.class).getRole() ==
                        100? String.valueOf(SessionManager.getInstance().getUserAs(User.class).getId()):String.valueOf(getHandleBean().getId()));
        addTxCall(MainApi.getStepsState(map, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                handleResult((HttpResult<StepsState>) o);
            }

            public void handleResult(HttpResult<StepsState> result) {
                //first step
                mView.showStep1(result.getData().getStep1()!=0);
                //second step
                mView.showStep2(result.getData().getStep2()!=0);
                //third step
                mView.showStep3(result.getData().getStep3()!=0,result.getData().getSickInfo(),Integer.valueOf(result.getData().getHasWaitRecord()),result.getData().getTip());
                // Step four follows its own value, except when a bean is present but has an empty
                // expert name. In that case a role-200 user sees it not done on the first
                // response, and other roles get no step four call at all. Example: role 200, an
                // empty expert name and stepCount 1 give showStep4(false); the next refresh, with
                // stepCount 2, uses the real value.
                if(getHandleBean()!= null){
                    if(TextUtils.isEmpty(getHandleBean().getExpertName())){
                        if(SessionManager.getInstance().getUserAs(User.class).getRole() ==
                                200){
                            if(stepCount!=1){
                                mView.showStep4(result.getData().getStep4()!=0);
                            }else{
                                mView.showStep4(false);
                            }

                        }

                    }else {
                        mView.showStep4(result.getData().getStep4()!=0);
                    }
                }else {
                    mView.showStep4(result.getData().getStep4()!=0);
                }

                //five step
                mView.showStep5(result.getData().getStep5()!=0,result.getData().getSickInfo());



                // Counts handled step responses, so later refreshes no longer force step four off.
                stepCount++;
            }

            @Override
            public void onError(TxException e) {

            }
        }));
    }

    private void requestStatus() {
        addTxCall(MainApi.getMyCFState(new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                handleResult((HttpResult) o);
            }

            public void handleResult(HttpResult result) {

               // A successful state response passes its own status and message to the same view
               // method as a failure.
               mView.showResult(result.getStatus(),result.getMsg());
            }

            // A refusal (status other than 0) reaches here, and shows the same way.
            @Override
            public void onError(TxException e) {
                mView.showResult(e.getResultStatus(),e.getDetailMessage());
            }
        }));
    }
}
