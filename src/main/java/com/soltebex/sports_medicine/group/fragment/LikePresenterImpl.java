/*
 * Fetches the likes for one group id read from the arguments bundle and shows them in the view.
 * readArguments must run before loadLikes, since the request uses the stored id. Each load goes
 * through addTxCall, and the result becomes one of three view calls: showLikes, showEmpty or
 * showError.
 */
package com.soltebex.sports_medicine.group.fragment;

import android.app.Activity;
import android.os.Bundle;

import com.soltebex.sports_medicine.api.request.GroupApi2;
import com.soltebex.sports_medicine.common.mvp.BasePresenter;
import com.soltebex.sports_medicine.group.model.Like;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;

public class LikePresenterImpl extends BasePresenter<LikeContract.LikeView> implements LikeContract.LikePresenter {
    private int groupId;

    public LikePresenterImpl(Activity activity, LikeContract.LikeView likeView) {
        super(activity, likeView);
    }

    public void readArguments(Bundle b) {
        groupId = b.getInt("key_1");
    }

    public void loadLikes() {
        // Calls added earlier through addTxCall are cancelled first, so an older load does not
        // answer after this one.
        cancelAllCalls();
        addTxCall(GroupApi2.getLikes(groupId, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                handleLikes((HttpResult) o);
            }

            public void handleLikes(HttpResult<List<Like>> result) {
                List<Like> likes = result.getData();
                // Null data and an empty list both go to showEmpty, so showLikes always gets at
                // least one entry.
                if (likes == null || likes.isEmpty()) {
                    mView.showEmpty();
                } else {
                    mView.showLikes(likes);
                }
            }

            @Override
            public void onError(TxException e) {
                // Errors pass only the exception's detail message to the view.
                mView.showError(e.getDetailMessage());
            }
        }));
    }
}
