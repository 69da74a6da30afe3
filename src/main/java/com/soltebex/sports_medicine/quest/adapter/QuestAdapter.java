/*
 * Renders question rows: author avatar, name, time, up to three lines of text and an image grid,
 * plus love, tread and comment buttons. Love and tread exclude each other: a tap sets one only
 * while the other is unset. Either tap opens login when there is no session user. A tap changes
 * the icon and the Quest's flag at once and then sends the change through QuestApi.followQuest. On
 * a network error the flag is flipped back and every row is redrawn.
 */
package com.soltebex.sports_medicine.quest.adapter;

import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.api.request.QuestApi;
import com.soltebex.sports_medicine.login.activity.LoginActivity;
import com.soltebex.sports_medicine.login.model.User;
import com.soltebex.sports_medicine.personal.normal.activity.MyQuestActivity;
import com.soltebex.sports_medicine.quest.activity.QuestCommentActivity;
import com.soltebex.sports_medicine.quest.model.Quest;
import com.soltebex.txutils.ImageLoader;
import com.soltebex.txutils.SessionManager;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.ArrayList;
import java.util.List;

public class QuestAdapter extends BaseQuickAdapter<Quest, BaseViewHolder> {
    public QuestAdapter(List<Quest> data) {
        super(R.layout.item_quest_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Quest item) {
        bindQuest(helper, item);
    }

    protected void bindQuest(BaseViewHolder helper, Quest item) {
        TextView tvContent = helper.getView(R.id.tv_content);
        // Set on every bind because rows are recycled.
        tvContent.setMaxLines(3);
        ImageView ivHead = helper.getView(R.id.civ_header);
        ImageLoader.displayWithPlaceholderOnly(ivHead.getContext(), item.getAvatar(), R.mipmap.avatar, ivHead);
        helper.setText(R.id.tv_name, item.getUserName());
        helper.setText(R.id.tv_time, item.getTime());
        helper.setText(R.id.tv_content, item.getContent());
        // Each image string becomes an ImageInfo with the same URL for thumbnail and full view; a
        // null list from getImgList yields an empty grid.
        List<String> imgList = Quest.getImgList(item.getImgs());
        ArrayList<ImageInfo> imgData = new ArrayList<>();
        if (imgList != null) {
            for (String s : imgList) {
                ImageInfo info = new ImageInfo();
                info.setThumbnailUrl(s);
                info.setBigImageUrl(s);
                imgData.add(info);
            }
        }
        NineGridView ngvImg = helper.getView(R.id.ngv_img);
        ngvImg.setAdapter(new NineGridViewClickAdapter(mContext, imgData));
        helper.setVisible(R.id.tv_browse_num, false);
        // Icons come from the item's flags on every bind, and the click handlers and error
        // callbacks update those flags, so a redraw shows the current state.
        if (item.getIsLove() == 1) {
            helper.setImageResource(R.id.iv_love, R.mipmap.timeline_icon_like);
        } else {
            helper.setImageResource(R.id.iv_love, R.mipmap.timeline_icon_unlike);
        }
        if (item.getIsHate() == 1) {
            helper.setImageResource(R.id.iv_tread, R.mipmap.timeline_icon_tread);
        } else {
            helper.setImageResource(R.id.iv_tread, R.mipmap.timeline_icon_untread);
        }
        ImageView ivLove = helper.getView(R.id.iv_love);
        ImageView ivTread = helper.getView(R.id.iv_tread);
        ImageView ivComment = helper.getView(R.id.iv_comment);
        // The listeners capture this row's item and icon; rebinding a recycled row replaces them.
        ivLove.setOnClickListener(v -> {
            onLoveClicked(item, ivLove, v);
        });
        ivTread.setOnClickListener(v -> {
            onTreadClicked(item, ivTread, v);
        });
        //只有专家，才可以可以进行评论
        if (SessionManager.getInstance().getUser() == null) {
            // With no session user the comment button is hidden. Experts see it. For other users
            // it is hidden unless the adapter's context is MyQuestActivity, where its visibility
            // is left as it currently is.
            ivComment.setVisibility(View.GONE);
        } else if (SessionManager.getInstance().getUserAs(User.class).isExpert()) {
            ivComment.setVisibility(View.VISIBLE);
        } else {
            //我的发布列表中，不显示评论按钮
            if (!(mContext instanceof MyQuestActivity)) {
                ivComment.setVisibility(View.GONE);
            }
        }
        ivComment.setOnClickListener(v -> {
            onCommentClicked(item, v);
        });
    }

    /**
     * 喜欢
     */
    private void onLoveClicked(Quest item, ImageView view, View v) {
        if (SessionManager.getInstance().getUser() == null) {
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }
        // If isLove is 1: unliked icon, flag set to 0, request sent. If isLove and isHate are both
        // 0: liked icon, flag set to 1, request sent. If isLove is 0 and isHate is 1: nothing
        // changes and no request is sent.
        if (item.getIsLove() == 1) {//如果已经loved，取消loved
            view.setImageResource(R.mipmap.timeline_icon_unlike);
            view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.love_anim));
            item.setIsLove(0);
            sendLove(item);
        } else {//如果没有点赞过，添加love
            if (item.getIsHate() == 0) {//不处于踩的状态
                view.setImageResource(R.mipmap.timeline_icon_like);
                view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.love_anim));
                item.setIsLove(1);
                sendLove(item);
            }
        }
    }

    /**
     * 踩
     */
    private void onTreadClicked(Quest item, ImageView view, View v) {
        if (SessionManager.getInstance().getUser() == null) {
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }
        // Mirrors onLoveClicked with the roles swapped: a set tread is cleared, and a new tread is
        // added only while the item is not loved.
        if (item.getIsHate() == 1) {//如果已经踩过，取消踩
            view.setImageResource(R.mipmap.timeline_icon_untread);
            view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.love_anim));
            item.setIsHate(0);
            sendTread(item);
        } else {//如果没有踩过，添加踩
            if (item.getIsLove() == 0) {//不处于喜欢的状态
                view.setImageResource(R.mipmap.timeline_icon_tread);
                view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.love_anim));
                item.setIsHate(1);
                sendTread(item);
            }
        }
    }

    private void onCommentClicked(Quest item, View v) {
        openComments(item);
    }

    /**
     * 用户喜欢问题 3
     */
    private void sendLove(Quest item) {
        // onSuccess does nothing because the row was already updated before the request.
        HttpCallback<HttpResult> callback = new HttpCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {

            }

            @Override
            public void onError(TxException e) {
                // Restores the flag to its value before the tap, then notifyDataSetChanged rebinds
                // every row so the icon matches. For example, a tap that set isLove to 1 ends at 0
                // with the unliked icon.
                item.setIsLove(item.getIsLove() == 1 ? 0 : 1);
                notifyDataSetChanged();
            }
        };
        QuestApi.followQuest(item.getId(), "3", callback);
    }

    /**
     * 用户踩问题 4
     */
    private void sendTread(Quest item) {
        HttpCallback<HttpResult> callback = new HttpCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {

            }

            @Override
            public void onError(TxException e) {
                // Same rollback for the tread flag.
                item.setIsHate(item.getIsHate() == 1 ? 0 : 1);
                notifyDataSetChanged();
            }
        };
        QuestApi.followQuest(item.getId(), "4", callback);
    }

    private void openComments(Quest item) {
        // Hands the whole Quest item to the comment screen.
        QuestCommentActivity.start(mContext, item);
    }
}
