/*
 * Binds each Quest in a RecyclerView list to the item_expert_answer row. The row shows the quest's
 * content and its creation time, formatted by DateUtils.format2 as year-month-day hour:minute.
 */
package com.soltebex.sports_medicine.experts.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.quest.model.Quest;
import com.soltebex.txutils.util.DateUtils;

import java.util.List;

public class ExpertAnswerAdapter extends BaseQuickAdapter<Quest,BaseViewHolder> {

    public ExpertAnswerAdapter(List<Quest> data) {
        super(R.layout.item_expert_answer, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Quest quest) {
        bindQuest(holder, quest);
    }

    /**
     * Called from convert for every row the adapter draws, so a subclass can override it to change
     * what each answer row shows.
     */
    protected void bindQuest(BaseViewHolder holder, Quest quest) {
        holder.setText(R.id.tv_content, quest.getContent());
        holder.setText(R.id.tv_time, DateUtils.format2(quest.getCreateTime(), "yyyy-MM-dd HH:mm"));
    }
}
