/*
 * Plain holder pairing an id, one Category.SubBeanX and a list of News, with getters and setters
 * that do no validation.
 */
package com.soltebex.sports_medicine.health.model;

import com.soltebex.sports_medicine.news.model.Category;
import com.soltebex.sports_medicine.news.model.News;

import java.util.List;

/**
 * 改类将文章内容和文章分类结合到一起
 */
public class AllcategoryListItem {
    private int id;

    private Category.SubBeanX subBeanX;
    /**
     * Null until setDatas is called; the setter stores the given list reference as is.
     */
    private List<News> datas;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Category.SubBeanX getSubBeanX() {
        return subBeanX;
    }

    public void setSubBeanX(Category.SubBeanX subBeanX) {
        this.subBeanX = subBeanX;
    }

    public List<News> getDatas() {
        return datas;
    }

    public void setDatas(List<News> datas) {
        this.datas = datas;
    }
}
