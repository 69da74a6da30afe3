/*
 * Binds blacklist entries into rows that show the avatar and the user name. The delete button's
 * taps are reported through the adapter's child-click listener.
 */
package com.soltebex.sports_medicine.group.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.adapter.BaseAdapter;
import com.soltebex.sports_medicine.group.model.BlackList;
import com.soltebex.txutils.ImageLoader;

import java.util.List;

public class BlackListAdapter extends BaseAdapter {
    public BlackListAdapter(List data) {
        super(R.layout.group_black_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // With the raw adapter type, items arrive as Object; any item that is not a BlackList
        // throws ClassCastException here.
        bindBlackList(helper, (BlackList) item);
    }

    protected void bindBlackList(BaseViewHolder helper, BlackList item) {
        final ImageView imageView = helper.getView(R.id.iv_avatar);
        // The avatar loads without a placeholder image.
        ImageLoader.displayNoPlaceholder(imageView.getContext(), item.getAvatar(), imageView);

        helper.setText(R.id.tv_name, item.getUserName())
                .addOnClickListener(R.id.btn_delete);
    }
}
