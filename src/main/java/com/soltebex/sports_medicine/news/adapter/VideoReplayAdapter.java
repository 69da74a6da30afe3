/*
 * Binds NewsComment rows in news_video_replay_item: the commenter's avatar is loaded through
 * ImageLoader's no-placeholder variant, and the name, comment time and content are set as text. No
 * click listeners are registered, so the rows are display-only.
 */
package com.soltebex.sports_medicine.news.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.adapter.BaseAdapter;
import com.soltebex.sports_medicine.news.model.NewsComment;
import com.soltebex.txutils.ImageLoader;

import java.util.List;

public class VideoReplayAdapter extends BaseAdapter {
    public VideoReplayAdapter(List items) {
        super(R.layout.news_video_replay_item, items);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindComment(helper, (NewsComment) item);
    }

    protected void bindComment(BaseViewHolder holder, NewsComment item) {
        ImageView imageView = holder.getView(R.id.iv_avatar);
        ImageLoader.displayNoPlaceholder(imageView.getContext(), item.getAvatar(), imageView);
        // All three values are shown exactly as stored, with none of the date reformatting the
        // other news adapters apply.
        holder.setText(R.id.tv_name, item.getUserName())
                .setText(R.id.tv_time, item.getCommentTime())
                .setText(R.id.tv_content, item.getContent());
    }
}
