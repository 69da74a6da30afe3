/*
 * Binds CommentMessage rows into message_comment_list_item, showing the avatar, user name,
 * formatted time and comment content. The article and event comment fragments both use it. Read
 * state only changes the title color, so a host that updates an item and notifies its position
 * sees the row recolor on rebind.
 */
package com.soltebex.sports_medicine.message.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.adapter.BaseAdapter;
import com.soltebex.sports_medicine.message.model.CommentMessage;
import com.soltebex.txutils.ImageLoader;
import com.soltebex.txutils.TxSdk;
import com.soltebex.txutils.util.DateUtils;

import java.util.List;

public class GroupMessageAdapter extends BaseAdapter {
    public GroupMessageAdapter(List data) {
        super(R.layout.message_comment_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object o) {
        // The cast requires every list element to be a CommentMessage.
        convertGroup(holder, (CommentMessage) o);
    }

    protected void convertGroup(BaseViewHolder holder, CommentMessage item) {
        Context context = TxSdk.getInstance().getContext();
        int textColor = ContextCompat.getColor(context, R.color.TextColor1);
        int textHint = ContextCompat.getColor(context, R.color.TextColor3);
        ImageView civ = holder.getView(R.id.civ_avatar);
        ImageLoader.displayAvatar(civ.getContext(), item.getAvatar(), civ);
        holder.setText(R.id.tv_name, item.getUserName())
                .setText(R.id.tv_date, DateUtils.formatDateString(item.getTime()))
                .setText(R.id.tv_title, item.getContent())
                .setTextColor(R.id.tv_title, item.hasRead() ? textHint : textColor)
                .addOnClickListener(R.id.view_replay)
                .addOnClickListener(R.id.parent);
    }
}
