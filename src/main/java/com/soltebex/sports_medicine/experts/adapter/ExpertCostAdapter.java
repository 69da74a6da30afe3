/*
 * Binds each Quest row's content and its minute-precision creation time, the same way the answer
 * adapter does. Its only constructor is protected and passes layout id 0 to the base adapter, so
 * it can be created only from this package or from a subclass.
 */
package com.soltebex.sports_medicine.experts.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.quest.model.Quest;
import com.soltebex.txutils.util.DateUtils;

public class ExpertCostAdapter extends BaseQuickAdapter<Quest,BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder holder, Quest quest) {
        bindQuest(holder, quest);
    }

    protected void bindQuest(BaseViewHolder holder, Quest quest) {
        holder.setText(R.id.tv_content, quest.getContent());
        holder.setText(R.id.tv_time, DateUtils.format2(quest.getCreateTime(), "yyyy-MM-dd HH:mm"));
    }

    protected ExpertCostAdapter() {
        super(0);
    }
}
