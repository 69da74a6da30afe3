/*
 * Fills the expert intro tab, which relies on BaseLazyFragment calling initView, which looks up
 * the two text views, before initData, which writes the expert's title and major into them.
 */
package com.soltebex.sports_medicine.experts.fragment;

import android.widget.TextView;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.experts.activity.ExpertDetailActivity;
import com.soltebex.sports_medicine.experts.model.Expert;
import com.soltebex.sports_medicine.experts.model.ExpertJson;
import com.soltebex.txutils.base.fragment.BaseLazyFragment;

/**
 * @Description : 专家主页简介
 */
public class ExpertInfoFragment extends BaseLazyFragment {
    /**
     * Shows the title and major of the expert held by the host activity, read from its json text.
     */
    private TextView tvTitle;
    private TextView tvMajor;

    @Override
    public int getLayoutByXml() {
        return R.layout.fragment_expert_info;
    }

    @Override
    public void initView() {
        tvTitle = rootView.findViewById(R.id.tv_title);
        tvMajor = rootView.findViewById(R.id.tv_major);
    }

    @Override
    public void initData() {
        // The cast means this fragment must be hosted by ExpertDetailActivity, or it throws
        // ClassCastException.
        Expert expert = ((ExpertDetailActivity) getActivity()).getExpert();
        ExpertJson json = expert == null ? null : Expert.getJsonBean(expert.getJson());
        // With no expert or no parsed json, both views keep whatever text the layout gives them.
        if (json != null) {
            tvTitle.setText(json.getMy_title());
            tvMajor.setText(json.getMajor());
        }
    }
}
