/*
 * Lists the questions an expert has answered on the expert detail screen. It reads them from the
 * Expert held by the hosting ExpertDetailActivity and does no loading of its own. initView
 * prepares the list in its loading state, and initData then swaps in the expert's answers or shows
 * the empty state. Tapping a row opens that question's detail screen.
 */
package com.soltebex.sports_medicine.experts.fragment;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.experts.activity.ExpertDetailActivity;
import com.soltebex.sports_medicine.experts.adapter.ExpertAnswerAdapter;
import com.soltebex.sports_medicine.experts.model.Expert;
import com.soltebex.sports_medicine.quest.activity.QuestDetailActivity;
import com.soltebex.sports_medicine.quest.model.Quest;
import com.soltebex.txutils.base.fragment.BaseLazyFragment;
import com.soltebex.txutils_ui.loadingview.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description : 专家主页回答的问题
 */
public class ExpertAnswerFragment extends BaseLazyFragment implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.rv_answer)
    RecyclerView rvAnswer;

    private ExpertAnswerAdapter answerAdapter;

    @Override
    public int getLayoutByXml() {
        return R.layout.fragment_expert_answer;
    }

    @Override
    public void initView() {
        rvAnswer.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvAnswer.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        answerAdapter = new ExpertAnswerAdapter(new ArrayList<Quest>());
        answerAdapter.setOnItemClickListener(this);
        rvAnswer.setAdapter(answerAdapter);
        loadingLayout.setBindView(rvAnswer);
        loadingLayout.showLoading();
    }

    @Override
    public void initData() {
        // Casts the host activity to ExpertDetailActivity, so any other host throws
        // ClassCastException here.
        Expert expert = ((ExpertDetailActivity) getActivity()).getExpert();
        if (expert == null) {
            loadingLayout.showEmpty();
        } else {
            List<Quest> questList = expert.getMyAnswer();
            // A null list shows the empty state. An empty but non-null list still reaches
            // showSuccess and simply displays no rows.
            if (questList == null) {
                loadingLayout.showEmpty();
            } else {
                answerAdapter.setNewData(questList);
                loadingLayout.showSuccess();
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads from the adapter's current data, which after initData is the expert's own answer
        // list. The whole Quest is passed to the detail screen along with its title.
        Quest quest = (Quest) adapter.getData().get(position);
        QuestDetailActivity.start(getActivity(), quest.getTitle(), quest);
    }
}
