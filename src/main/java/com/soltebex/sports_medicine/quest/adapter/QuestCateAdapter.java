/*
 * Shows question categories as a list, one text row holding each category's name.
 */
package com.soltebex.sports_medicine.quest.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.quest.model.QuestCate;

import java.util.List;

public class QuestCateAdapter extends BaseQuickAdapter<QuestCate, BaseViewHolder> {
    public QuestCateAdapter(List<QuestCate> data) {
        super(R.layout.item_quest_cate, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestCate item) {
        bindCate(helper, item);
    }

    protected void bindCate(BaseViewHolder helper, QuestCate item) {
        // Only the name is bound; clicks must be handled by listeners set on the adapter.
        helper.setText(R.id.tv_cate, item.getName());
    }
}
