/*
 * Shows question categories fetched from the server and returns the one the user taps to the
 * activity that started this screen. initView builds the list with an empty adapter and puts the
 * loading layout into its loading state. initData then requests the categories, fills the adapter
 * and switches the layout to success or error. initData relies on initView having already created
 * cateAdapter.
 */
package com.soltebex.sports_medicine.quest.activity;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.api.request.QuestApi2;
import com.soltebex.sports_medicine.quest.adapter.QuestCateAdapter;
import com.soltebex.sports_medicine.quest.model.QuestCate;
import com.soltebex.txutils.base.activity.BaseTxTitleActivity;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils_ui.loadingview.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class QuestCateActivity extends BaseTxTitleActivity implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.loadingLayout) LoadingLayout loadingLayout;
    @BindView(R.id.rv_cate) RecyclerView rvCate;
    private QuestCateAdapter cateAdapter;

    @Override
    public int getViewByXml() {
        return R.layout.activity_expert_q_cate;
    }

    @Override
    public void initView() {
        rvCate.setLayoutManager(new LinearLayoutManager(this));
        rvCate.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        cateAdapter = new QuestCateAdapter(new ArrayList<>());
        cateAdapter.setOnItemClickListener(this);
        rvCate.setAdapter(cateAdapter);
        // Ties loadingLayout to rvCate before showLoading. The success and error calls in initData
        // switch this same layout.
        loadingLayout.setBindView(rvCate);
        loadingLayout.showLoading();
    }

    @Override
    public void initData() {
        addCallList(QuestApi2.getQuestCategories(new HttpCallback<HttpResult<List<QuestCate>>>() {
            @Override
            public void onSuccess(HttpResult<List<QuestCate>> result) {
                // The data goes straight to the adapter with no empty check. The layout reports
                // success even when no category came back.
                List<QuestCate> data = result.getData();
                cateAdapter.setNewData(data);
                loadingLayout.showSuccess();
            }

            @Override
            public void onError(TxException e) {
                loadingLayout.showError();
            }
        }));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is read from the adapter's current data, so position indexes the list set in
        // onSuccess.
        QuestCate cate = (QuestCate) adapter.getData().get(position);
        Intent intent = new Intent();
        // The caller reads the choice back from the "cate" extra in its onActivityResult. putExtra
        // accepts it only because QuestCate is Parcelable or Serializable.
        intent.putExtra("cate", cate);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected String getTitleText() {
        return "提问类型";
    }
}
