/*
 * Shows question categories as swipeable tabs, one QuestFragment page per category. initView
 * points the loading layout at the content container and shows its loading state. initData then
 * requests the categories. On success it builds the pager and the tab strip and then switches the
 * loading layout to success; on failure it shows the error state. The request is registered
 * through addCallList, which belongs to the base activity.
 */
package com.soltebex.sports_medicine.quest.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.api.request.QuestApi2;
import com.soltebex.sports_medicine.common.adapter.BaseFragmentPagerAdapter;
import com.soltebex.sports_medicine.quest.fragment.QuestFragment;
import com.soltebex.sports_medicine.quest.model.QuestCate;
import com.soltebex.txutils.base.activity.BaseTxTitleActivity;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils_ui.loadingview.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 专家问题主页
 */

public class QuestListActivity extends BaseTxTitleActivity {
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tl)
    SlidingTabLayout tl;
    @BindView(R.id.vp)
    ViewPager vp;

    @Override
    protected String getTitleText() {
        return getString(R.string.expert_quest_home);
    }

    @Override
    public int getViewByXml() {
        return R.layout.activity_expert_quest_home;
    }

    @Override
    public void initView() {
        // Must run before showLoading so the loading layout knows which content view it hides and
        // reveals.
        loadingLayout.setBindView(llContent);
        loadingLayout.showLoading();
    }

    @Override
    public void initData() {
        addCallList(QuestApi2.getQuestCategories(new HttpCallback<HttpResult<List<QuestCate>>>() {
            @Override
            public void onSuccess(HttpResult<List<QuestCate>> result) {
                List<QuestCate> data = result.getData();
                // Pages are built before showSuccess reveals the content. A null or empty list
                // still reaches showSuccess, so the content shows with no pages.
                showCategories(data);
                loadingLayout.showSuccess();
            }

            @Override
            public void onError(TxException e) {
                loadingLayout.showError();
            }
        }));
    }

    private void showCategories(List<QuestCate> data) {
        // A null or empty category list leaves the pager without an adapter.
        if (data == null || data.isEmpty()) {
            return;
        }
        List<Fragment> fragments = new ArrayList<>();
        String[] titles = new String[data.size()];
        // Fragments and titles share index i, so tab i names the category whose id built page i.
        // For example, categories A (id 5) and B (id 9) give tabs "A" and "B" over fragments for
        // ids 5 and 9.
        for (int i = 0; i < data.size(); i++) {
            QuestCate cate = data.get(i);
            fragments.add(QuestFragment.newInstance(cate.getId()));
            titles[i] = cate.getName();
        }
        BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        vp.setAdapter(adapter);
        // Called after setAdapter because the tab layout builds its tabs from the pager's adapter.
        tl.setViewPager(vp);
    }
}
