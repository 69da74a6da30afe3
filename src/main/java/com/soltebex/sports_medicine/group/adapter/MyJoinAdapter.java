/*
 * Binds group rows with an avatar, a name and a slogan. Taps on the row and on its quit button are
 * reported as child clicks.
 */
package com.soltebex.sports_medicine.group.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.adapter.BaseAdapter;
import com.soltebex.sports_medicine.group.model.Group;
import com.soltebex.txutils.ImageLoader;

import java.util.List;

public class MyJoinAdapter extends BaseAdapter {
    public MyJoinAdapter(List data) {
        super(R.layout.group_my_join_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items are raw Objects cast to Group, so any other type throws ClassCastException.
        bindJoinedGroup(helper, (Group) item);
    }

    protected void bindJoinedGroup(BaseViewHolder helper, Group group) {
        final ImageView imageView = helper.getView(R.id.civ_avatar);
        // The launcher icon serves as the placeholder while the avatar loads.
        ImageLoader.displayWithPlaceholderOnly(imageView.getContext(), group.getAvatar(), R.mipmap.ic_launcher, imageView);

        helper.setText(R.id.tv_title, group.getName())
                .setText(R.id.tv_slogan, group.getSlogan())
                .addOnClickListener(R.id.parent)
                .addOnClickListener(R.id.btn_quit);
    }
}
