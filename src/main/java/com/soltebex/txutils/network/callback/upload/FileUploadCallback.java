package com.soltebex.txutils.network.callback.upload;

import com.soltebex.txutils.network.callback.listener.UploadCallback;

/**
 * 同 {@link UploadCallback}
 */
public interface FileUploadCallback extends UploadCallback {
}
