package com.soltebex.txutils.network.callback.file;

import com.soltebex.txutils.network.callback.listener.UploadCallback;

/**
 * 同 {@link UploadCallback}
 */
public interface FileUploadCallback extends UploadCallback {
}
