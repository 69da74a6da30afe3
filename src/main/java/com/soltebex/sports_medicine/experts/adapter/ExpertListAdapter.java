/*
 * Renders each Expert as a row with avatar, name, title, major and a like counter, and lets a
 * logged-in user toggle the like in place. A tap flips the expert's mark between 1 and 0 and moves
 * loveCount by one. It then repaints the icon, colour and count at once, and only after that
 * reports the action through submitMark. Users who are not logged in are sent to the login screen
 * instead.
 */
package com.soltebex.sports_medicine.experts.adapter;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.api.request.QuestApi;
import com.soltebex.sports_medicine.experts.model.Expert;
import com.soltebex.sports_medicine.experts.model.ExpertJson;
import com.soltebex.sports_medicine.login.activity.LoginActivity;
import com.soltebex.txutils.ImageLoader;
import com.soltebex.txutils.SessionManager;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.util.EditTextUtils;

import java.util.List;

/**
 * @fileName ExpertListAdapter
 * @Description 专家列表适配器
 */

public class ExpertListAdapter extends BaseQuickAdapter<Expert,BaseViewHolder> {

    public ExpertListAdapter(List<Expert> data) {
        super(R.layout.item_expert_list,data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Expert expert) {
        bindExpert(holder, expert);
    }

    protected void bindExpert(final BaseViewHolder holder, final Expert expert) {
        ImageView icon = holder.getView(R.id.riv_avatar);
        ImageLoader.loadImage(icon.getContext(),expert.getAvatar(), R.mipmap.avatar, icon);

        holder.setText(R.id.tv_name, EditTextUtils.nullToEmpty(expert.getName()));
        // getJsonBean parses the expert's json string. Its result decides whether the title and
        // department views get values or are blanked.
        ExpertJson expertJson = Expert.getJsonBean(expert.getJson());
        // Title and department come from the expert's json bean and are cleared when it does not parse.
        if (expertJson!=null) {
            holder.setText(R.id.tv_title, EditTextUtils.nullToEmpty(expertJson.getMy_title()));
            holder.setText(R.id.tv_dept, expertJson.getMajor());
        } else {
            holder.setText(R.id.tv_title, "");
            holder.setText(R.id.tv_dept, "");
        }

        final LinearLayout zanLayout = holder.getView(R.id.ll_zan);
        final ImageView zanIcon = holder.getView(R.id.iv_zan);
        final TextView zanText = holder.getView(R.id.tv_zan);

        // A mark of 1 draws the filled icon and the highlight colour, and any other value draws
        // the normal state. Both branches set the count text, so a recycled row never keeps the
        // number from its previous item.
        if (expert.getMark() == 1) {
            zanIcon.setImageResource(R.mipmap.ic_zan);
            zanText.setTextColor(ContextCompat.getColor(mContext,R.color.expert_love));
            zanText.setText(expert.getLoveCount() + "");
        } else {
            zanIcon.setImageResource(R.mipmap.ic_zan_normal);
            zanText.setTextColor(ContextCompat.getColor(mContext,R.color.expert_love_normal));
            zanText.setText(expert.getLoveCount() + "");
        }

        // A new listener is set on every bind, replacing the one left from the row's previous
        // item. It captures this Expert and this row's views, so the toggle changes the same
        // object that is held in the adapter's data.
        zanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login check runs at tap time, not at bind time, so a user who logs in after
                // the list was drawn can like without a rebind.
                if (!SessionManager.getInstance().isLoggedIn()) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    // The model is changed before the views, so a rebind after scrolling shows the
                    // new state. Example: mark 1 with loveCount 12 becomes mark 0 and 11, and the
                    // else branch turns mark 0 with 12 into mark 1 and 13.
                    if (expert.getMark() == 1) {
                        expert.setMark(0);
                        expert.setLoveCount(expert.getLoveCount() - 1);
                        zanIcon.setImageResource(R.mipmap.ic_zan_normal);
                        zanText.setTextColor(ContextCompat.getColor(mContext,R.color.expert_love_normal));
                        zanText.setText(expert.getLoveCount() + "");
                        // Both directions send the same type id "3" with the expert's id, so the
                        // request itself carries no like or unlike flag.
                        submitMark(expert.getId(), "3");
                    } else {
                        expert.setMark(1);
                        expert.setLoveCount(expert.getLoveCount() + 1);
                        zanIcon.setImageResource(R.mipmap.ic_zan);
                        zanText.setTextColor(ContextCompat.getColor(mContext,R.color.expert_love));
                        zanText.setText(expert.getLoveCount() + "");
                        submitMark(expert.getId(), "3");
                    }
                }
            }
        });
    }

    /**
     * Sends the action through QuestApi.shareQuest, with the click handler passing the expert's id
     * as answerId. Neither callback touches the row, so the locally updated mark and count stay on
     * screen whatever the reply is.
     */
    private void submitMark(int answerId, String typeId) {
        QuestApi.shareQuest(answerId, typeId, new HttpCallback() {

            @Override
            public void onSuccess(Object result) {
                handleResult((HttpResult) result);
            }

            public void handleResult(HttpResult result) {
            }

            @Override
            public void onError(TxException error) {
            }
        });
    }
}
