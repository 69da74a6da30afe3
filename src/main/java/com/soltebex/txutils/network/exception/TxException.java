/*
 * Carries a status with its message. CallWrapper sets it to the server status, to the HTTP code,
 * or to STATUS_NETWORK when there is neither.
 */
package com.soltebex.txutils.network.exception;

/**
 * 请求失败：服务器返回的非0状态及其信息，或网络错误
 */
public class TxException extends Exception {
    /**
     * 网络错误等没有服务器状态时的状态值
     */
    public static final int STATUS_NETWORK = -1;

    private final int resultStatus;

    public TxException(String message) {
        // CallWrapper uses this both for transport failures and for an empty body, so status -1
        // covers both cases.
        this(STATUS_NETWORK, message);
    }

    public TxException(int status, String message) {
        super(message);
        this.resultStatus = status;
    }

    /**
     * 服务器返回的信息，或网络错误的说明
     */
    public String getDetailMessage() {
        return getMessage();
    }

    public int getResultStatus() {
        return resultStatus;
    }
}
