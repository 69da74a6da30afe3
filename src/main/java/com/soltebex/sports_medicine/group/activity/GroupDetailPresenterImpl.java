/*
 * Backs the group detail screen. It reads the group id from the launching intent, loads the
 * group's info, and learns from that result whether the current user has joined. The joined flag
 * decides whether the add-topic screen may open. Separate actions show the group rules popup and
 * send a join request.
 */
package com.soltebex.sports_medicine.group.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.widget.TextView;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.api.request.GroupApi;
import com.soltebex.sports_medicine.common.mvp.BasePresenter;
import com.soltebex.sports_medicine.group.model.Group;
import com.soltebex.sports_medicine.login.activity.LoginPresenter;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.util.FileUtils;
import com.soltebex.txutils.util.ToastUtils;
import com.soltebex.txutils_ui.popupview.CommonPopupWindow;

public class GroupDetailPresenterImpl extends BasePresenter<GroupDetailContract.GroupDetailView>
        implements GroupDetailContract.GroupDetailPresenter {

    private int groupId;
    /**
     * Stays false until loadGroupInfo succeeds, so an attempt to open add-topic before the info
     * arrives is refused.
     */
    private boolean joined;//是否加圈

    public GroupDetailPresenterImpl(Activity activity, GroupDetailContract.GroupDetailView mView) {
        super(activity, mView);
    }
    public void parseIntent(Intent intent) {
        // Falls back to 0 when the key_1 extra is absent.
        groupId = intent.getIntExtra("key_1", 0);
    }

    public int getGroupId() {
        return groupId;
    }

    public void showRulesPopup() {
        // The rules text is read from the group_rule.txt asset each time the popup shows, and
        // iv_pop_del is set as its cancel button.
        new CommonPopupWindow.Builder(mActivity)
                .setLayoutRes(R.layout.group_rules_popview)
                .setLayout(-1, -2)
                .createPopupWindow()
                .showAtLocation(mActivity.findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0)
                .setCancelable(false)
                .setOnShow((view, builder) -> {
                    ((TextView) view.findViewById(R.id.tv_content))
                            .setText(FileUtils.readAssetFile(mActivity, "group_rule.txt"));
                })
                .setCancelButton(R.id.iv_pop_del)
                .build()
                .show();
    }

    public void openAddTopic() {
        // When checkLogin returns false, this method does nothing further.
        if (LoginPresenter.checkLogin()) {
            if (joined) {
                AddTopicActivity.start(mActivity, groupId);
            } else {
                ToastUtils.showToast("加圈后才能发布话题~");
            }
        }
    }

    public void loadGroupInfo() {
        addTxCall(GroupApi.loadGroupInfo(groupId, new HttpCallback() {
            @Override
            public void onSuccess(Object result) {
                handleResult((HttpResult<Group>) result);
            }

            public void handleResult(HttpResult<Group> result) {
                // A mark of 1 means joined; any other value leaves the user treated as not joined.
                joined = result.getData().getMark() == 1;
                mView.showGroup(result.getData());
            }

            @Override
            public void onError(TxException e) {
                mView.showMessage(e.getDetailMessage());
            }
        }));
    }

    public void applyToJoin() {
        // Success only shows a toast saying approval is pending. joined is not changed, so posting
        // stays blocked until a later loadGroupInfo reports mark 1.
        addTxCall(GroupApi.loadGroup(groupId, new HttpCallback(mActivity) {
            @Override
            public void onSuccess(Object result) {
                handleResult((HttpResult) result);
            }

            public void handleResult(HttpResult result) {
                ToastUtils.showToast("申请成功，请等待圈主同意");
            }

            @Override
            public void onError(TxException e) {
            }
        }));
    }
}
