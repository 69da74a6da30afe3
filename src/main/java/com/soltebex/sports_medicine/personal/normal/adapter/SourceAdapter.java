/*
 * Binds appointment source slots, each showing its time range as the start time and end time
 * joined by " - ".
 */
package com.soltebex.sports_medicine.personal.normal.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.personal.normal.model.SourceBean;

import java.util.List;

public class SourceAdapter extends BaseQuickAdapter<SourceBean, BaseViewHolder> {

    public SourceAdapter(List data) {
        super(R.layout.appoint_item_source, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SourceBean item) {
        bindSource(helper, item);
    }

    protected void bindSource(BaseViewHolder helper, SourceBean item) {
        helper.setText(R.id.tv_source_time, item.getStart_time() + " - " + item.getEnd_time());
    }
}
