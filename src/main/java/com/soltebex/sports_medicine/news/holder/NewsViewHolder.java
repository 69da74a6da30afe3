/*
 * Binds one News into a card with a cover image, title and play icon, as either a banner page or a
 * list row, chosen at construction. Banner mode shows the play icon and loads the JSON thumb with
 * Glide. List mode picks a thumbnail by newsId and loads it with ImageLoader. Every path falls
 * back to banner1 when no image source is found.
 */
package com.soltebex.sports_medicine.news.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.news.model.News;
import com.soltebex.sports_medicine.news.model.NewsJson;
import com.soltebex.txutils.ImageLoader;
import com.soltebex.txutils.db.log.Logger;
import com.soltebex.txutils.util.JsonUtils;

public class NewsViewHolder extends Holder<News> {
    private ImageView coverImage;
    private TextView titleView;
    private ImageView playIcon;
    /**
     * Fixed per holder, so one holder never switches between the banner and list image rules.
     */
    private boolean isBanner;

    public NewsViewHolder(View itemView, boolean isBanner) {
        super(itemView);
        this.isBanner = isBanner;
    }

    @Override
    protected void initView(View itemView) {
        coverImage = (ImageView) itemView.findViewById(R.id.iv_image);
        titleView = (TextView) itemView.findViewById(R.id.tv_title);
        playIcon = (ImageView) itemView.findViewById(R.id.iv_play);
    }

    @Override
    public void updateUI(News data) {
        titleView.setText(data.getTitle());
        if (isBanner) {
            Logger.d("解析轮播:" + JsonUtils.toJson(data));
            playIcon.setVisibility(View.VISIBLE);
            if (data != null && data.getJson() != null) {
                // banner1 also covers a failed Glide load, not only a missing JSON.
                Glide.with(coverImage.getContext())
                        .load(data.getJson().getThumb())
                        .error(R.mipmap.banner1)
                        .into(coverImage);
            } else {
                coverImage.setImageResource(R.mipmap.banner1);
            }
        } else {//如果是列表
            //1.id==0
            if (data.getNewsId() == 0) {
                // Here an empty string counts as missing, so "" falls back to banner1.
                if (!TextUtils.isEmpty(data.getNews_thumbnail())) {
                    ImageLoader.displayImage(coverImage.getContext(), data.getNews_thumbnail(), coverImage);
                } else {
                    coverImage.setImageResource(R.mipmap.banner1);
                }
            }
            //2.id!=0, thumbnail taken from the json
            else {
                NewsJson json = data.getJson();
                // This branch checks only for null, so an empty thumbnail string is passed on to
                // ImageLoader.
                if (json != null && json.getNews_thumbnail() != null) {
                    ImageLoader.displayImage(coverImage.getContext(), json.getNews_thumbnail(), coverImage);
                } else {
                    coverImage.setImageResource(R.mipmap.banner1);
                }
            }
        }
    }
}
