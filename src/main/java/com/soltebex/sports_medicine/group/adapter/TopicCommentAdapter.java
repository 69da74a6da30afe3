/*
 * Binds comment rows with the author, the time, the like count and icon, and the avatar. For
 * replies, the content is prefixed with the replied-to user's name in a separate color. Taps on
 * the like block and the comment block come back as child clicks.
 */
package com.soltebex.sports_medicine.group.adapter;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.adapter.BaseAdapter;
import com.soltebex.sports_medicine.group.model.Comment;
import com.soltebex.txutils.ImageLoader;
import com.soltebex.txutils.util.DateUtils;

import java.util.List;

public class TopicCommentAdapter extends BaseAdapter {
    public TopicCommentAdapter(List data) {
        super(R.layout.group_topic_reply_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindComment(helper, (Comment) item);
    }

    protected void bindComment(BaseViewHolder helper, Comment item) {
        SpannableStringBuilder builder;
        // Only a non-empty parent user name makes the row a reply; otherwise the plain content is
        // shown with no spans.
        if (!TextUtils.isEmpty(item.getParentUserName())) {
            String text = "回复" + item.getParentUserName() + "：" + item.getContent();

            builder = new SpannableStringBuilder(text);
            ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#87cefa"));
            ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#333333"));
            // The first span covers the two-character prefix, the name and the colon, hence length
            // plus 3. For example, a 4-character name gives nameLength 7, so characters 0 to 6 get
            // the first color and the rest get the second.
            int nameLength = item.getParentUserName().length() + 3;
            int length = text.length();
            // SPAN_EXCLUSIVE_EXCLUSIVE stops either color from extending to text inserted at a
            // span edge.
            builder.setSpan(span1, 0, nameLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(span2, nameLength, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            builder = new SpannableStringBuilder(item.getContent());
        }

        helper.setText(R.id.tv_name, item.getUserName())
                .setText(R.id.tv_content, builder)
                .setText(R.id.tv_time, DateUtils.formatDateString(item.getCreateTime()))
                .setText(R.id.tv_like, item.getLove() + "")
                .setImageResource(R.id.iv_like, item.getIs_loved() ? R.mipmap.ic_like : R.mipmap.ic_unlike)
                .addOnClickListener(R.id.ll_like)
                .addOnClickListener(R.id.ll_comment);

        final ImageView imageView = helper.getView(R.id.civ_avatar);
        ImageLoader.displayWithPlaceholderOnly(imageView.getContext(), item.getAvatar(), R.mipmap.news_default_avatar, imageView);
    }
}
