/*
 * Renders PointLevel items with the item_point_level layout, showing each level's drawable beside
 * its getPoint value. The list is untyped, so convert casts each item to PointLevel, and any other
 * element type fails with ClassCastException when bound.
 */
package com.soltebex.sports_medicine.personal.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.personal.common.model.PointLevel;

import java.util.List;

public class PointLevelAdapter extends BaseQuickAdapter {
    public PointLevelAdapter(List data) {
        super(R.layout.item_point_level, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertLevel(helper, (PointLevel) item);
    }

    protected void convertLevel(BaseViewHolder helper, PointLevel levelItem) {
        helper.setImageResource(R.id.iv_level, levelItem.getDrawableRes())
                .setText(R.id.tv_level, levelItem.getPoint());
    }

}
