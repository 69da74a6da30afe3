/*
 * Binds each Article to the item_expert_article row. The summary goes in the title view, and the
 * creation timestamp, formatted to the second by formatDate, goes in the date view.
 */
package com.soltebex.sports_medicine.experts.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.experts.model.Article;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ExpertArticleAdapter extends BaseQuickAdapter<Article,BaseViewHolder> {


    public ExpertArticleAdapter(List<Article> data) {
        super(R.layout.item_expert_article,data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Article article) {
        bindArticle(holder, article);
    }

    protected void bindArticle(BaseViewHolder holder, Article article) {
        holder.setText(R.id.tv_title, article.getSummary());
        holder.setText(R.id.tv_date, formatDate("yyyy-MM-dd HH:mm:ss",article.getCreateTime()));
    }

    /**
     * Builds a new SimpleDateFormat on every call, using the default locale and time zone, and
     * reads the timestamp as milliseconds since the epoch. A null timestamp throws
     * NullPointerException when it is unboxed for the Date constructor.
     */
    public String formatDate(String formatPattern,Long timestamp) {
        SimpleDateFormat format = new SimpleDateFormat(formatPattern);
        return format.format(new Date(timestamp));
    }

}
