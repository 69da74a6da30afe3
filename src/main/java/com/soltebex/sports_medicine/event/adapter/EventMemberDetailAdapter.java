/*
 * Binds member rows in the detail list. It loads the avatar and sets the name. For members whose
 * number is above 1, it shows an "x" count badge and a personal line. When the adapter's context
 * is an ActivityMemberList, that screen's activity info decides whether the line shows a phone or
 * an autograph.
 */
package com.soltebex.sports_medicine.event.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.adapter.BaseAdapter;
import com.soltebex.sports_medicine.event.activity.ActivityMemberList;
import com.soltebex.sports_medicine.event.model.Member;
import com.soltebex.txutils.ImageLoader;

import java.util.List;

public class EventMemberDetailAdapter extends BaseAdapter {

    public EventMemberDetailAdapter(List data) {
        super(R.layout.event_member_list_detail_item, data);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        return mLayoutInflater.inflate(layoutResId, null, false);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertMember(helper, (Member) item);
    }

    protected void convertMember(BaseViewHolder helper, Member item) {
        ImageView imageView = helper.getView(R.id.iv_avatar);
        ImageLoader.displayWithPlaceholderOnly(imageView.getContext(), item.getAvatar(), R.mipmap.news_default_avatar, imageView);
        helper.setText(R.id.name, item.getUserName());
        // The badge and the personal line are set only when the number is above 1. Otherwise the
        // badge is hidden and the personal line is cleared.
        if (item.getNumber() > 1) {
            String number = "x" + item.getNumber();
            // The personal line is set only when the context is an ActivityMemberList; in any
            // other context setText is not called for it in this branch.
            if(mContext instanceof ActivityMemberList){
                // An apply mark of 3 on the screen's activityInfo shows the member's phone; any
                // other value shows the autograph.
                if(((ActivityMemberList) mContext).activityInfo.getApplyMark()==3){
                    helper.setText(R.id.personal, item.getPhone());
                }else {
                    helper.setText(R.id.personal, item.getAutograph());
                }
            }
            helper.setText(R.id.count, number);
            helper.setGone(R.id.count, true);
        } else {
            // Rows are reused, so clearing the text keeps a line set for an earlier member from
            // showing in this row.
            helper.setText(R.id.personal, "");
            helper.setGone(R.id.count, false);
        }
    }
}
