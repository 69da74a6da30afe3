/*
 * Binds SystemMessage notices into message_system_list_item. convert casts each element and
 * convertSystem picks a title template from the item's mark value. The item's name is inserted
 * between quotes in that template. There is no per-row click wiring in this adapter, so rows are
 * display-only unless the host attaches item clicks.
 */
package com.soltebex.sports_medicine.message.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.adapter.BaseAdapter;
import com.soltebex.sports_medicine.message.model.SystemMessage;
import com.soltebex.txutils.TxSdk;

import java.util.List;

public class SystemMessageAdapter extends BaseAdapter {
    public SystemMessageAdapter(List data) {
        super(R.layout.message_system_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object o) {
        // A non-SystemMessage element in the list throws ClassCastException here.
        convertSystem(holder, (SystemMessage) o);
    }

    protected void convertSystem(BaseViewHolder holder, SystemMessage item) {
        Context context = TxSdk.getInstance().getContext();
        int textHint = ContextCompat.getColor(context, R.color.TextColor3);
        int textColor = ContextCompat.getColor(context, R.color.TextColor1);
        ImageView ivDot = holder.getView(R.id.civ);
        // Only marks 1 and 2 (dissolved circle or dissolved activity) fill tv_content. Marks 3 to
        // 6 set a title and empty tv_content. Any other mark sets neither the title nor the content.
        if (item.getMark() == 1) { //圈子被解散
            // As an example, mark 3 with the name "Run" gives the title 圈子“Run”拒绝了您的申请, and mark 1
            // shows the item's content below its title.
            holder.setText(R.id.tv_title, String.format("您参与的圈子“%s”已解散", item.getName()));
            holder.setText(R.id.tv_content,item.getContent());
        } else if (item.getMark() == 2) { //活动已经解散
            holder.setText(R.id.tv_title, String.format("您参与的活动“%s”已解散", item.getName()));
            holder.setText(R.id.tv_content,item.getContent());
        } else if (item.getMark() == 3) { //圈子审核被拒绝
            holder.setText(R.id.tv_title, String.format("圈子“%s”拒绝了您的申请", item.getName()));
            // Content is blanked explicitly, so a recycled row that last showed mark 1 or 2 does
            // not keep old text.
            holder.setText(R.id.tv_content, "");
        } else if (item.getMark() == 4) { //活动审核被拒绝
            holder.setText(R.id.tv_title, String.format("活动“%s”拒绝了您的申请", item.getName()));
            holder.setText(R.id.tv_content, "");
        } else if (item.getMark() == 5) { //制定运动处方信息
            holder.setText(R.id.tv_title, String.format("“%s”制定运动处方", item.getName()));
            holder.setText(R.id.tv_content, "");
        } else if (item.getMark() == 6) { //更新运动处方信息
            holder.setText(R.id.tv_title, String.format("“%s”更新运动处方", item.getName()));
            holder.setText(R.id.tv_content, "");
        }
    }

}
