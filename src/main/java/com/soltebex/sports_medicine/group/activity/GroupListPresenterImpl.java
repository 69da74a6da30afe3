/*
 * Loads the user's created and joined groups in one request and decides which sections the view
 * shows. It also turns row clicks into dissolve, quit or open-detail actions. Dissolve and quit
 * each go through a confirmation dialog and then a request, and only on success ask the view to
 * remove the row at the clicked position. Load errors reach the view as messages, while the
 * dissolve and quit error handlers here are empty.
 */
package com.soltebex.sports_medicine.group.activity;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.api.request.GroupApi;
import com.soltebex.sports_medicine.common.mvp.BasePresenter;
import com.soltebex.sports_medicine.group.model.Group;
import com.soltebex.sports_medicine.group.model.MyGroup;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;

public class GroupListPresenterImpl extends BasePresenter<GroupListContract.GroupListView>
        implements GroupListContract.GroupListPresenter {

    public GroupListPresenterImpl(Activity mActivity, GroupListContract.GroupListView mView) {
        super(mActivity, mView);
    }


    //-------------------------------------------------------------------------------------
    // 事件处理
    //-------------------------------------------------------------------------------------


    public void onChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is looked up before the switch so that each branch works on the row that was
        // tapped.
        Group item = (Group) adapter.getItem(position);
        // Clicks on views with any other id are ignored.
        switch (view.getId()) {
            case R.id.btn_delete:
                confirmDissolve(position, item);
                break;
            case R.id.btn_quit:
                confirmQuit(position, item);
                break;
            // Tapping the row itself opens the detail screen with the group's id, without a
            // confirmation.
            case R.id.parent:
                GroupDetailActivity.start(mActivity, item.getId());
                break;
        }
    }

    public void confirmDissolve(int position, Group item) {
        new AlertDialog.Builder(mActivity)
                .setTitle("提示")
                .setMessage("确认解散 \"" + item.getName() + "\" ？")
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .setPositiveButton("确认", (dialog, which) -> {
                    // The request runs only after confirm, and the dialog closes right away,
                    // before the server replies.
                    dissolveGroup(position, item.getId());
                    dialog.dismiss();
                })
                .show();
    }

    public void confirmQuit(int position, Group item) {
        new AlertDialog.Builder(mActivity)
                .setTitle("提示")
                .setMessage("确认退出 \"" + item.getName() + "\" ？")
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .setPositiveButton("确认", (dialog, which) -> {
                    quitGroup(position, item.getId());
                    dialog.dismiss();
                })
                .show();
    }


    //-------------------------------------------------------------------------------------
    // 网络请求
    //-------------------------------------------------------------------------------------

    public void loadMyGroups() {
        addTxCall(GroupApi.loadMyGroup(new HttpCallback() {

            @Override
            public void onSuccess(Object result) {
                handleResult((HttpResult<MyGroup>) result);
            }

            // A null list counts as empty, and exactly one of four branches runs: created only,
            // joined only, neither, or both. For example, two created groups and a null joined
            // list take the first branch and show the created section with size 2.
            public void handleResult(HttpResult<MyGroup> result) {
                MyGroup data = result.getData();
                List<Group> myCreated = data.getMyCreated();
                List<Group> myJoined = data.getMyJoined();
                boolean IsCreatedEmpty = myCreated == null || myCreated.isEmpty();
                boolean IsJoinedEmpty = myJoined == null || myJoined.isEmpty();
                if (!IsCreatedEmpty && IsJoinedEmpty) {
                    mView.showCreatedGroups(myCreated.size(), myCreated);
                    mView.setRefreshing(false);
                } else if (IsCreatedEmpty && !IsJoinedEmpty) {
                    mView.showJoinedGroups(myJoined.size(), myJoined);
                    mView.setRefreshing(false);
                } else if (IsCreatedEmpty && IsJoinedEmpty) {
                    // This branch makes no setRefreshing call, unlike the other three.
                    mView.showEmpty();
                } else {
                    mView.showCreatedGroups(myCreated.size(), myCreated);
                    mView.showJoinedGroups(myJoined.size(), myJoined);
                    // Only the branch with both sections passes true here.
                    mView.setRefreshing(true);
                }
            }

            @Override
            public void onError(TxException e) {
                mView.showMessage(e.getDetailMessage());
            }
        }));
    }


    /**
     * 解散圈子
     */
    public void dissolveGroup(int position, int id) {
        addTxCall(GroupApi.dismissGroup(id, new HttpCallback(mActivity) {
                    @Override
                    public void onSuccess(Object result) {
                        handleResult((HttpResult) result);
                    }

                    public void handleResult(HttpResult result) {
                        // Dissolving reports through removeItem while quitting uses
                        // removeQuitItem, so the two outcomes reach the view through separate
                        // methods.
                        mView.removeItem(position);
                    }

                    @Override
                    public void onError(TxException e) {
                    }
                }));
    }

    public void quitGroup(int position, int id) {
        addTxCall(GroupApi.leaveGroup(id, new HttpCallback(mActivity) {
            @Override
            public void onSuccess(Object result) {
                handleResult((HttpResult) result);
            }

            public void handleResult(HttpResult result) {
                mView.removeQuitItem(position);
            }

            @Override
            public void onError(TxException e) {
            }
        }));
    }
}
