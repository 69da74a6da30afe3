/*
 * Shows a list of Ranking entries, handed in from outside, in a vertical RecyclerView wrapped by a
 * LoadingLayout. newInstance stores the list in the argument bundle under "key_1", and
 * onArgumentsReceived reads it back into rankings. initView then builds the RankingAdapter from
 * that field, so the arguments must be received before initView runs. Nothing is fetched here;
 * initData is empty.
 */
package com.soltebex.sports_medicine.sports.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.sports.adapter.RankingAdapter;
import com.soltebex.sports_medicine.sports.model.Ranking;
import com.soltebex.txutils.base.fragment.BaseLazyFragment;
import com.soltebex.txutils_ui.loadingview.LoadingLayout;
import com.soltebex.txutils_ui.recyclerview.RecyclerUtils;

import java.util.ArrayList;
import java.util.List;

public class RankingFragment extends BaseLazyFragment {

    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindColor(R.color.default_bg)
    int default_bg;
    private RankingAdapter adapter;
    private List<Ranking> rankings;

    /**
     * putParcelableArrayList requires Ranking to be Parcelable, and the key must match the one
     * read in onArgumentsReceived.
     */
    public static RankingFragment newInstance(ArrayList<Ranking> rankings) {
        RankingFragment ranking = new RankingFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("key_1", rankings);
        ranking.setArguments(bundle);
        return ranking;
    }

    @Override
    public void onArgumentsReceived(Bundle arguments) {
        super.onArgumentsReceived(arguments);
        rankings = arguments.getParcelableArrayList("key_1");
    }

    @Override
    public void initView() {
        rv.setBackgroundColor(default_bg);
        adapter = new RankingAdapter(rankings);
        RecyclerUtils.setVerticalLayout(getActivity(), rv, adapter);
            loading.setBindView(rv);
        // A null or empty list shows the empty state instead of the list.
        if (rankings != null && !rankings.isEmpty()) {
            loading.showSuccess();
        } else {
            loading.showEmpty();
        }
    }

    @Override
    public int getLayoutByXml() {
        return R.layout.base_recyclerview;
    }

    @Override
    public void initData() {

    }


}
