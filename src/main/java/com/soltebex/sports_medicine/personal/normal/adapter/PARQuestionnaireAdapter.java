/*
 * Binds PAR questionnaire rows, each showing the question id, its text and a yes/no pair whose
 * styling reflects the item's flag. Clicks on both the yes and no buttons are registered so that
 * the host can update the flag and rebind.
 */
package com.soltebex.sports_medicine.personal.normal.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.personal.normal.model.PARQuestionItem;

import java.util.List;

public class PARQuestionnaireAdapter extends BaseQuickAdapter<PARQuestionItem, BaseViewHolder> {
    public PARQuestionnaireAdapter(List data) {
        super(R.layout.item_par_questionnaire_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PARQuestionItem item) {
        bindQuestion(helper, item);
    }

    protected void bindQuestion(BaseViewHolder helper, PARQuestionItem item) {
        // The id is converted to text by concatenating it with an empty string, so an int id is
        // displayed rather than being treated as a resource id.
        helper.setText(R.id.titleIndex, "" + item.getId())
                .setText(R.id.content, item.getQA());
        boolean isChecked = item.isFlag();
        // A true flag highlights yes with white text on the selected shape and dims no to gray. A
        // false flag mirrors this. Every bind restyles both buttons, so recycled rows never keep
        // stale styling.
        if (isChecked) {
            helper.setTextColor(R.id.yes, mContext.getResources().getColor(R.color.white));
            helper.setBackgroundRes(R.id.yes, R.drawable.yes_selected_shape_round);
            helper.setTextColor(R.id.no, mContext.getResources().getColor(R.color.gray));
            helper.setBackgroundRes(R.id.no, R.drawable.no_selected_shape_round);
        } else {
            helper.setTextColor(R.id.no, mContext.getResources().getColor(R.color.white));
            helper.setBackgroundRes(R.id.no, R.drawable.yes_selected_shape_round);
            helper.setTextColor(R.id.yes, mContext.getResources().getColor(R.color.gray));
            helper.setBackgroundRes(R.id.yes, R.drawable.no_selected_shape_round);
        }
        helper.addOnClickListener(R.id.yes);
        helper.addOnClickListener(R.id.no);
    }
}
