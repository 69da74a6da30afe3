/*
 * Loads a paged, keyword-filtered list of one group's members and removes a member when a row's
 * child view is clicked. The group id is read once from the launching intent in the constructor.
 * searchKeyword stores the keyword that every later requestList sends, then calls the base class's
 * setRefresh. A successful removal tells the view to drop the row at the clicked position.
 */
package com.soltebex.sports_medicine.group.activity;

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

public class GroupMemberPresenter extends PagePresenter<GroupMember, GroupMemberListContract.GroupMemberListView>
        implements GroupMemberListContract.GroupMemberListPresenter {
    private String keyword;
    private int groupId;

    public GroupMemberPresenter(Activity activity, GroupMemberListContract.GroupMemberListView groupMemberListView) {
        super(activity, groupMemberListView);
        // A missing extra defaults to 0, and that 0 is then sent as coterieId.
        groupId = activity.getIntent().getIntExtra("key_1", 0);
    }

    @Override
    public void setOnItemChildClickListener(BaseQuickAdapter adapter, View view, int position) {
        // Any child click in a row triggers removal of that row's member, whichever child view was
        // tapped.
        removeMember(position, (GroupMember) adapter.getItem(position));
    }

    @Override
    public void requestList() {
        Map<String, Object> map = new HashMap<>();
        map.put("coterieId", groupId);
        // keyword stays null until searchKeyword accepts a non-empty string.
        map.put("name", keyword);
        map.put("pageNum", pageNum);
        // Page size is fixed at 20 items per request, alongside the base class's current pageNum.
        map.put("size", 20);

        showLoading = true;
        addTxCall(GroupApi.searchGroupMembers(map, getCallback()));
    }

    public boolean searchKeyword(String string) {
        // Null or empty input shows a toast and returns false, leaving keyword unchanged and
        // skipping the refresh.
        if (TextUtils.isEmpty(string)) {
            ToastUtils.show("请输入关键字");
            return false;
        }
        keyword = string;
        setRefresh();

        return true;
    }

    public void removeMember(final int position, GroupMember member) {
        addTxCall(GroupApi.setMemberStatus(groupId, member.getId(), new HttpCallback<HttpResult<Object>>(mActivity) {
            @Override
            public void onSuccess(HttpResult<Object> result) {
                // position is the one captured at click time. onError does nothing, so on failure
                // the row stays in the list.
                mView.removeItem(position);
            }

            @Override
            public void onError(TxException e) {
            }
        }));
    }

    @Override
    public void initArguments(Bundle args) {
    }
}
