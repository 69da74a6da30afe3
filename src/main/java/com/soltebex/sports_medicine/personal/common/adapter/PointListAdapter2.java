/*
 * Binds the PointDetail2 records used by PointListActivity to the item_point_detail row, casting
 * each item in convert. It hides the avatar view and shows the item's name and score.
 */
package com.soltebex.sports_medicine.personal.common.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.personal.common.model.PointDetail2;

import java.util.List;

public class PointListAdapter2 extends BaseQuickAdapter {
    public PointListAdapter2(List data) {
        super(R.layout.item_point_detail, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertDetail(helper, (PointDetail2) item);
    }

    protected void convertDetail(BaseViewHolder helper, PointDetail2 detailItem) {
        ImageView view = helper.getView(R.id.civ_avatar);
        // Set to GONE on every bind, so recycled rows never show the avatar.
        view.setVisibility(View.GONE);
        // Prefixing "" turns the score into text, so setText receives a string rather than a
        // number.
        helper.setText(R.id.tv_username, detailItem.getName())
                .setText(R.id.tv_point, "" + detailItem.getScore());
    }

}
