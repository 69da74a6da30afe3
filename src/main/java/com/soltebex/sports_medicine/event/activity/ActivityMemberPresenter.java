/*
 * Loads one activity's member list page by page, searches it by name, and removes members from it.
 * The constructor reads the activity id from the launching intent. setKeyword stores a search name
 * and calls setRefresh. requestList sends the id, name, page number and page size to the group
 * member query with the inherited page callback. A child click on a row calls removeMember, and on
 * success the view drops that row by its position.
 */
package com.soltebex.sports_medicine.event.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soltebex.sports_medicine.api.request.GroupApi;
import com.soltebex.sports_medicine.common.mvp.page.PagePresenter;
import com.soltebex.sports_medicine.group.model.GroupMember;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class ActivityMemberPresenter extends PagePresenter<GroupMember, GroupMemberContract.View2>
        implements GroupMemberContract.Presenter {
    /**
     * Read once in the constructor from the intent extra "key_1"; it is 0 when the extra is
     * absent.
     */
    private int activityId;
    /**
     * Stays null until setKeyword accepts a non-empty value, so requests made before that send a
     * null name.
     */
    private String keyword;

    public ActivityMemberPresenter(Activity activity, GroupMemberContract.View2 memberView) {
        super(activity, memberView);
        activityId = activity.getIntent().getIntExtra("key_1", 0);
    }

    @Override
    public void initArguments(Bundle savedInstanceState) {

    }

    @Override
    public void setOnItemChildClickListener(BaseQuickAdapter adapter, View view, int position) {
        // Any child click on a row is treated as a request to remove the item at that position.
        removeMember(position, (GroupMember) adapter.getItem(position));
    }

    @Override
    public void requestList() {
        // The page size is fixed at 20; pageNum is the page counter inherited from PagePresenter.
        Map<String, Object> map = new HashMap<>();
        map.put("activityId", activityId);
        map.put("name", keyword);
        map.put("pageNum", pageNum);
        map.put("size", 20);

        showLoading = true;
        addTxCall(GroupApi.queryGroupMembers(map, getCallback()));
    }

    /**
     * For null or empty input it shows a toast asking for a keyword, keeps the previous keyword
     * and returns false; otherwise it stores the keyword, calls setRefresh and returns true.
     */
    public boolean setKeyword(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.show("请输入关键字");
            return false;
        }
        this.keyword = keyword;
        setRefresh();
        return true;
    }

    /**
     * position is final so the success callback can remove the same row index that was clicked.
     */
    public void removeMember(final int position, GroupMember member) {
        addTxCall(GroupApi.unsetMemberStatus(activityId, member.getId(), new HttpCallback(mActivity) {
            @Override
            public void onSuccess(Object data) {
                handleRemove((HttpResult) data);
            }

            public void handleRemove(HttpResult result) {
                // The response body is not read; success alone removes the row at the captured
                // position.
                mView.removeItem(position);
            }

            @Override
            public void onError(TxException e) {

            }
        }));
    }

}
