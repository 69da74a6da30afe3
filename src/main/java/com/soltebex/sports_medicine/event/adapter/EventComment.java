/*
 * Binds comment rows: it sets the author, formatted time, like count and like icon, and loads the
 * avatar. A reply is prefixed with the parent user's name, and the prefix and the content get two
 * separate colors. The like and comment areas are registered as child click targets.
 */
package com.soltebex.sports_medicine.event.adapter;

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

public class EventComment extends BaseAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertComment(helper, (Comment) item);
    }

    protected void convertComment(BaseViewHolder helper, Comment item) {
        SpannableStringBuilder stringBuilder;
        // Only a non-null, non-empty parent name makes the comment a reply; otherwise the content
        // is shown without spans.
        if (!TextUtils.isEmpty(item.getParentUserName())) {
            String string = "回复" + item.getParentUserName() + "：" + item.getContent();
            stringBuilder = new SpannableStringBuilder(string);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#87cefa"));
            ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#333333"));
            // The prefix is two characters, the name and a full-width colon, so its length is the
            // name length + 3; e.g. the name "Li" gives 5, so the first color covers 0..5 and the
            // second covers 5 to the end.
            int length = item.getParentUserName().length() + 3;
            stringBuilder.setSpan(colorSpan, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuilder.setSpan(colorSpan1, length, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            stringBuilder = new SpannableStringBuilder(item.getContent());
        }
        // Appending "" turns the like count into a string, because an int would go to the setText
        // overload that takes a string resource id; getIs_loved chooses the filled or the empty
        // like icon.
        helper.setText(R.id.tv_name, item.getUserName())
                .setText(R.id.tv_content, stringBuilder)
                .setText(R.id.tv_time, DateUtils.formatDateString(item.getCreateTime()))
                .setText(R.id.tv_like, item.getLove() + "")
                .setImageResource(R.id.iv_like, item.getIs_loved() ?
                        R.mipmap.ic_like : R.mipmap.ic_unlike)
                .addOnClickListener(R.id.ll_like)
                .addOnClickListener(R.id.ll_comment);
        ImageView imageView = helper.getView(R.id.civ_avatar);
        ImageLoader.displayWithPlaceholderOnly(imageView.getContext(), item.getAvatar(),
                R.mipmap.news_default_avatar, imageView);
    }

    /**
     * Passes layout id 0 and null data to BaseAdapter.
     */
    protected EventComment() {
        super(0, null);
    }
}
