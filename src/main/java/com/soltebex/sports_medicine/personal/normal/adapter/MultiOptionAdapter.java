/*
 * Binds selectable options for a multi-choice picker and registers the option view as a click
 * target. Selected items appear as white text on medium sea green; unselected items appear as
 * black text on white.
 */
package com.soltebex.sports_medicine.personal.normal.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.event.view.PickerDialogs;

import java.util.List;

public class MultiOptionAdapter extends BaseQuickAdapter<PickerDialogs.SelectableItem, BaseViewHolder> {

    public MultiOptionAdapter(List data) {
        super(R.layout.multi_option_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PickerDialogs.SelectableItem item) {
        bindOption(helper, item);
    }

    protected void bindOption(BaseViewHolder helper, PickerDialogs.SelectableItem item) {
        TextView textView = helper.getView(R.id.option);
        textView.setText(item.getText());
        // Both branches set both the text color and the background. Without that, a recycled row
        // could keep the previous item's highlight.
        if (item.isSelected()) {
            helper.setTextColor(R.id.option, mContext.getResources().getColor(R.color.white));
            helper.setBackgroundRes(R.id.option, R.color.mediumseagreen);
        } else {
            helper.setTextColor(R.id.option, mContext.getResources().getColor(R.color.black));
            helper.setBackgroundRes(R.id.option, R.color.white);
        }
        helper.addOnClickListener(R.id.option);
    }
}
