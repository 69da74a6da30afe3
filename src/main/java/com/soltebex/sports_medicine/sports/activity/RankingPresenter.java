/*
 * Fetches the ranking groups for the current date and turns each group into a tab title and a
 * RankingFragment built from that group's rank data. Both go to the view together. Request
 * failures go to showError, and the call is registered through addTxCall.
 */
package com.soltebex.sports_medicine.sports.activity;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.soltebex.sports_medicine.api.request.StepApi;
import com.soltebex.sports_medicine.common.mvp.BasePresenter;
import com.soltebex.sports_medicine.sports.fragment.RankingFragment;
import com.soltebex.sports_medicine.sports.model.RankGroup;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class RankingPresenter extends BasePresenter<RankingContract.RankingView> implements RankingContract.RankingPresenterContract {

    public RankingPresenter(Activity activity, RankingContract.RankingView view) {
        super(activity, view);
    }

    /**
     * 加载排行榜
     */
    public void loadRankings() {
        addTxCall(StepApi.getRankGroups(DateUtils.getCurrentDate(), new HttpCallback(mActivity) {
            @Override
            public void onSuccess(Object result) {
                showRankGroups((HttpResult) result);
            }

            public void showRankGroups(HttpResult<List<RankGroup>> httpResult) {
                List<RankGroup> rankGroups = httpResult.getData();
                // Titles and pages are filled in the same loop, so index i matches; an empty
                // response yields zero tabs.
                String[] tabs = new String[rankGroups.size()];
                List<Fragment> fragments = new ArrayList<>();
                for (int i = 0; i < rankGroups.size(); i++) {
                    RankGroup group = rankGroups.get(i);
                    tabs[i] = group.getName();
                    fragments.add(RankingFragment.newInstance(group.getRank()));
                }
                mView.showRankingTabs(tabs, fragments);
            }

            @Override
            public void onError(TxException e) {
                // The error's detail text is shown in place of the tabs.
                mView.showError(e.getDetailMessage());
            }
        }));
    }
}
