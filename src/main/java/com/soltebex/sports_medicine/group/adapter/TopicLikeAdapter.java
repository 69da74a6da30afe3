/*
 * Binds each like entry to a row showing the user's name and avatar, which loads without a
 * placeholder. No child clicks are registered.
 */
package com.soltebex.sports_medicine.group.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.adapter.BaseAdapter;
import com.soltebex.sports_medicine.group.model.Like;
import com.soltebex.txutils.ImageLoader;

import java.util.List;

public class TopicLikeAdapter extends BaseAdapter<Like> {
    /**
     * The raw List is accepted unchecked as a list of Like items.
     */
    public TopicLikeAdapter(List data) {
        super(R.layout.group_topic_like_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Like item) {
        bindLike(helper, (Like) item);
    }

    protected void bindLike(BaseViewHolder helper, Like item) {
        final ImageView imageView = helper.getView(R.id.civ_avatar);
        ImageLoader.displayNoPlaceholder(imageView.getContext(), item.getAvatar(), imageView);

        helper.setText(R.id.tv_name, item.getUserName());
    }
}
