package com.soltebex.sports_medicine.news.model;

import java.util.List;

/**
 * Reply of the news category list.
 */
public class CategoryResult {
    private List<Category> category;

    public List<Category> getCategory() {
        return category;
    }
}
