/*
 * Binds category chips and keeps at most one of them marked selected. Each AllcategoryItem carries
 * its own selected flag, which bindItem turns into a blue background with white text or a gray
 * background with TextColor3. setSelectedPosition moves that flag between items and redraws only
 * the two affected rows.
 */
package com.soltebex.sports_medicine.health.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.adapter.BaseAdapter;
import com.soltebex.sports_medicine.health.model.AllcategoryItem;

import java.util.List;

public class AllCategoryAdapter extends BaseAdapter {

    /**
     * Position whose item is flagged selected, or -1 when none; it is read on the next call to
     * clear the old item.
     */
    private int selectedPosition = -1;

    public AllCategoryAdapter(List allcategoryItems) {
        super(R.layout.all_category_list_item, allcategoryItems);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (AllcategoryItem) item);
    }

    protected void bindItem(BaseViewHolder helper, AllcategoryItem item) {
        TextView mark = helper.getView(R.id.mark);
        mark.setText(item.getTitle());
        if (item.isSelected()) {
            helper.setBackgroundRes(R.id.allCategoryRoot, R.drawable.shape_bg_round_blue);
            mark.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            helper.setBackgroundRes(R.id.allCategoryRoot, R.drawable.shape_bg_round_gray);
            mark.setTextColor(mContext.getResources().getColor(R.color.TextColor3));
        }
    }

    public void setSelectedPosition(int position) {
        if (getData() == null) return;

        // The old item is cleared before the new one is set, so choosing the same position again
        // leaves it selected. For example, moving from 2 to 5 clears and redraws row 2, then sets
        // and redraws row 5.
        if (selectedPosition >= 0) {
            ((AllcategoryItem) getData().get(selectedPosition)).setSelected(false);
            notifyItemChanged(selectedPosition);
        }

        // Any non-negative position must lie within the data size, since get is called on it
        // directly.
        if (position >= 0 && getData().get(position) != null) {
            ((AllcategoryItem) getData().get(position)).setSelected(true);
            notifyItemChanged(position);
        }

        // A negative position only clears the selection and is stored as given.
        selectedPosition = position;

    }
}
