/*
 * Binds News rows in news_list_item2 with the first image, the title, a reformatted time, the read
 * count, the like count and a heart icon that shows whether the current user liked the item. The
 * row and the like area are registered as child-click targets, and handling those clicks is left
 * to the adapter's listener.
 */
package com.soltebex.sports_medicine.news.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.adapter.BaseAdapter;
import com.soltebex.txutils.util.DateUtils;
import com.soltebex.sports_medicine.news.model.News;
import com.soltebex.sports_medicine.news.model.NewsImage;

import java.util.List;

public class NewsAdapter2 extends BaseAdapter {

    public NewsAdapter2(List items) {
        super(R.layout.news_list_item2, items);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindNews(helper, (News) item);
    }

    protected void bindNews(BaseViewHolder holder, News item) {
        List<NewsImage> images = item.getImg();
        ImageView imageView = holder.getView(R.id.iv_image);
        // A null or empty image list shows the default picture; otherwise only the first image is
        // loaded, resized to 90 by 70, with the default picture when loading fails.
        if (images == null || images.isEmpty()) {
            imageView.setImageResource(R.mipmap.news_default);
        } else {
            Glide.with(imageView.getContext())
                    .load(images.get(0).getSrc())
                    .override(90, 70)
                    .error(R.mipmap.news_default)
                    .into(imageView);
        }
        // The time string is parsed and then formatted by DateUtils. The like count is joined to
        // "" so that the String overload of setText is used rather than one taking an int.
        holder.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, DateUtils.format(DateUtils.parse(item.getTime())))
                .setText(R.id.tv_browse, "阅读数 " + item.getReadCount())
                .setText(R.id.tv_love_number, "" + item.getLikes())
                .setImageResource(R.id.iv_love, item.getMylikes() ? R.mipmap.heart_red : R.mipmap.heart)
                .addOnClickListener(R.id.ll_parent)
                .addOnClickListener(R.id.ll_love);
    }
}
