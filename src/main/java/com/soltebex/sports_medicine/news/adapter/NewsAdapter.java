/*
 * Binds News rows in one of two layouts fixed at construction: a list row with thumbnail, title
 * and either a read count or a creation date, or a video row with a rounded thumbnail, two time
 * fields and a title. convert casts each item to News and bindNews dispatches on videoMode. type
 * is set after construction through setType and only affects the list row. Dates go through
 * formatTime, which renders the millisecond timestamp, parses that text back with
 * AddEventDurationActivity.parseDate and renders it again. If parsing throws, the calls later in
 * the setText chain, including the click listener registration, are skipped and only the stack
 * trace is printed.
 */
package com.soltebex.sports_medicine.news.adapter;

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

public class NewsAdapter extends BaseAdapter {

    /**
     * Expected to agree with the layoutId passed in, since the video binder looks up tv_time and
     * tv_time2 while the list binder looks up tv_browse.
     */
    private boolean videoMode;
    /**
     * 0 until setType is called; bindListItem compares it with 20 to choose a read count over a
     * date.
     */
    private int type;

    public NewsAdapter(int layoutId, List<News> items, boolean isVideo) {
        super(layoutId, items);
        this.videoMode = isVideo;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindNews(helper, (News) item);
    }

    public void setType(int type) {
        this.type = type;
    }

    protected void bindNews(BaseViewHolder holder, News item) {
        if (videoMode) {
            bindVideoItem(holder, item);
        } else {
            bindListItem(holder, item);
        }
    }

    private void bindListItem(BaseViewHolder holder, News item) {
        NewsJson json = item.getJson();
        ImageView imageView = holder.getView(R.id.iv_image);
        if (json != null && !TextUtils.isEmpty(json.getNews_thumbnail())) {
            // Only a thumbnail containing "http" is loaded through ImageLoader; any other
            // non-empty value, an empty one, or a null json falls back to the default image, so a
            // recycled row never keeps an old picture.
            if (json.getNews_thumbnail().contains("http")) {
                ImageLoader.displayImage(imageView.getContext(), json.getNews_thumbnail(), imageView);
            } else {
                imageView.setImageResource(R.mipmap.news_default);
            }
        } else {
            imageView.setImageResource(R.mipmap.news_default);
        }
        // For type 20 the browse field shows the read count followed by a fixed suffix, e.g. 15
        // reads gives "15" plus that suffix; any other type shows the creation time as yyyy-MM-dd.
        try {
            holder.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_browse, type == 20 ? item.getReadCount() + "阅读" : formatTime(item.getCreateTime(), "yyyy-MM-dd"))
                    .addOnClickListener(R.id.ll_parent);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private void bindVideoItem(BaseViewHolder holder, News item) {
        NewsJson json = item.getJson();
        ImageView imageView = holder.getView(R.id.iv_image);
        // Without a thumbnail the default picture is shown, so a recycled row does not keep its
        // previous picture.
        if (json != null && json.getThumb() != null) {
            ImageLoader.displayRounded(imageView.getContext(), json.getThumb(), imageView);
        } else {
            imageView.setImageResource(R.mipmap.news_default);
        }
        try {
            holder.setText(R.id.tv_time, item.getTime())
                    .setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_time2, formatTime(item.getCreateTime(), "yyyy-MM-dd"))
                    .addOnClickListener(R.id.ll_parent);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * 时间显示格式化
     *
     * @param time   要解析的时间
     * @param format 格式
     * @return 格式化后的时间
     * @throws ParseException
     */
    private String formatTime(long time, String format) throws ParseException {
        // With "yyyy-MM-dd" the first render drops the time of day in the default time zone, so
        // the parsed Date is midnight of that day before the final format.
        Date date = parseTime(time, format);
        return formatDate(date, format);
    }

    /**
     * 把时间按给定格式转成字符串
     */
    private String formatDate(Date date, String format) {
        // A new SimpleDateFormat is built on each call with the default locale and time zone, so
        // no formatter instance is shared between calls.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    /**
     * 时间解析
     *
     * @param time   要解析的时间
     * @param format 格式
     * @return 解析后时间
     * @throws ParseException
     */
    private Date parseTime(long time, String format) throws ParseException {
        String veryTime = formatDate(new Date(time), format);
        return AddEventDurationActivity.parseDate(veryTime, format);
    }
}
