/*
 * Binds the user's experts as rows with an avatar loaded without a placeholder, a name, a title
 * and a major. Title and major are read from a bean parsed out of the expert's JSON.
 */
package com.soltebex.sports_medicine.personal.normal.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.experts.model.Expert;
import com.soltebex.sports_medicine.experts.model.ExpertJson;
import com.soltebex.txutils.ImageLoader;

import java.util.List;

public class MyExpertAdapter extends BaseQuickAdapter<Expert, BaseViewHolder> {

    public MyExpertAdapter(List<Expert> data) {
        super(R.layout.item_expert_list_my, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Expert item) {
        bindExpert(helper, item);
    }

    protected void bindExpert(BaseViewHolder helper, Expert item) {
        ImageView view = (ImageView) helper.getView(R.id.civ_header);
        // Because no placeholder is used, a reused row can briefly show the previous expert's
        // image until the new load replaces it.
        ImageLoader.displayNoPlaceholder(view.getContext(), item.getAvatar(), view);
        helper.setText(R.id.tv_name, item.getName());
        // Title and major come from the expert's JSON field. When it yields no bean, those two
        // views are cleared for this row.
        ExpertJson jsonbean = Expert.getJsonBean(item.getJson());
        if (jsonbean != null) {
            helper.setText(R.id.tv_profession, jsonbean.getMy_title());
            helper.setText(R.id.tv_desc, jsonbean.getMajor());
        } else {
            helper.setText(R.id.tv_profession, "");
            helper.setText(R.id.tv_desc, "");
        }
    }
}
