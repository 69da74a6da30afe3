/*
 * Base screen for a pull-to-refresh RecyclerView list that also loads more rows as the user
 * scrolls. A refresh resets currentPage to 1 and replaces the adapter's rows; a load-more appends
 * to them. With paging on, the page number is sent as a param, and the server's page and
 * page_count decide when loading stops. With paging off, a batch shorter than 20 rows ends it.
 * initViews calls initData, turns the spinner on and starts the first refresh itself.
 */
package com.soltebex.sports_medicine.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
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

public abstract class BaseRefreshActivity<T> extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    protected BaseQuickAdapter<T, BaseViewHolder> adapter;
    private View emptyView;
    /**
     * 1-based page of the current request: set to 1 by onRefresh, raised by load-more and
     * overwritten by the server's page on success.
     */
    private int currentPage;
    private int pageCount;
    /**
     * Stays false unless a subclass calls setPaging; it decides whether the page param is sent and
     * how the end of the list is found.
     */
    private boolean usePaging;

    protected abstract BaseQuickAdapter<T, BaseViewHolder> createAdapter(List<T> list);

    protected abstract HttpRequest createRequest(boolean fresh);

    protected abstract List<T> parseList(boolean fresh, HttpResult result);

    @Override
    public void onRefresh() {
        currentPage = 1;
        loadData(true);
    }

    protected void addItemDecoration(com.chad.library.a.a.c.b decoration) {
        mRecyclerView.a(decoration);
    }

    @Override
    public void onLoadMoreRequested() {
        // Deferred with post, so the work runs on a later main-thread pass instead of inside the
        // adapter's own callback.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (usePaging) {
                    currentPage++;
                    loadData(false);
                } else if (adapter.a() < 20) {
                    adapter.a(true);
                } else {
                    loadData(false);
                }
            }
        });
    }

    protected void loadData(final boolean fresh) {
        HttpRequest request = createRequest(fresh);
        // Turns off the request's own loading display; on refresh, progress shows through
        // mSwipeRefreshLayout instead.
        request.setShowLoading(false);
        if (usePaging)
            request.addParam("page", currentPage);
        HttpManager manager = new HttpManager();
        manager.execute(this, request, new HttpCallback() {
            @Override
            public void onSuccess(HttpResult result) {
                List<T> data = parseList(fresh, result);
                // A fresh load replaces all rows and stops the spinner; a load-more appends and
                // then calls c().
                if (fresh) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    adapter.setNewData(data);
                    adapter.setEmptyView(emptyView);
                } else {
                    adapter.addData(data);
                    adapter.c();
                }
                if (usePaging) {
                    // The server's page replaces the local counter. For example, page 3 with
                    // page_count 3 leads to a(true), while page 2 of 3 does not.
                    currentPage = result.getInt("page");
                    pageCount = result.getInt("page_count");
                    if (currentPage == pageCount) {
                        adapter.a(true);
                    }
                } else if (data.size() < 20) {
                    adapter.a(true);
                }
            }

            @Override
            public void onFailure(HttpResult result) {
                if (fresh) {
                    // A failed refresh clears every row, so only the empty view remains.
                    adapter.setNewData((List<T>) null);
                    adapter.setEmptyView(emptyView);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    // Undoes the increment from onLoadMoreRequested, so the next attempt asks for
                    // the same page again.
                    if (usePaging)
                        currentPage--;
                    // f() runs 300 ms later, queued on the RecyclerView.
                    mRecyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            adapter.f();
                        }
                    }, 300);
                }

                ToastUtil.show(BaseRefreshActivity.this, result.getMessage());
            }
        });
    }

    protected void setPaging(boolean paging) {
        usePaging = paging;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_refresh;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = createAdapter(new ArrayList<T>());
        adapter.setOnLoadMoreListener(this);
        mRecyclerView.setAdapter(adapter);
        // Inflated without attaching; it is handed to the adapter only once a refresh response
        // arrives.
        emptyView = getLayoutInflater().inflate(R.layout.base_empty, (ViewGroup) mRecyclerView.getParent(), false);
        // initData runs before the first refresh, so a setPaging call there already affects the
        // first request.
        initData();
        mSwipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    protected abstract void initData();

}
