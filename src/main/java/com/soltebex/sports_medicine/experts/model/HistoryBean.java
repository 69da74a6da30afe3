/*
 * A table row for a past expert search, stored through the xUtils database layer with a generated
 * id and the search text.
 */
package com.soltebex.sports_medicine.experts.model;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * A past expert search, kept in the local database.
 */
@Table(name = "history")
public class HistoryBean {
    /**
     * Because autoGen is set, the database assigns the id on insert; a row built with new
     * HistoryBean(key) keeps id 0 until it is saved.
     */
    @Column(name = "id", isId = true, autoGen = true)
    private int id;
    @Column(name = "searchKey")
    private String searchKey;

    public HistoryBean() {
    }

    public HistoryBean(String searchKey) {
        this.searchKey = searchKey;
    }

    public int getId() {
        return id;
    }

    public String getSearchKey() {
        return searchKey;
    }
}
