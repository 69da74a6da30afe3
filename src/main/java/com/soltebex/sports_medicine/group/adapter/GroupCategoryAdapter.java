/*
 * Binds each category's name into a single text view per row, with no child-click views
 * registered.
 */
package com.soltebex.sports_medicine.group.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.adapter.BaseAdapter;
import com.soltebex.sports_medicine.group.model.Category;

import java.util.List;

public class GroupCategoryAdapter extends BaseAdapter {
    public GroupCategoryAdapter(List data) {
        super(R.layout.group_category_item_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items are raw Objects cast to Category, so an item of a different type fails with
        // ClassCastException on bind.
        bindCategory(helper, (Category) item);
    }

    protected void bindCategory(BaseViewHolder helper, Category item) {
        helper.setText(R.id.tv, item.getName());
    }
}
