/*
 * Generic response envelope parsed from the server. CallWrapper treats any non-zero status as an
 * error, so a token-expired status of 401 reaches onError with status 401.
 */
package com.soltebex.txutils.network.model;

/**
 * 接口返回的统一格式 {"status":0,"msg":"success","data":...}，status为0表示成功
 */
public class HttpResult<T> {
    /**
     * token过期的状态码
     */
    public static final int STATUS_TOKEN_EXPIRED = 401;

    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isTokenExpired() {
        return status == STATUS_TOKEN_EXPIRED;
    }
}
