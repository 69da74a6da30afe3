/*
 * Shows each saved search entry's key in the item_expert_search row. It also registers the row's
 * delete icon as a child click target, so taps on that icon reach the adapter's child click
 * listener, not the item click listener.
 */
package com.soltebex.sports_medicine.experts.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.experts.model.HistoryBean;

import java.util.List;

public class ExpertHistoryAdapter extends BaseQuickAdapter<HistoryBean, BaseViewHolder> {

    public ExpertHistoryAdapter(List<HistoryBean> data) {
        super(R.layout.item_expert_search, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, HistoryBean historyBean) {
        bindHistory(holder, historyBean);
    }

    protected void bindHistory(BaseViewHolder holder, HistoryBean query) {
        holder.setText(R.id.tv_item_name, query.getSearchKey())
                .addOnClickListener(R.id.iv_item_delete);
    }
}
