/*
 * Binds PointDetail items to a row with an avatar, a user name and a point value. The avatar is
 * loaded from the item's getAvatar value, with R.mipmap.avatar as placeholder.
 */
package com.soltebex.sports_medicine.personal.common.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.personal.common.model.PointDetail;
import com.soltebex.txutils.ImageLoader;

public class PointListAdapter extends BaseQuickAdapter {
    protected PointListAdapter() {
        super(0);
    }


    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertDetail(helper, (PointDetail) item);
    }

    protected void convertDetail(BaseViewHolder helper, PointDetail detailItem) {
        // civ_avatar must be an ImageView in the row, or the assignment's cast fails.
        ImageView view = helper.getView(R.id.civ_avatar);
        ImageLoader.displayWithPlaceholderOnly(view.getContext(), detailItem.getAvatar(), R.mipmap.avatar, view);
        // The concatenation gives the fixed text +10 on every row, whatever the item holds.
        helper.setText(R.id.tv_username, detailItem.getUserName())
                .setText(R.id.tv_point, "+" + 10);
    }

}
