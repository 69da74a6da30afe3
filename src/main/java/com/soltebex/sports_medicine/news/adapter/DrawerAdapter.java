/*
 * Binds category rows for a drawer list, each showing the category name, a background that depends
 * on the category's checked flag, and an icon chosen by matching the name against four literal
 * names. setCheckedPosition moves the checked flag from the remembered row to a new one and
 * redraws only those two rows. When a row is redrawn, bindCategory reads the flag again to pick
 * its background, so the flag on each Category is the one source of truth for the highlight.
 */
package com.soltebex.sports_medicine.news.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.adapter.BaseAdapter;
import com.soltebex.sports_medicine.news.model.Category;

import java.util.List;

public class DrawerAdapter extends BaseAdapter {

    /**
     * Index of the row whose Category was last set checked, or -1 when none is; setCheckedPosition
     * reads it to know which row to clear.
     */
    private int checkedPosition = -1;

    public DrawerAdapter(List data) {
        super(R.layout.news_drawer_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindCategory(helper, (Category) item);
    }


    protected void bindCategory(BaseViewHolder holder, Category category) {
        // Both branches set a background, so a recycled row never keeps the highlight of the
        // category it showed before.
        if (category.isChecked()) {
            holder.setBackgroundRes(R.id.subTitle, R.color.default_bg);
        } else {
            holder.setBackgroundRes(R.id.subTitle, R.color.transparent);
        }
        TextView tvName = holder.getView(R.id.tv);
        ImageView markNav = holder.getView(R.id.markNav);
        tvName.setText(category.getName());
        // Names are compared exactly, so at most one of the four branches runs; the default image
        // is shown if the chosen mipmap fails to load.
        if (category.getName().equals("防护")) {
            Glide.with(mContext)
                    .load(R.mipmap.sport_fh)
                    .error(R.mipmap.news_default)
                    .into(markNav);
        }
        if (category.getName().equals("营养")) {
            Glide.with(mContext)
                    .load(R.mipmap.sport_yy)
                    .error(R.mipmap.news_default)
                    .into(markNav);
        }
        if (category.getName().equals("诊病")) {
            Glide.with(mContext)
                    .load(R.mipmap.sport_zb)
                    .error(R.mipmap.news_default)
                    .into(markNav);
        }
        if (category.getName().equals("康复")) {
            Glide.with(mContext)
                    .load(R.mipmap.sport_ff)
                    .error(R.mipmap.news_default)
                    .into(markNav);
        }
    }

    /**
     * 点击变色
     *
     * @param position RecyclerView 下标
     */
    public void setCheckedPosition(int position) {
        if (getData() == null) {
            return;
        }
        // The old row is cleared before the new one is set; moving from row 2 to row 5 unchecks
        // and redraws 2, checks and redraws 5, then stores 5.
        if (checkedPosition >= 0) {
            ((Category) getData().get(checkedPosition)).setChecked(false);
            notifyItemChanged(checkedPosition);
        }
        if (position >= 0 && getData().get(position) != null) {
            ((Category) getData().get(position)).setChecked(true);
            notifyItemChanged(position);
        }
        // Stored even when position is negative, so a call with -1 clears the old row and leaves
        // nothing checked.
        checkedPosition = position;
    }
}
