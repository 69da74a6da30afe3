/*
 * Lists a question's detail entries and draws each row by its item type. Type 1 rows are
 * QuestReply objects showing avatar, name, time, text, an image grid and love and tread counts.
 * Type 2 rows are QuestLove objects showing only avatar and name. Only a reply's love control is
 * tappable. A tap toggles the loved flag and count at once, then reports the change through
 * QuestApi.reportQuest; on error both are reversed and the list is redrawn. Tread state is shown
 * but never changed here.
 */
package com.soltebex.sports_medicine.quest.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.api.request.QuestApi;
import com.soltebex.sports_medicine.quest.model.Quest;
import com.soltebex.sports_medicine.quest.model.QuestLove;
import com.soltebex.sports_medicine.quest.model.QuestReply;
import com.soltebex.txutils.ImageLoader;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 专家问题详情页回复列表适配器
 * item type
 * 1.回复
 * 2.喜欢
 */

public class QuestDetailAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public QuestDetailAdapter(List<MultiItemEntity> data) {
        super(data);
        // Maps each type number to a layout. An entity's getItemType must return 1 or 2 to get a
        // layout, and bindEntity switches on the same numbers.
        addItemType(1, R.layout.item_quest_reply);
        addItemType(2, R.layout.item_quest_love);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        bindEntity(helper, item);
    }

    protected void bindEntity(BaseViewHolder helper, MultiItemEntity item) {
        // Any other type value skips binding and leaves the row as inflated.
        switch (item.getItemType()) {
            case 1:
                bindReply(helper, item);
                break;
            case 2:
                bindLove(helper, item);
                break;
        }
    }

    private void bindLove(BaseViewHolder helper, MultiItemEntity item) {
        // The cast relies on every type 2 entity being a QuestLove; any other class throws
        // ClassCastException.
        QuestLove questLove = (QuestLove) item;
        ImageView ivHead = helper.getView(R.id.iv_header);
        ImageLoader.displayWithPlaceholderOnly(ivHead.getContext(), questLove.getAvatar(), R.mipmap.avatar, ivHead);
        helper.setText(R.id.tv_name, questLove.getUserName());
    }

    private void bindReply(BaseViewHolder helper, MultiItemEntity item) {
        QuestReply reply = (QuestReply) item;
        ImageView ivHead = helper.getView(R.id.iv_head);
        ImageLoader.displayWithPlaceholderOnly(ivHead.getContext(), reply.getAvatar(), R.mipmap.avatar, ivHead);
        // Replies of type 200 show getName; all others show getUserName.
        if (reply.getType() == 200) {
            helper.setText(R.id.tv_name, reply.getName());
        } else {
            helper.setText(R.id.tv_name, reply.getUserName());
        }
        helper.setText(R.id.tv_time, reply.getTime());
        helper.setText(R.id.tv_content, reply.getContent());
        List<String> imgList = Quest.getImgList(reply.getImgs());
        ArrayList<ImageInfo> imgData = new ArrayList<>();
        if (imgList != null) {
            for (String s : imgList) {
                ImageInfo info = new ImageInfo();
                info.setThumbnailUrl(s);
                info.setBigImageUrl(s);
                imgData.add(info);
            }
        }
        NineGridView ngv = helper.getView(R.id.ngv);
        ngv.setAdapter(new NineGridViewClickAdapter(mContext, imgData));
        // Both colors are resolved on each bind and captured by the click listener below.
        final int loveColor = ContextCompat.getColor(mContext, R.color.quest_love);
        final int normalColor = ContextCompat.getColor(mContext, R.color.quest_love_normal);
        // A set flag colors its count with quest_love; an unset one uses the normal color.
        if (reply.getIs_loved() == 1) {
            helper.setImageResource(R.id.iv_love, R.mipmap.timeline_icon_like);
            helper.setTextColor(R.id.tv_love_number, loveColor);
        } else {
            helper.setImageResource(R.id.iv_love, R.mipmap.timeline_icon_unlike);
            helper.setTextColor(R.id.tv_love_number, normalColor);
        }
        if (reply.getIs_treaded() == 1) {
            helper.setImageResource(R.id.iv_tread, R.mipmap.timeline_icon_tread);
            helper.setTextColor(R.id.tv_tread_number, loveColor);
        } else {
            helper.setImageResource(R.id.iv_tread, R.mipmap.timeline_icon_untread);
            helper.setTextColor(R.id.tv_tread_number, normalColor);
        }
        // The empty-string concatenation passes each count as text rather than as an int.
        helper.setText(R.id.tv_love_number, "" + reply.getLove());
        helper.setText(R.id.tv_tread_number, "" + reply.getTread());
        LinearLayout llLove = helper.getView(R.id.ll_love);
        final ImageView ivLove = helper.getView(R.id.iv_love);
        final TextView tvLoveNumber = helper.getView(R.id.tv_love_number);
        //喜欢和取消喜欢，只针对喜欢一项
        llLove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loved with love 5: flag 0, count 4, "4" in the normal color. Not loved, not
                // treaded, love 5: flag 1, count 6 in the love color. Not loved but treaded:
                // nothing changes and no request is sent.
                if (reply.getIs_loved() == 1) {//如果已经loved，取消loved
                    reply.setIs_loved(0);
                    reply.setLove(reply.getLove() - 1);
                    ivLove.setImageResource(R.mipmap.timeline_icon_unlike);
                    ivLove.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.love_anim));
                    tvLoveNumber.setText(reply.getLove() + "");
                    tvLoveNumber.setTextColor(normalColor);
                    sendLove(reply);
                } else {//如果没有点赞过，添加love
                    if (reply.getIs_treaded() == 0) {//不处于踩的状态
                        reply.setIs_loved(1);
                        reply.setLove(reply.getLove() + 1);
                        ivLove.setImageResource(R.mipmap.timeline_icon_like);
                        ivLove.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.love_anim));
                        tvLoveNumber.setText(reply.getLove() + "");
                        tvLoveNumber.setTextColor(loveColor);
                        sendLove(reply);
                    }
                }
            }
        });
    }

    private void sendLove(QuestReply reply) {
        HttpCallback<HttpResult> callback = new HttpCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {

            }

            @Override
            public void onError(TxException e) {
                // The flag is toggled back first, then the count moves by +1 if the restored flag
                // is 1 and by -1 otherwise. For example, a tap that gave loved 1 and count 6 ends
                // at loved 0 and count 5.
                reply.setIs_loved(reply.getIs_loved() == 1 ? 0 : 1);
                reply.setLove(reply.getLove() + (reply.getIs_loved() == 1 ? 1 : -1));
                // Rebinds every row so the restored icon, count and color appear.
                notifyDataSetChanged();
            }
        };
        QuestApi.reportQuest(reply.getId(), "3", callback);
    }
}
