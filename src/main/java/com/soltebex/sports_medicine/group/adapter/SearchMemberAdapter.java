/*
 * Binds member search results with an avatar, a name, and an add button whose label and enabled
 * state follow the invited flag.
 */
package com.soltebex.sports_medicine.group.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.adapter.BaseAdapter;
import com.soltebex.sports_medicine.group.model.GroupMember;
import com.soltebex.txutils.ImageLoader;

import java.util.List;

public class SearchMemberAdapter extends BaseAdapter {
    public SearchMemberAdapter(List data) {
        super(R.layout.group_search_member_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindSearchMember(helper, (GroupMember) item);
    }

    protected void bindSearchMember(BaseViewHolder helper, GroupMember item) {
        final ImageView imageView = helper.getView(R.id.civ_avatar);
        ImageLoader.displayWithPlaceholderOnly(imageView.getContext(), item.getAvatar(), R.mipmap.news_default_avatar, imageView);

        // An invited member gets a disabled button: isInvited true shows 已邀请 and its click
        // listener cannot fire, while false shows 添加 and accepts taps.
        helper.getView(R.id.tv_add).setEnabled(!item.isInvited());
        helper.setText(R.id.tv_name, item.getUserName())
                .setText(R.id.tv_add, item.isInvited() ? "已邀请" : "添加")
                .addOnClickListener(R.id.tv_add);
        // The introduction line is hidden on every row of this list.
        helper.getView(R.id.tv_introduce).setVisibility(View.GONE);
    }
}
