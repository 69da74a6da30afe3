/*
 * Binds activity comment rows: it loads the avatar and sets the name, content and time. A reply
 * prefix is added when a parent name exists, and only the parent's name in it is colored. It sets
 * the visibility of the comment button from a flag on the item and registers that button as a
 * child click target.
 */
package com.soltebex.sports_medicine.event.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.adapter.BaseAdapter;
import com.soltebex.sports_medicine.event.model.MyActivityComment;
import com.soltebex.txutils.ImageLoader;

import java.util.List;

public class EventCommentAdapter extends BaseAdapter {

    public EventCommentAdapter(List data) {
        super(R.layout.event_comment_list_item, data);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // Inflates against the parent with attachToRoot false, so the item root keeps its XML
        // layout params resolved for the list.
        return mLayoutInflater.inflate(layoutResId, parent, false);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertComment(helper, (MyActivityComment) item);
    }

    protected void convertComment(BaseViewHolder helper, MyActivityComment item) {
        ImageView imageView = helper.getView(R.id.iv);
        ImageLoader.displayWithPlaceholderOnly(imageView.getContext(), item.getAvatar(), R.mipmap.news_default_avatar, imageView);
        helper.setText(R.id.name, item.getUserName());

        // The check is for null only, so an empty parent name still gets the reply prefix.
        if (item.getParentUserName() != null) {
            SpannableString spannableString = new SpannableString("回复" + item.getParentUserName() + ":" + item.getContent());
            // The span starts after the two-character prefix and ends before the colon, so only
            // the name is colored; e.g. the name "Wang" is colored over 2..6.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#36e1d9")), 2, item.getParentUserName().length() + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.content, spannableString);
        } else {
            helper.setText(R.id.content, item.getContent());
        }
        // The creation time is shown as given by the model, without formatting.
        helper.setText(R.id.time, item.getCreateTime());
        helper.addOnClickListener(R.id.comment);
        // setGone shows the comment button when isCommentButto() is true and sets it to GONE
        // otherwise.
        helper.setGone(R.id.comment, item.isCommentButto());
    }
}
