package com.soltebex.sports_medicine.login.model;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * A third-party account (qq, wechat or weibo) bound to the user, kept in the local database so a
 * platform shows as bound. source is the platform type, unionId the user id on that platform.
 */
@Table(name = "account")
public class Account {
    @Column(name = "id", isId = true, autoGen = true)
    private int id;
    @Column(name = "source")
    private String source;
    @Column(name = "unionId")
    private String unionId;

    public Account() {
    }

    public Account(String source, String unionId) {
        this.source = source;
        this.unionId = unionId;
    }
}
