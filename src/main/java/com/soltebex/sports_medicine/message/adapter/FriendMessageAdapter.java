/*
 * Binds FriendMessage rows for circle or activity join requests into message_friend_list_item. The
 * isApply flag, fixed at construction, chooses which person's name is shown and the label on
 * tv_add. The approve value switches the row between a decided state and a pending state with
 * agree and refuse buttons. A colored tag span marks whether the request concerns a circle or an
 * activity.
 */
package com.soltebex.sports_medicine.message.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.adapter.BaseAdapter;
import com.soltebex.sports_medicine.event.view.RoundBackgroundSpan;
import com.soltebex.sports_medicine.message.model.FriendMessage;
import com.soltebex.txutils.ImageLoader;
import com.soltebex.txutils.util.DateUtils;

import java.util.List;

public class FriendMessageAdapter extends BaseAdapter {
    //为true，用户申请加入，展示用户姓名，否则为邀请加入，展示邀请人姓名
    private boolean isApply;

    public FriendMessageAdapter(List<FriendMessage> data, boolean isApply) {
        super(R.layout.message_friend_list_item, data);
        this.isApply = isApply;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object o) {
        convertFriend(holder, (FriendMessage) o);
    }

    protected void convertFriend(BaseViewHolder holder, FriendMessage item) {
        ImageView civ = holder.getView(R.id.civ_avatar);
        ImageLoader.displayAvatar(civ.getContext(), item.getAvatar(), civ);
        // Clicks on the title, agree and refuse views are delivered to the host as child clicks,
        // so the host decides what each one does.
        holder.setText(R.id.tv_name, isApply ? item.getUserName() : item.getLeaderName())
                .setText(R.id.tv_title, item.getCoterieName())
                .setText(R.id.tv_date, DateUtils.formatDateString(item.getTime()))
                .addOnClickListener(R.id.tv_title)
                .addOnClickListener(R.id.tv_agree)
                .addOnClickListener(R.id.tv_refuse);
        // Approve values 1 and 2 count as decided. The row shows the item's own approve text,
        // disables agree and hides refuse. Every other value, including 0, restores the pending
        // state. Both branches must set all three views because rows are recycled.
        if (item.getApprove() == 1 || item.getApprove() == 2) {
            holder.setText(R.id.tv_agree, item.getApproveStr());
            holder.getView(R.id.tv_agree).setEnabled(false);
            holder.getView(R.id.tv_refuse).setVisibility(View.GONE);
        } else {
            holder.setText(R.id.tv_agree, "同意");
            holder.getView(R.id.tv_agree).setEnabled(true);
            holder.getView(R.id.tv_refuse).setVisibility(View.VISIBLE);
        }
        // tv_add is reset on every bind. In apply mode a number above 1 replaces it, so number 3
        // gives "申请3人". In invite mode it is always "邀请".
        holder.setText(R.id.tv_add, "添加");
        if (isApply) {
            if (item.getNumber() > 1) {
                holder.setText(R.id.tv_add, "申请"+ item.getNumber()+"人");
            }
        }else {
            holder.setText(R.id.tv_add, "邀请");
        }

        // typeData is cleared first so a recycled row drops an old tag. Mark 1 and mark 2 each get
        // their own tag text and background color, and any other mark leaves it empty.
        holder.setText(R.id.typeData, "");
        if (item.getMark() == 1){
            SpannableString sqString = new SpannableString("圈子");
            sqString.setSpan(new RoundBackgroundSpan(Color.parseColor("#DF4023"), Color.parseColor("#FFFFFF")), 0, sqString.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.setText(R.id.typeData,sqString);

        }
        if (item.getMark() == 2){
            SpannableString hdString = new SpannableString("活动");
            hdString.setSpan(new RoundBackgroundSpan(Color.parseColor("#32adf3"), Color.parseColor("#FFFFFF")), 0, hdString.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.setText(R.id.typeData,hdString);
        }
    }

}
