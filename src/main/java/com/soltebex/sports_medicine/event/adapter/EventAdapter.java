/*
 * Binds event rows: it loads a cover image with a placeholder and sets the name, time and
 * applicant count. It registers ll_parent as a child click target, so row taps reach the adapter's
 * child click listener.
 */
package com.soltebex.sports_medicine.event.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.adapter.BaseAdapter;
import com.soltebex.sports_medicine.event.model.Event;
import com.soltebex.txutils.ImageLoader;

import java.util.List;

public class EventAdapter extends BaseAdapter {

    public EventAdapter(List data) {
        super(R.layout.event_item_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertEvent(helper, (Event) item);
    }

    protected void convertEvent(BaseViewHolder helper, Event item) {
        ImageView imageView = helper.getView(R.id.iv_image);
        ImageLoader.displayWithPlaceholder(imageView.getContext(), item.getAvatar(), R.mipmap.news_default, imageView);
        // The count label is the number followed by a fixed suffix, e.g. 12 gives "12人已报名".
        helper.setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_time, item.getTime())
                .setText(R.id.tv_num, item.getApplyCount() + "人已报名")
                .addOnClickListener(R.id.ll_parent);
    }
}
