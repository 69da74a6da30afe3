/*
 * Callback contract for a paged request, which ends in exactly one of three outcomes: a non-empty
 * page, an error, or an empty result.
 */
package com.soltebex.sports_medicine.api.page;

import com.soltebex.txutils.network.exception.TxException;

public interface PageCallback<T> {
    void onSuccess(RefreshBean<T> refreshBean);

    void onPageError(TxException e);

    void onEmpty();
}
