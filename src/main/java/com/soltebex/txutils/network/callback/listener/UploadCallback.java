/*
 * Callback contract for multi-file uploads: progress as a percentage with the total byte count, a
 * parsed result on success, or a TxException on failure.
 */
package com.soltebex.txutils.network.callback.listener;

import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.TxMultiFileResult;

/**
 * 多文件上传回调，都在主线程执行
 */
public interface UploadCallback {
    void onSuccess(TxMultiFileResult result);

    void onError(TxException e);

    /**
     * @param progress 已上传的百分比 0-100
     * @param total    总字节数
     */
    void onProgress(int progress, long total);
}
