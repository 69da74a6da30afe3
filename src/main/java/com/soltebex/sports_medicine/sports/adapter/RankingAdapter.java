/*
 * Binds each Ranking item to one row of the sports_item_list layout, loading the avatar image and
 * writing rank, user name and step count as text. convert casts every item to Ranking, so a list
 * holding any other type throws ClassCastException.
 */
package com.soltebex.sports_medicine.sports.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.adapter.BaseAdapter;
import com.soltebex.sports_medicine.sports.model.Ranking;
import com.soltebex.txutils.ImageLoader;

import java.util.List;

public class RankingAdapter extends BaseAdapter {
    public RankingAdapter(List data) {
        super(R.layout.sports_item_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindRanking(helper, (Ranking) item);
    }

    protected void bindRanking(BaseViewHolder holder, Ranking ranking) {
        ImageView ivHead = holder.getView(R.id.civ_avatar);
        ImageLoader.displayAvatar(ivHead.getContext(), ranking.getAvatar(), ivHead);
        // The rank comes from list position plus one, so the first row shows 1; it follows list
        // order, not any field of Ranking.
        holder.setText(R.id.tv_rank, "" + (holder.getAdapterPosition() + 1))
                .setText(R.id.tv_name, ranking.getUserName())
                .setText(R.id.tv_step_num, "" + ranking.getStep());
    }
}
