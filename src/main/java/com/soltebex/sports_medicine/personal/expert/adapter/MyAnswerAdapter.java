/*
 * Binds each Quest to an answer row: an avatar loaded through ImageLoader with R.mipmap.avatar as
 * placeholder, the time, the asker's name after a fixed label, and the question content. This
 * adapter wires no click listeners.
 */
package com.soltebex.sports_medicine.personal.expert.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.quest.model.Quest;
import com.soltebex.txutils.ImageLoader;

import java.util.List;

public class MyAnswerAdapter extends BaseQuickAdapter<Quest, BaseViewHolder> {
    public MyAnswerAdapter(List<Quest> data) {
        super(R.layout.item_quest_answer_my, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Quest item) {
        ImageView imageView = helper.getView(R.id.iv_avatar);
        ImageLoader.displayWithPlaceholderOnly(imageView.getContext(), item.getAvatar(), R.mipmap.avatar, imageView);
        helper
                .setText(R.id.tv_time, item.getTime())
                .setText(R.id.tv_ask_person, "提问人：" + item.getUserName())
                .setText(R.id.tv_content, item.getContent());
    }
}
