/*
 * Binds group rows with an avatar, a name, a slogan and a detail line of post and member counts.
 * Taps on the row and on its delete button are reported as child clicks.
 */
package com.soltebex.sports_medicine.group.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.adapter.BaseAdapter;
import com.soltebex.sports_medicine.group.model.Group;
import com.soltebex.txutils.ImageLoader;

import java.util.List;

public class MyCreatAdapter extends BaseAdapter {
    public MyCreatAdapter(List data) {
        super(R.layout.group_my_creat_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindCreatedGroup(helper, (Group) item);
    }

    protected void bindCreatedGroup(BaseViewHolder helper, Group group) {
        final ImageView imageView = helper.getView(R.id.civ_avatar);
        ImageLoader.displayWithPlaceholderOnly(imageView.getContext(), group.getAvatar(), R.mipmap.ic_launcher, imageView);

        // For example, questCount 12 and memberCount 5 fill the detail line's first two numeric
        // slots with 12 and 5; the third count is always the literal 0.
        helper.setText(R.id.tv_title, group.getName())
                .setText(R.id.tv_slogan, group.getSlogan())
                .setText(R.id.tv_detail, "帖子:" + group.getQuestCount() + "篇 / 成员:" + group.getMemberCount() + "人 / 活动:0次")
                .addOnClickListener(R.id.parent)
                .addOnClickListener(R.id.btn_delete);
    }
}
