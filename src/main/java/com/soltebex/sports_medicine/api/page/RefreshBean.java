package com.soltebex.sports_medicine.api.page;

import java.util.List;

/**
 * One page of a paged list: the items, the number of this page and the number of pages. The
 * server sends {list, pageNum, pages}.
 */
public class RefreshBean<T> {
    private List<T> list;
    private int pageNum;
    private int pages;

    public List<T> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPages() {
        return pages;
    }
}
