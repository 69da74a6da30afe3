/*
 * Base screen that shows one server-fetched list in a RecyclerView. initViews binds the view, gets
 * an adapter over an empty list from createAdapter, runs setUpViews, then calls loadData. loadData
 * builds the request with createRequest. On success it replaces the adapter's rows with what
 * parseList returns. On failure it clears the rows and toasts the result's message. Both outcomes
 * attach the shared empty view, so that view is given to the adapter only once a response has
 * arrived.
 */
package com.soltebex.sports_medicine.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eeesys.frame.http.HttpResult;
import com.eeesys.frame.http.callback.HttpCallback;
import com.eeesys.frame.utils.ToastUtil;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.activity.BaseActivity;
import com.soltebex.sports_medicine.common.http.HttpManager;
import com.soltebex.sports_medicine.common.http.HttpRequest;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListActivity<T> extends BaseActivity {

    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;

    protected BaseQuickAdapter<T, BaseViewHolder> adapter;
    /**
     * Inflated once against the RecyclerView's parent for layout params but left unattached, so
     * the adapter can host it.
     */
    private View emptyView;

    protected abstract BaseQuickAdapter<T, BaseViewHolder> createAdapter(List<T> list);

    protected abstract HttpRequest createRequest();

    protected abstract List<T> parseList(HttpResult result);

    protected abstract void setUpViews();

    @Override
    protected int getLayoutId() {
        return R.layout.base_list;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        // Starts from an empty list so the adapter exists before the first response; the callbacks
        // swap rows in with setNewData.
        adapter = createAdapter(new ArrayList<T>());
        mRecyclerView.setAdapter(adapter);
        emptyView = getLayoutInflater().inflate(R.layout.base_empty, (ViewGroup) mRecyclerView.getParent(), false);
        setUpViews();
        // Runs after setUpViews, so subclass setup is in place before createRequest is called.
        loadData();
    }

    protected void loadData() {
        HttpRequest request = createRequest();
        HttpManager manager = new HttpManager();
        manager.execute(this, request, new HttpCallback() {
            @Override
            public void onSuccess(HttpResult result) {
                List<T> data = parseList(result);
                adapter.setNewData(data);
                adapter.setEmptyView(emptyView);
            }

            @Override
            public void onFailure(HttpResult result) {
                adapter.setNewData((List<T>) null);
                adapter.setEmptyView(emptyView);
                ToastUtil.show(BaseListActivity.this, result.getMessage());
            }
        });
    }

}
