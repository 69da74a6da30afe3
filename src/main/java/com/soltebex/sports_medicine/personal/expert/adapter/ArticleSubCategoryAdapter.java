/*
 * Shows each sub-category as a single text cell in the sub-category layout. Click handling is
 * attached by the caller, as ArticleCategoryAdapter does when it nests this adapter in a grid.
 */
package com.soltebex.sports_medicine.personal.expert.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.adapter.BaseAdapter;
import com.soltebex.sports_medicine.personal.expert.model.ArticleCategoryBean;

import java.util.List;

public class ArticleSubCategoryAdapter extends BaseAdapter<ArticleCategoryBean.ListBean> {
    public ArticleSubCategoryAdapter(List<ArticleCategoryBean.ListBean> data) {
        super(R.layout.group_category_item_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleCategoryBean.ListBean item) {
        helper.setText(R.id.tv, item.getName());
    }
}
