package com.soltebex.sports_medicine.message.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.adapter.BaseAdapter;
import com.soltebex.sports_medicine.message.model.TopicMessage;
import com.soltebex.txutils.TxSdk;
import com.soltebex.txutils.util.DateUtils;

import java.util.List;

/**
 * Topic message rows. Every item must be a TopicMessage.
 */
public class TopicMessageAdapter extends BaseAdapter {
    public TopicMessageAdapter(List data) {
        super(R.layout.message_topic_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object o) {
        convertTopic(holder, (TopicMessage) o);
    }

    protected void convertTopic(BaseViewHolder holder, TopicMessage item) {
        Context context = TxSdk.getInstance().getContext();
        int textHint = ContextCompat.getColor(context, R.color.TextColor3);
        int textColor = ContextCompat.getColor(context, R.color.TextColor1);

        //修改drawable中bg的填充色
        TextView tvConfirm = holder.getView(R.id.tv_confirm);
        // The cast requires the tv_confirm background to be a StateListDrawable. Any other
        // drawable type throws ClassCastException.
        StateListDrawable shape = (StateListDrawable) tvConfirm.getBackground();
        // SRC mode replaces the drawable's pixels with a flat color: grey once read, green while
        // unread.
        shape.setColorFilter(Color.parseColor(item.isRead() ? "#dedede" : "#65ce6e"), PorterDuff.Mode.SRC);

        // The name and the title both drop to the hint color once the item is read.
        holder.addOnClickListener(R.id.tv_confirm)
                .setTextColor(R.id.tv_name, item.isRead() ? textHint : textColor)
                .setTextColor(R.id.tv_title, item.isRead() ? textHint : textColor)
                .setText(R.id.tv_name, item.getUserName())
                .setText(R.id.tv_time, DateUtils.formatDateString(item.getTime()))
                .setText(R.id.tv_title, item.getContent());

    }
}
