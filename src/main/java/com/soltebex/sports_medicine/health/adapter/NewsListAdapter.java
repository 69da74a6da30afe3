/*
 * Binds News items in one of two layouts fixed at construction: news rows with thumbnail, title
 * and creation date, or video cards with rounded thumb, time text, title and date. Both paths
 * register ll_parent as a child click for the owning adapter's listener. formatTime formats the
 * creation time as "yyyy-MM-dd", parses that text back through AddEventDurationActivity.parseDate,
 * and formats it again.
 */
package com.soltebex.sports_medicine.health.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.adapter.BaseAdapter;
import com.soltebex.sports_medicine.event.activity.AddEventDurationActivity;
import com.soltebex.sports_medicine.news.model.News;
import com.soltebex.sports_medicine.news.model.NewsJson;
import com.soltebex.txutils.ImageLoader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NewsListAdapter extends BaseAdapter {
    /**
     * Fixed for the adapter's life, so every row uses the same binding.
     */
    private boolean videoMode;

    public NewsListAdapter(int layoutResId, List<News> data, boolean isVideo) {
        super(layoutResId, data);
        videoMode = isVideo;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (News) item);
    }

    protected void bindItem(BaseViewHolder helper, News item) {
        if (videoMode) {
            bindVideoItem(helper, item);
        } else {
            bindNewsItem(helper, item);
        }
    }

    private void bindNewsItem(BaseViewHolder helper, News item) {
        NewsJson json = item.getJson();
        ImageView iv_image = helper.getView(R.id.iv_image);
        // A missing JSON, an empty thumbnail, or one without "http" in it shows news_default; for
        // example a relative path such as /img/a.jpg gets the default image.
        if (json == null || TextUtils.isEmpty(json.getNews_thumbnail())) {
            iv_image.setImageResource(R.mipmap.news_default);
        } else {
            if (json.getNews_thumbnail().contains("http"))
                ImageLoader.displayImage(iv_image.getContext(), json.getNews_thumbnail(), iv_image);
            else iv_image.setImageResource(R.mipmap.news_default);
        }
        // If formatTime throws, the title is already set but the date and the click listener are
        // skipped for that row, and the trace is printed.
        try {
            helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_browse, formatTime(item.getCreateTime(), "yyyy-MM-dd"))
                .addOnClickListener(R.id.ll_parent);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private void bindVideoItem(BaseViewHolder helper, News item) {
        NewsJson json = item.getJson();
        ImageView iv_image = helper.getView(R.id.iv_image);
        if (json != null && json.getThumb() != null) {
            ImageLoader.displayRounded(iv_image.getContext(), json.getThumb(), iv_image);
        } else {
            // Clears any image left in a recycled view when there is no thumb.
            iv_image.setImageDrawable(null);
        }
        // tv_time and tv_title are set before formatTime runs, so a ParseException skips only
        // tv_time2 and the click listener.
        try {
            helper.setText(R.id.tv_time, item.getTime())
                .setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time2, formatTime(item.getCreateTime(), "yyyy-MM-dd"))
                .addOnClickListener(R.id.ll_parent);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * The round trip keeps only the calendar day: a time in the afternoon formats to its day,
     * parses back to that day's start, and formats to the same text.
     */
    private String formatTime(long time, String pattern) throws ParseException {
        Date date = toDate(time, pattern);
        return formatDate(date, pattern);
    }

    private String formatDate(Date date, String pattern) {
        // A new SimpleDateFormat on each call, using the default locale and time zone, so no
        // formatter is shared between calls.
        return new SimpleDateFormat(pattern).format(date);
    }

    private Date toDate(long time, String pattern) throws ParseException {
        return AddEventDurationActivity.parseDate(formatDate(new Date(time), pattern), pattern);
    }
}
