/*
 * Renders each top-level article category as a title above a nested four-column grid of its
 * sub-categories, built with ArticleSubCategoryAdapter. A click in any nested grid is forwarded,
 * with the nested adapter and position, to the one OnSubCategoryClickListener given here. The
 * position is therefore relative to that category's own sub-list, not to all categories.
 */
package com.soltebex.sports_medicine.personal.expert.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.adapter.BaseAdapter;
import com.soltebex.sports_medicine.personal.expert.model.ArticleCategoryBean;
import com.soltebex.txutils_ui.recyclerview.RecyclerUtils;

import java.util.List;

public class ArticleCategoryAdapter extends BaseAdapter<ArticleCategoryBean> {
    private OnSubCategoryClickListener itemClickListener;

    public ArticleCategoryAdapter(List<ArticleCategoryBean> data, OnSubCategoryClickListener itemClickListener) {
        super(R.layout.article_category_item_list, data);
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleCategoryBean item) {
        helper.setText(R.id.tv, item.getName());

        RecyclerView recyclerView = helper.getView(R.id.sub_title);
        // Nested scrolling is turned off so the inner grid does not scroll separately inside the
        // outer list.
        recyclerView.setNestedScrollingEnabled(false);
        // A fresh inner adapter is built on each bind, because recycled rows may show a different
        // category.
        ArticleSubCategoryAdapter adapter = new ArticleSubCategoryAdapter(item.getList());
        adapter.setOnItemClickListener((adapter1, view, position) -> onSubItemClick(adapter1, view, position));
        RecyclerUtils.setGrildLayout(mContext, 4, recyclerView, adapter);
    }

    private void onSubItemClick(BaseQuickAdapter adapter, View view, int position) {
        itemClickListener.OnItemClick(adapter, view, position);
    }

    public interface OnSubCategoryClickListener {
        void OnItemClick(BaseQuickAdapter adapter, View view, int position);
    }
}
