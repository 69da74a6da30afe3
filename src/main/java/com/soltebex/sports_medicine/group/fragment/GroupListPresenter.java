/*
 * Loads the groups screen. It fetches recommended groups and group categories in parallel, caches
 * the recommended list, and builds one topic-list fragment per category. Each request ends in
 * onRequestFinished, which tells the view once both have finished. It also handles item clicks in
 * the group list, opening a group's detail or joining it after a login check.
 */
package com.soltebex.sports_medicine.group.fragment;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.api.request.GroupApi;
import com.soltebex.sports_medicine.common.mvp.BasePresenter;
import com.soltebex.sports_medicine.common.utils.DataCache;
import com.soltebex.sports_medicine.group.activity.GroupDetailActivity;
import com.soltebex.sports_medicine.group.model.Category;
import com.soltebex.sports_medicine.group.model.Group;
import com.soltebex.sports_medicine.login.activity.LoginPresenter;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.ArrayList;
import java.util.List;

public class GroupListPresenter extends BasePresenter<GroupContract.GroupView> implements GroupContract.GroupPresenter {

    /**
     * Counts finished requests within one load; goes 0, 1, 2 and is reset to 0 when it reaches 2.
     */
    private int pendingRequests;

    public GroupListPresenter(Activity activity, GroupContract.GroupView view) {
        super(activity, view);
    }

    /**
     * Clicks on the ll_parent view open the group's detail page. Clicks on tv3 join the group, but
     * only when LoginPresenter.checkLogin() returns true.
     */
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Group item = (Group) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.ll_parent:
                GroupDetailActivity.start(mActivity, item.getId());
                break;
            case R.id.tv3:
                if (LoginPresenter.checkLogin()) {
                    joinGroup(position, item.getId());
                }
                break;
        }
    }

    public void loadData() {
        // Glide's memory cache is cleared before both requests start.
        Glide.get(mActivity).clearMemory();
        loadRecommendGroups();
        loadCategories();
    }

    /**
     * Reads the same "category_recommond" key that loadRecommendGroups writes, so it returns the
     * list from the last successful load.
     */
    public List<Group> getCachedGroups() {
        return DataCache.getInstance().getGroupList("category_recommond");
    }

    public void loadRecommendGroups() {
        addTxCall(GroupApi.loadDefaultGroups(new HttpCallback<HttpResult<List<Group>>>() {
            @Override
            public void onError(TxException e) {
                Toast.makeText(mActivity, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(HttpResult<List<Group>> object) {
                List<Group> result = object.getData();
                // The cache is updated before the view is told, so getCachedGroups already sees
                // the new list.
                DataCache.getInstance().putList("category_recommond", result);
                mView.showGroups(result);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                onRequestFinished();
            }
        }));
    }

    public void loadCategories() {
        addTxCall(GroupApi.loadCategories(new HttpCallback<HttpResult<List<Category>>>() {
            // Failures are silent here, but onFinish still counts this request, so onLoadFinished
            // is still called.
            @Override
            public void onError(TxException e) {

            }

            @Override
            public void onSuccess(HttpResult<List<Category>> object) {
                List<Category> result = object.getData();
                String[] titles = extractNames(result);
                List<Fragment> fragments = new ArrayList<>();
                for (int i=0;i<titles.length;i++) {
                    // Each category's id is passed as the fragment's first argument, with -1 and
                    // false for the other two.
                    fragments.add(TopicListFragment.newInstance(result.get(i).getId(), -1, false));
                }
                mView.showCategories(titles, fragments);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                onRequestFinished();
            }
        }));
    }

    public void joinGroup(final int position, int groupId) {
        // This callback is built with the activity, unlike the two load requests.
        addTxCall(GroupApi.loadGroup(groupId, new HttpCallback<HttpResult>(mActivity) {
            @Override
            public void onSuccess(HttpResult object) {
                mView.onJoined(position);
            }

            @Override
            public void onError(TxException e) {
                // status 1217 is handled like a successful join
                if (e.getResultStatus() == 1217) {
                    mView.onJoined(position);
                }
            }
        }));
    }

    /**
     * Copies each category's name into an array in list order; an empty list yields an empty
     * array.
     */
    private String[] extractNames(List<Category> result) {
        String[] names = new String[result.size()];
        for (int i=0;i<result.size();i++) {
            names[i] = result.get(i).getName();
        }
        return names;
    }

    // notifies the view once both requests have finished
    private void onRequestFinished() {
        // With both requests started, whichever finishes first brings this to 1 and the second
        // brings it to 2.
        pendingRequests++;
        if (pendingRequests == 2) {
            mView.onLoadFinished();
            // Resetting to 0 lets the next loadData wait for two new completions.
            pendingRequests = 0;
        }
    }
}
