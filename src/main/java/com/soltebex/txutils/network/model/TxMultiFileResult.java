/*
 * Holds the parsed response of a multi-file upload, with the status in errcode and errmsg and one
 * address per uploaded file in result.
 */
package com.soltebex.txutils.network.model;

import java.util.List;

/**
 * 多个文件上传的结果 {"errcode":0,"errmsg":"","result":["<url>",...]}，地址与上传顺序一致
 */
public class TxMultiFileResult {
    private int errcode;
    private String errmsg;
    private List<String> result;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public List<String> getResult() {
        return result;
    }
}
