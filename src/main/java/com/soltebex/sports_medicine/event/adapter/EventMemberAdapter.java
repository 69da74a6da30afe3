/*
 * Binds member rows in a compact list. It loads the avatar with a placeholder and shows an "x"
 * count badge only for members whose number is above 1.
 */
package com.soltebex.sports_medicine.event.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.adapter.BaseAdapter;
import com.soltebex.sports_medicine.event.model.Member;
import com.soltebex.txutils.ImageLoader;

import java.util.List;

public class EventMemberAdapter extends BaseAdapter {

    public EventMemberAdapter(List data) {
        super(R.layout.event_member_list_item, data);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // With a null root, the LayoutInflater does not apply the item root's XML layout params
        // against the list.
        return mLayoutInflater.inflate(layoutResId, null, false);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertMember(helper, (Member) item);
    }

    protected void convertMember(BaseViewHolder helper, Member item) {
        ImageView imageView = helper.getView(R.id.iv);
        ImageLoader.displayWithPlaceholderOnly(imageView.getContext(), item.getAvatar(), R.mipmap.news_default_avatar, imageView);
        // e.g. a number of 3 shows "x3"; a number of 1 or less sets the badge to GONE.
        if (item.getNumber() > 1) {
            helper.setText(R.id.count, new StringBuilder()
                    .append("x")
                    .append(item.getNumber())
                    .toString());
            helper.setGone(R.id.count, true);
        } else {
            helper.setGone(R.id.count, false);
        }
    }
}
