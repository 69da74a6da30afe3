/*
 * Adapts the generic HTTP callback to the paged contract: the page inside the result envelope is
 * checked and routed to the page-level success, empty or error hook. Subclasses then only
 * implement the three PageCallback methods.
 */
package com.soltebex.sports_medicine.api.page;

import android.content.Context;

import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;

public abstract class PageResponseCallback<T> extends HttpCallback<HttpResult<RefreshBean<T>>> implements PageCallback<T> {

    public PageResponseCallback() {
    }

    public PageResponseCallback(Context context) {
        super(context);
    }

    public PageResponseCallback(boolean showLoading) {
        super(showLoading);
    }

    public PageResponseCallback(Context context, boolean showLoading) {
        super(context, showLoading);
    }

    @Override
    public void onSuccess(HttpResult<RefreshBean<T>> result) {
        // A null list and an empty list both go to onEmpty, so onSuccess(RefreshBean) is only
        // reached with at least one item.
        List<T> items = result.getData().getList();
        if (items == null || items.isEmpty()) {
            onEmpty();
        } else {
            onSuccess(result.getData());
        }
    }

    @Override
    public void onError(TxException e) {
        // Errors are passed on unchanged, so page consumers handle every failure through
        // onPageError.
        onPageError(e);
    }
}
