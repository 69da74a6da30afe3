/*
 * Binds each article news item to a row that shows its title and a date shortened by
 * DateTextUtils.truncateDate. Clicks on the delete view and the content view are reported through
 * the adapter's child-click listener rather than a whole-row click.
 */
package com.soltebex.sports_medicine.personal.expert.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.personal.expert.model.ArticleBean;
import com.soltebex.sports_medicine.personal.expert.util.DateTextUtils;

import java.util.List;

public class ArticleAdapter extends BaseQuickAdapter<ArticleBean.NewsBean, BaseViewHolder> {
    public ArticleAdapter(int layoutResId, List<ArticleBean.NewsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleBean.NewsBean news) {
        helper
                .setText(R.id.tv_title, news.getTitle())
                .setText(R.id.tv_time, DateTextUtils.truncateDate(news.getTime()));
        helper.addOnClickListener(R.id.tv_delete).addOnClickListener(R.id.content);
    }
}
