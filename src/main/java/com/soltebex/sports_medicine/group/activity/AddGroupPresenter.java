/*
 * Drives a multi-page add-group wizard by stacking fragments in one container and submitting the
 * collected parameters at the end. Each goNext call reads the "type" entry from the activity's
 * shared params map, appends the page for the current step, then hides the previous page and shows
 * the new one; goBack reverses one step. For type "1" the pages are 1, 2, 3, 8, and the next
 * forward call after page 8 submits. For type "2" the pages are 1, 4, 2, then 5, 6 or 7 chosen by
 * "info", then 8, and the forward call after that submits. Categories fetched from the server are
 * cached for the presenter's lifetime.
 */
package com.soltebex.sports_medicine.group.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.api.request.GroupApi;
import com.soltebex.sports_medicine.common.mvp.BasePresenter;
import com.soltebex.sports_medicine.group.fragment.AddGroupFragment1;
import com.soltebex.sports_medicine.group.fragment.AddGroupFragment2;
import com.soltebex.sports_medicine.group.fragment.AddGroupFragment3;
import com.soltebex.sports_medicine.group.fragment.AddGroupFragment4;
import com.soltebex.sports_medicine.group.fragment.AddGroupFragment5;
import com.soltebex.sports_medicine.group.fragment.AddGroupFragment6;
import com.soltebex.sports_medicine.group.fragment.AddGroupFragment7;
import com.soltebex.sports_medicine.group.fragment.AddGroupFragment8;
import com.soltebex.sports_medicine.group.model.Category;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AddGroupPresenter extends BasePresenter<AddGroupContract.AddGroupView> implements
        AddGroupContract.AddGroupPresenterContract {
    /**
     * Pages in the order they were opened; the page at index step is the one currently shown.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<Category> categories = new ArrayList<>();
    /**
     * -1 means no page has been shown yet, so the first goNext adds the opening page.
     */
    private int step = -1;
    /**
     * Index of the page hidden by the last forward move; goBack shows it again.
     */
    private int lastStep = 0;

    public AddGroupPresenter(AddGroupActivity mActivity,
                             AddGroupContract.AddGroupView mView) {
        super(mActivity, mView);
    }

    public void goBack() {
        Log.e("------d", step+"");
        // On the first page there is nothing to return to, so leaving the wizard closes the
        // activity.
        if(step == 0){
            mActivity.finish();
            return;
        }
        Fragment stepFragment = fragments.get(step);
        Fragment lastFragment = fragments.get(lastStep);
        ((AddGroupActivity) mActivity).getSupportFragmentManager().beginTransaction().remove(stepFragment)
                .show(lastFragment).commit();
        // Drops the current page so a later goNext can append a fresh page at this index. Example:
        // step 2 keeps indices 0 and 1, then step becomes 1 and lastStep 0.
        fragments = fragments.subList(0,step);
        lastStep --;
        step --;
    }

    public void goNext() {
        Log.e("------", step+"");
        Map<String,Object> params = ((AddGroupActivity) mActivity).params;
        String type= "";
        if(params.containsKey("type")){
            type = (String) params.get("type");
        }
        // The first call only adds the opening page. With step still -1 no switch case matches, so
        // exactly one page is added.
        if(step == -1){
            fragments.add(AddGroupFragment1.newInstance());
        }
        if("1".equals(type)){
            switch (step){
                case 0:fragments.add(AddGroupFragment2.newInstance("个人信息"));break;
                case 1:fragments.add(AddGroupFragment3.newInstance("个人信息"));break;
                case 2:fragments.add(AddGroupFragment8.newInstance("个人信息"));break;
            }
        }
        if("2".equals(type)){
            String info = "";
            if(params.containsKey("info")){
                info = (String) params.get("info");
            }
            // Computed before the switch because cases 1 to 3 pass the same label to their pages.
            String infoTypeName = getInfoTypeName(info);
            switch (step) {
                case 0:
                    fragments.add(AddGroupFragment4.newInstance());
                    break;
                case 1:
                    fragments.add(AddGroupFragment2.newInstance(infoTypeName));
                    break;
                case 2: {
                    // The third page of the type "2" flow depends on info: "1", "2" and "4" each
                    // have their own fragment.
                    if(info.equals("1")){
                        fragments.add(AddGroupFragment5.newInstance(infoTypeName));
                    }else if(info.equals("2")){
                        fragments.add(AddGroupFragment6.newInstance(infoTypeName));
                    }else if(info.equals("4")){
                        fragments.add(AddGroupFragment7.newInstance(infoTypeName));
                    }
                }break;
                case 3:fragments.add(AddGroupFragment8.newInstance(infoTypeName));break;
            }
        }

        // the last step of each flow submits instead of showing another page
        boolean lastOfType1 = "1".equals(type) && step == 3;
        boolean lastOfType2 = "2".equals(type) && step == 4;
        if(lastOfType1 || lastOfType2){
            submit();
        }else{
            // Math.max keeps lastStep at 0 on the first call, where step is -1. Example: step -1
            // gives lastStep 0 and step 0, so page 0 is both hidden and shown, and show is applied
            // last.
            lastStep = Math.max(step,0);
            step ++;
            Fragment stepFragment = fragments.get(step);
            Fragment lastFragment = fragments.get(lastStep);
            FragmentTransaction transaction = ((AddGroupActivity) mActivity).getSupportFragmentManager().beginTransaction();
            // Pages revisited after goBack are already attached, so they are only shown, not added
            // again.
            if(!stepFragment.isAdded()){
                transaction.add(R.id.container, stepFragment);
            }
            transaction.hide(lastFragment).show(stepFragment).commit();
        }
    }

    /**
     * Maps the info codes "1", "2" and "4" to display labels; any other code yields an empty
     * string.
     */
    private String getInfoTypeName(String code){
        String name = "";
        if(code.equals("1")){
            name = "企业信息";
        }else if(code.equals("2")){
            name = "政府信息";
        }else if(code.equals("4")){
            name = "团体信息";
        }
        return name;
    }

    /**
     * After the first successful fetch the cached list is returned synchronously, and no further
     * request is made. The callback may be null, in which case the fetch only fills the cache.
     */
    public void loadCategories(com.soltebex.sports_medicine.group.fragment.AddGroupPresenter.CategoryCallback callback) {
        if (!categories.isEmpty()) {
            if (callback != null) {
                callback.onSuccess(categories);
            }
            return;
        }
        // addTxCall registers the request with the base presenter.
        addTxCall(GroupApi.loadCategories(new HttpCallback<HttpResult<List<Category>>>(mActivity) {
            @Override
            public void onSuccess(HttpResult<List<Category>> result) {
                categories.addAll(result.getData());
                if (callback != null) {
                    callback.onSuccess(categories);
                }
            }

            @Override
            public void onError(TxException e) {

            }
        }));
    }

    /**
     * Sends the whole shared params map as it stands after the last page. On success it shows a
     * toast and closes the activity.
     */
    public void submit() {
        addTxCall(GroupApi.sendGroupRequest(((AddGroupActivity) mActivity).params,new HttpCallback<HttpResult>(mActivity) {
            @Override
            public void onSuccess(HttpResult result) {
                ToastUtils.showToast("创建成功");
                AddGroupPresenter.this.mActivity.finish();
            }

            @Override
            public void onError(TxException e) {

            }
        }));
    }

}
