/*
 * Binds filter options. The selected option is highlighted by its name color and by a visible
 * divider and icon; unselected rows hide the divider and icon.
 */
package com.soltebex.sports_medicine.group.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.adapter.BaseAdapter;
import com.soltebex.sports_medicine.group.GroupItem;
import com.soltebex.txutils.TxSdk;

import java.util.List;

public class GroupFilterAdapter extends BaseAdapter<GroupItem> {
    /**
     * The raw List parameter is accepted unchecked as the adapter's list of GroupItem.
     */
    public GroupFilterAdapter(List data) {
        super(R.layout.group_filter_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupItem item) {
        bindFilter(helper, (GroupItem) item);
    }

    protected void bindFilter(BaseViewHolder helper, GroupItem item) {
        // Colors are resolved from the TxSdk context, not the view's context, and are looked up
        // again on every bind.
        final Context context = TxSdk.getInstance().getContext();
        int color1 = ContextCompat.getColor(context, R.color.orange);
        int color2 = ContextCompat.getColor(context, R.color.TextColor2);

        // Every bind sets both the color and the visibility explicitly, so a recycled row never
        // keeps the previous row's selection look.
        helper.setText(R.id.tv_name, item.getName())
                .setTextColor(R.id.tv_name, item.isSelected() ? color1 : color2)
                .setVisible(R.id.split, item.isSelected())
                .setVisible(R.id.iv, item.isSelected());
    }
}
