/*
 * Binds AuditMessage rows, which are review results for circles and activities, into
 * message_audit_list_item. convert casts each item and passes it to convertAudit. There the item's
 * read flag sets the dot image, the title color, and the confirm button's text and enabled state.
 * The title is then built from the news type and the approve value.
 */
package com.soltebex.sports_medicine.message.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.adapter.BaseAdapter;
import com.soltebex.sports_medicine.message.model.AuditMessage;
import com.soltebex.txutils.TxSdk;

import java.util.List;

public class AuditMessageAdapter extends BaseAdapter {
    public AuditMessageAdapter(List data) {
        super(R.layout.message_audit_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object o) {
        // The cast throws ClassCastException if the list holds anything other than AuditMessage,
        // so hosts must fill it only with that type.
        convertAudit(holder, (AuditMessage) o);
    }

    protected void convertAudit(BaseViewHolder holder, AuditMessage item) {
        // Colors are resolved through the SDK's application context on every bind rather than the
        // holder's view context.
        Context context = TxSdk.getInstance().getContext();
        int textHint = ContextCompat.getColor(context, R.color.TextColor3);
        int textColor = ContextCompat.getColor(context, R.color.TextColor1);
        ImageView ivDot = holder.getView(R.id.civ);
        // The dot shows a color resource: the hint color once the item is read, orange while it is
        // unread.
        ivDot.setImageResource(item.getIsRead() ? R.color.TextHintColor : R.color.orange);

        // A read item gets a disabled confirm button, so the child click registered below can only
        // reach the host while the item is unread.
        holder.getView(R.id.tv_confirm).setEnabled(!item.getIsRead());
        holder.setTextColor(R.id.tv_title, item.getIsRead() ? textHint : textColor)
                .addOnClickListener(R.id.tv_confirm)
                .setText(R.id.tv_content, item.getReason())
                .setText(R.id.tv_confirm, item.getIsRead() ? "已阅读" : "确认已读");

        // Only news types 3 and 4 set tv_title. An approve value of 1 gives the passed wording and
        // any other value gives the rejected one. Other types leave tv_title holding whatever a
        // recycled row last showed.
        if (item.getNewsType() == 3) {
            holder.setText(R.id.tv_title, String.format("您创建的“%s”圈子审核%s",
                    item.getCoterieName(), item.getApprove() == 1 ? "已通过" : "被拒绝"));
        } else if (item.getNewsType() == 4) {
            holder.setText(R.id.tv_title, String.format("您创建的“%s”活动审核%s",
                    item.getCoterieName(), item.getApprove() == 1 ? "已通过" : "被拒绝"));
        }
    }
}
