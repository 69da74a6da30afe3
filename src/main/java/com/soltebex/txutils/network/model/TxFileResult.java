/*
 * Holds one parsed single-file upload response with status and file address; being Serializable
 * lets it travel as an Intent extra, as the avatar flow does.
 */
package com.soltebex.txutils.network.model;

import java.io.Serializable;

/**
 * 单个文件上传的结果 {"errcode":0,"errmsg":"","img":"<url>"}
 */
public class TxFileResult implements Serializable {
    private int errcode;
    private String errmsg;
    private String img;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public String getImg() {
        return img;
    }
}
