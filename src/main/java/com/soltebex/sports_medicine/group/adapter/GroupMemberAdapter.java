/*
 * Binds group member rows with an avatar, a name, autograph text and a leader badge. The
 * swipe-revealed blacklist and delete buttons are reported as child clicks.
 */
package com.soltebex.sports_medicine.group.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.adapter.BaseAdapter;
import com.soltebex.sports_medicine.common.utils.UserHelper;
import com.soltebex.sports_medicine.group.model.GroupMember;
import com.soltebex.txutils.ImageLoader;
import com.soltebex.txutils_ui.swipemenu.SwipeMenuLayout;

import java.util.List;

public class GroupMemberAdapter extends BaseAdapter {
    public GroupMemberAdapter(List data) {
        super(R.layout.group_member_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindMember(helper, (GroupMember) item);
    }

    protected void bindMember(BaseViewHolder helper, GroupMember item) {
        int uid = UserHelper.getUid();
        // For example, if item 0's id equals the current uid, rows 1 and onward can swipe while
        // row 0 cannot; if the ids differ, no row can swipe. The check reruns on every bind.
        SwipeMenuLayout swipe = helper.getView(R.id.sml);
        // Only the group leader (first item) may swipe other members
        swipe.setSwipeEnable(helper.getAdapterPosition() > 0 && ((GroupMember) getItem(0)).getId() == uid);

        // The leader badge iv1 shows only when leader is 1, so any other value hides it, including
        // on recycled rows.
        helper.addOnClickListener(R.id.btn_delete)
                .setVisible(R.id.iv1, item.getLeader() == 1)
                .setText(R.id.tv_name, item.getUserName())
                .setText(R.id.tv_introduce, item.getAutograph())
                .addOnClickListener(R.id.btn_black_list)
                .addOnClickListener(R.id.btn_delete);

        final ImageView imageView = helper.getView(R.id.iv_avatar);
        ImageLoader.displayWithPlaceholderOnly(imageView.getContext(), item.getAvatar(), R.mipmap.news_default_avatar, imageView);
    }
}
