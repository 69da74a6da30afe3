/*
 * Lists the user's own activities page by page, optionally narrowed by a mark value, and handles
 * taps inside each row. Tapping the state label acts on its exact text: the cancel-registration
 * text sends one request for that activity, while the disband text first opens a reason dialog
 * whose confirm button calls disbandActivity. Both paths refresh the list on a zero status and
 * show a toast otherwise. The reason EditText is shared state: showReasonDialog creates it and
 * disbandActivity reads it, so the dialog must open first.
 */
package com.soltebex.sports_medicine.event.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.api.request.EventApi;
import com.soltebex.sports_medicine.common.mvp.page.PagePresenter;
import com.soltebex.sports_medicine.event.activity.EventDetailActivity;
import com.soltebex.sports_medicine.event.model.Event;
import com.soltebex.sports_medicine.event.model.MyActivity;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class MyActivityPresenter extends PagePresenter<MyActivity, MyActivityContract.MyActivityView>
        implements MyActivityContract.MyActivityPresenterContract {
    /**
     * Read from argument key_1. When it is 0, including when the key is absent, requestList sends
     * no mark parameter.
     */
    private int mark;
    /**
     * Created anew by each showReasonDialog call and read by disbandActivity; it stays null until
     * the first dialog opens.
     */
    private EditText reasonInput;
    public MyActivityPresenter(Activity mActivity, MyActivityContract.MyActivityView mView) {
        super(mActivity, mView);
    }

    @Override
    public void initArguments(Bundle argument) {
        mark = argument.getInt("key_1");
    }

    @java.lang.Override
    public void setOnItemChildClickListener(BaseQuickAdapter adapter, View view, int position) {
        final MyActivity myActivity = (MyActivity) adapter.getItem(position);
        switch(view.getId()) {
            case R.id.activityState:
                TextView include = (TextView)view;
                String returnString = include.getText().toString();
                // The match is exact, including two spaces on each side. Label text without that
                // padding matches neither branch, so the tap does nothing.
                if (returnString.equals("  取消报名  ")){
                    EventApi.loadEventById(myActivity.getId(), new HttpCallback() {
                        @Override
                        public void onSuccess(Object object) {
                            onResult((HttpResult<Event>)object);
                        }

                        public void onResult(HttpResult<Event> result) {
                            // Status 0 counts as success. Any other status, or a transport error,
                            // gets its own failure toast and leaves the list as it is.
                            if(result.getStatus() == 0) {
                                ToastUtils.show("取消成功");
                                refreshList();
                            } else {
                                ToastUtils.show("取消失败");
                            }
                        }

                        @Override
                        public void onError(TxException e) {
                            ToastUtils.show("取消错误");
                        }
                    });
                }
                if (returnString.equals("  解散活动  ")){
                    // The listener runs only when the confirm button is pressed; the cancel button
                    // has no listener, so dismissing the dialog sends nothing.
                    showReasonDialog((dialog1, which) -> {
                        disbandActivity(myActivity,dialog1,which);
                    });

                }
                break;


            case R.id.ctl_parent:
                // Tapping the row container opens the activity's detail screen, then control falls
                // into default and leaves the switch.
                EventDetailActivity.start(mActivity, myActivity.getId());
            default:
                break;
        }
    }

    private void disbandActivity(final MyActivity myActivity,DialogInterface dialog,int which) {
        // Reads the input from the most recent showReasonDialog, so this must be reached from that
        // dialog's confirm callback.
        String reason = reasonInput.getText().toString();
        Map<String, String> map = new HashMap<>();
        // The reason is added only when it is non-empty and no longer than 50 characters, so 50 at
        // most.
        if (reason != null && !"".equals(reason)) {
            if (reason.length() <= 50) {
                map.put("reason", reason);
            } else {
                ToastUtils.show("字数限制");
                return;
            }
        }
        // An empty reason still sends the request with an empty map, and only an over-long reason
        // stops before this call. For example, a 51-character reason is refused with a toast,
        // while exactly 50 characters goes through.
        EventApi.queryEvent(myActivity.getId(),map, new HttpCallback() {
            @Override
            public void onSuccess(Object object) {
                onResult((HttpResult)object);
            }

            public void onResult(HttpResult result) {
                if(result.getStatus() == 0) {
                    ToastUtils.show("您已解散活动" + myActivity.getName());
                    refreshList();
                } else {
                    ToastUtils.show("解散失败");
                }
            }

            @Override
            public void onError(TxException e) {
                ToastUtils.show("解散错误");
            }
        });
    }

    @Override
    public void requestList() {
        Map<String, Object> map = new HashMap<>();
        if (mark != 0) {
            map.put("mark", mark);
        }
        map.put("pageNum", pageNum);
        addTxCall(EventApi.loadMyActivities(map, getCallback()));
    }

    @SuppressLint("RestrictedApi")
    private void  showReasonDialog(final DialogInterface.OnClickListener listener) {
        // A fresh EditText each time, so text typed in an earlier dialog does not carry over.
        reasonInput = new EditText(mActivity);
        reasonInput.setHint("不得超过50个字");
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle("解散理由");
        // This padded setView overload is restricted to the support library's own group, which is
        // what the RestrictedApi suppression covers; the padding is 20 on every side.
        builder.setView(reasonInput,20,20,20,20);
        builder.setNegativeButton("取消",null);
        builder.setPositiveButton("确定",listener);
        builder.show();
    }
}
