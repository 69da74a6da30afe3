/*
 * Minimal user record holding only a numeric uid that can be read and set.
 */
package com.soltebex.txutils.network.model;

/**
 * 用户基类，应用的用户类继承它，由SessionManager以json保存
 */
public class TxUser {
    private int uid;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
