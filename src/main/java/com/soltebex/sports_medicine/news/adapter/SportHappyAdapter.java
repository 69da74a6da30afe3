/*
 * Binds News rows in news_happy_sport_list_item with a thumbnail, the title and the date part of
 * the time string, and registers the whole row as a child-click target.
 */
package com.soltebex.sports_medicine.news.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.adapter.BaseAdapter;
import com.soltebex.sports_medicine.news.model.News;

import java.util.List;

public class SportHappyAdapter extends BaseAdapter {

    public SportHappyAdapter(List data) {
        super(R.layout.news_happy_sport_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindNews(helper, (News) item);
    }

    protected void bindNews(BaseViewHolder holder, News item) {
        ImageView imageView = holder.getView(R.id.iv_image);
        // The thumbnail is loaded on every bind at 90 by 70, with the default picture shown when
        // the load fails.
        Glide.with(imageView.getContext())
                .load(item.getNews_thumbnail())
                .override(90, 70)
                .error(R.mipmap.news_default)
                .into(imageView);
        // Only the text before the first space is shown, so a time "A B" displays as "A"; a string
        // without a space is shown whole.
        holder.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_browse, item.getTime().split(" ")[0]);
        holder.addOnClickListener(R.id.ll_parent);
    }
}
