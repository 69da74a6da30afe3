/*
 * Binds handled-plan entries: an avatar with a default placeholder, a display name and a status
 * line. The status line shows a trimmed creation time when no expert is set, or the expert's name
 * inside a fixed message otherwise.
 */
package com.soltebex.sports_medicine.personal.normal.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.adapter.BaseAdapter;
import com.soltebex.sports_medicine.personal.normal.model.MyCFHandleBean;
import com.soltebex.txutils.ImageLoader;

import java.util.List;

public class MyCFAdapter extends BaseAdapter {
    public MyCFAdapter(List data) {
        super(R.layout.personal_cf_item_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items come in as Object and are cast, so the list must hold only MyCFHandleBean
        // instances.
        bindItem(helper, (MyCFHandleBean) item);
    }

    protected void bindItem(BaseViewHolder helper, MyCFHandleBean item) {
        ImageView view = (ImageView) helper.getView(R.id.activityHearUrl);
        ImageLoader.displayWithPlaceholder(view.getContext(), item.getAvatar(), R.mipmap.news_default, view);
        // When the name is null, the user name is shown instead. A click on the whole row is
        // reported through ctl_parent.
        helper.setText(R.id.activtyName, item.getName() == null ? item.getUserName() : item.getName())
                .addOnClickListener(R.id.ctl_parent);
        // An expert id of 0 means the creation time is shown cut at its last colon, for example
        // "12:34:56" becomes "12:34". The time must contain a colon, because otherwise
        // substring(0, -1) throws.
        if (item.getExpertId() == 0) {
            helper.setText(R.id.activityTime, item.getCreateTime().substring(0, item.getCreateTime().lastIndexOf(':')));
        } else {
            helper.setText(R.id.activityTime, "已由" + item.getExpertName() + "制定");
        }
    }
}
