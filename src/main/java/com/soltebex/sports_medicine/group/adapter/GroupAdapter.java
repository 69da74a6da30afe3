/*
 * Binds group cards with an avatar, a name, a popularity count, a mark label and an optional logo.
 * Each card is sized by a mode fixed at construction. Taps on the mark label and on the card
 * itself are reported as child clicks.
 */
package com.soltebex.sports_medicine.group.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.adapter.BaseAdapter;
import com.soltebex.sports_medicine.group.model.Group;
import com.soltebex.txutils.ImageLoader;
import com.soltebex.txutils.util.DensityUtils;
import com.soltebex.txutils_ui.cardview.LCardView;

import java.util.List;

public class GroupAdapter extends BaseAdapter<Group> {
    /**
     * true gives full-width cards 190dp tall; false gives 150dp-wide cards whose height wraps the
     * content.
     */
    private boolean fullWidth;

    public GroupAdapter(boolean fullWidth, List<Group> data) {
        super(R.layout.group_recommend_adapter, data);
        this.fullWidth = fullWidth;
    }

    @Override
    protected void convert(BaseViewHolder helper, Group item) {
        bindGroup(helper, (Group) item);
    }

    protected void bindGroup(BaseViewHolder helper, Group item) {
        LCardView lCardView = helper.getView(R.id.ll_parent);

        final int width = fullWidth ? ViewGroup.LayoutParams.MATCH_PARENT : DensityUtils.dpToPx(lCardView.getContext(), 150.0F);
        final int height = fullWidth ? DensityUtils.dpToPx(lCardView.getContext(), 190.0F) : ViewGroup.LayoutParams.WRAP_CONTENT;
        // The card's parent must accept FrameLayout.LayoutParams, and these new params replace any
        // margins set in the layout.
        lCardView.setLayoutParams(new FrameLayout.LayoutParams(width,
                height));

        final ImageView imageView = helper.getView(R.id.civ);
        ImageLoader.displayWithPlaceholderOnly(imageView.getContext(), item.getAvatar(), R.mipmap.ic_launcher, imageView);

        helper.setText(R.id.tv1, item.getName())
                .setText(R.id.tv2, item.getHeat() + "人气")
                .setText(R.id.tv3, item.getMarkStr())
                .setText(R.id.iv_logo, item.getLogo())
                .setVisible(R.id.iv_logo, !TextUtils.isEmpty(item.getLogo()))
                .addOnClickListener(R.id.tv3)
                .addOnClickListener(R.id.ll_parent);
        // The mark label is enabled only when mark is 0; any other value disables it, while its
        // click listener stays registered.
        helper.getView(R.id.tv3).setEnabled(item.getMark() == 0);
    }
}
