/*
 * Holds a category name and its sub-category list; each ListBean is an id and a name. Only the
 * list can be replaced, and setList stores the given list itself rather than a copy.
 */
package com.soltebex.sports_medicine.personal.expert.model;

import java.util.List;

/**
 * An article category with its sub-categories.
 */
public class ArticleCategoryBean {
    private String name;
    private List<ListBean> list;

    public String getName() {
        return name;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * A sub-category.
     */
    public static class ListBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
