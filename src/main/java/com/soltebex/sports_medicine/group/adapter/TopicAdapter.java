/*
 * Binds topic feed rows with the author, the formatted time, the group name and the text. Each row
 * also shows browse, comment and like counts, a like icon, the avatar and an image grid. Taps on
 * the group-name block and on the whole row are reported as child clicks, and the stored activity
 * is passed to the image grid.
 */
package com.soltebex.sports_medicine.group.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.adapter.BaseAdapter;
import com.soltebex.sports_medicine.common.ninegridimageview.NineGridImageView;
import com.soltebex.sports_medicine.group.model.Topic;
import com.soltebex.txutils.ImageLoader;
import com.soltebex.txutils.util.DateUtils;

import java.util.List;

public class TopicAdapter extends BaseAdapter {
    /**
     * Used only to pass to NineGridImageView.initShow on each bind.
     */
    private Activity activity;

    public TopicAdapter(List<Topic> data, Activity activity) {
        super(R.layout.group_topic_list_item, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindTopic(helper, (Topic) item);
    }

    protected void bindTopic(BaseViewHolder helper, Topic item) {
        // Counts are turned into text by appending an empty string, because passing a bare int to
        // setText would be read as a string resource id.
        helper.setText(R.id.tv_name, item.getUserName())
                .setText(R.id.tv_time, DateUtils.formatDateString(item.getQuestTime()))
                .setText(R.id.tv_group_name, item.getCoterieName())
                .setText(R.id.tv_title, item.getContent())
                .setText(R.id.tv1, item.getBrowse() + "")
                .setText(R.id.tv2, item.getComment() + "")
                .setText(R.id.tv3, item.getLove() + "")
                .setImageResource(R.id.iv3, item.getIs_loved() ? R.mipmap.ic_like : R.mipmap.ic_unlike)
                .addOnClickListener(R.id.ll)
                .addOnClickListener(R.id.parent);

        final ImageView avatar = helper.getView(R.id.civ_avatar);
        ImageLoader.displayWithPlaceholderOnly(avatar.getContext(), item.getAvatarPath(), R.mipmap.news_default_avatar, avatar);
        final LinearLayout ll = helper.getView(R.id.ll);
        // The group-name block is hidden when coterieName is null or empty, so its click never
        // fires for such rows.
        ll.setVisibility(TextUtils.isEmpty(item.getCoterieName()) ? View.GONE : View.VISIBLE);
        ((NineGridImageView) helper.getView(R.id.iv_nine_grid)).initShow(activity, item.getImgsList());
    }
}
