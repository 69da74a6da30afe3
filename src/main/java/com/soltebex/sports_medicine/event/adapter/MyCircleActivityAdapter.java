/*
 * Binds each circle activity to the event_myactivity_item_list row: an avatar with a placeholder,
 * the start time, a name that may carry a styled tag, and the sign-up count. The base adapter
 * calls convert for each row, which casts the item and hands it to convertActivity. Every element
 * of the data list must therefore be a CurrentCircleActivityBean, or the cast throws. Clicks on
 * ctl_parent are registered as child clicks for the host to handle.
 */
package com.soltebex.sports_medicine.event.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.adapter.BaseAdapter;
import com.soltebex.sports_medicine.event.model.CurrentCircleActivityBean;
import com.soltebex.txutils.ImageLoader;

import java.util.List;

public class MyCircleActivityAdapter extends BaseAdapter {


    public MyCircleActivityAdapter(List data) {
        super(R.layout.event_myactivity_item_list, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertActivity(helper, (CurrentCircleActivityBean) item);
    }

    protected void convertActivity(BaseViewHolder helper, CurrentCircleActivityBean item) {
        ImageView ivImage = helper.getView(R.id.activityHearUrl);
        ImageLoader.displayWithPlaceholder(ivImage.getContext(), item.getAvatar(), R.mipmap.news_default, ivImage);
        helper.setText(R.id.activityTime, item.getActivityStartTime())
                .addOnClickListener(R.id.ctl_parent);

        // Mark 0 shows the bare name. Mark 1 prefixes a tag and styles its first four characters
        // (leading space, two-character label, one space) with the background colour, white text
        // and 80% size. Any other value sets no name text.
        if (item.getMark() == 0) {
            helper.setText(R.id.activtyName, item.getName());
        } else if (item.getMark() == 1) {
            SpannableString span = new SpannableString(" 发起   " + item.getName());
            BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(Color.parseColor("#FF992CF7"));
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FFFFFFFF"));
            span.setSpan(backgroundColorSpan, 0, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(foregroundColorSpan, 0, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new RelativeSizeSpan(0.8f), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.activtyName, span);
        }

        helper.setText(R.id.activityState, item.getApplyCount() + "人已报名");

    }

}
