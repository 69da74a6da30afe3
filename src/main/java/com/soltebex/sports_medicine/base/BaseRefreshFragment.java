/*
 * Fragment form of the pull-to-refresh list. createView inflates getLayoutId(), binds the views,
 * installs an adapter over an empty list with its listeners, then calls initViews. onLoadStart
 * shows any getLocalData rows, turns the spinner on and starts a refresh. A refresh replaces the
 * rows and a load-more appends them. The end of the list comes from the server's page and
 * page_count when paging is on, or from a batch under 20 rows when it is off. onDestroyView
 * unbinds the views, so the response callbacks check for null fields before touching them.
 */
package com.soltebex.sports_medicine.base;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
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
import com.soltebex.sports_medicine.common.fragment.BaseFragment;
import com.soltebex.sports_medicine.common.http.HttpManager;
import com.soltebex.sports_medicine.common.http.HttpRequest;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRefreshFragment<T> extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.swipeRefreshLayout)
    protected SwipeRefreshLayout mSwipeRefreshLayout;

    protected BaseQuickAdapter<T, BaseViewHolder> adapter;
    private View emptyView;
    /**
     * Page of the current request: 1 after onRefresh, raised by loadNextPage, overwritten by the
     * server's page on success and lowered again when a load-more fails.
     */
    private int currentPage;
    private int pageCount;
    private boolean usePaging;

    protected abstract BaseQuickAdapter<T, BaseViewHolder> createAdapter(List<T> list);

    protected abstract HttpRequest createRequest(boolean fresh, int page);

    protected abstract List<T> parseList(HttpResult result, boolean fresh);

    @Override
    public void onRefresh() {
        currentPage = 1;
        loadData(true);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Any layout from getLayoutId() must still contain recyclerView and swipeRefreshLayout,
        // since the binder requires both.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new MyLinearLayoutManager(getActivity()));
        adapter = createAdapter(new ArrayList<T>());
        adapter.setOnLoadMoreListener(this);
        mRecyclerView.setAdapter(adapter);
        // Inflated unattached; the adapter receives it only after a refresh response.
        emptyView = inflater.inflate(R.layout.base_empty, (ViewGroup) mRecyclerView.getParent(), false);
        // Runs after the adapter and listeners exist, so subclasses can configure them or call
        // setPaging here before onLoadStart.
        initViews();
        return view;
    }

    protected abstract void initViews();

    protected void addDivider(int drawableId) {
        DividerDecoration decoration = new DividerDecoration(getActivity(), 1);
        // The drawable is resolved through getActivity(), so this needs the fragment to be
        // attached.
        decoration.setDrawable(getActivity().getResources().getDrawable(drawableId));
        mRecyclerView.addItemDecoration(decoration);
    }

    protected void addItemTouchHelper(com.chad.library.a.a.c.a helper) {
        mRecyclerView.a(helper);
    }

    protected void addItemDecoration(com.chad.library.a.a.c.b decoration) {
        mRecyclerView.a(decoration);
    }

    protected void loadData(final boolean fresh) {
        // The second argument is the current row count, not currentPage, which a subclass can use
        // as an offset. For example, 40 loaded rows pass 40. On a refresh it is still the count
        // from before the reload.
        HttpRequest request = createRequest(fresh, adapter.getData().size());
        request.setShowLoading(false);
        if (usePaging)
            request.addParam("page", currentPage);
        HttpManager manager = new HttpManager();
        manager.execute(getActivity(), request, new HttpCallback() {
            @Override
            public void onSuccess(HttpResult result) {
                // The views are unbound once the fragment's view is destroyed.
                if (mSwipeRefreshLayout == null)
                    return;
                List<T> data = parseList(result, fresh);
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
                    // The server's page replaces the local counter. Page 3 with page_count 3 leads
                    // to b(); page 2 of 3 does not.
                    currentPage = result.getInt("page");
                    pageCount = result.getInt("page_count");
                    if (currentPage == pageCount) {
                        adapter.b();
                    }
                } else if (data.size() < 20) {
                    adapter.b();
                }
            }

            @Override
            public void onFailure(HttpResult result) {
                // A failed load-more keeps the same page for the next attempt.
                if (usePaging && !fresh)
                    currentPage--;
                // The response can arrive after the fragment is detached, and then there is no
                // context for the toast, or after its view is destroyed and the views are unbound.
                if (getActivity() == null || mSwipeRefreshLayout == null)
                    return;
                // A failed refresh keeps any rows already shown, such as local data, and only
                // attaches the empty view and stops the spinner.
                if (fresh) {
                    adapter.setEmptyView(emptyView);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    // f() runs 300 ms later, queued on the RecyclerView.
                    mRecyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            adapter.f();
                        }
                    }, 300);
                }
                ToastUtil.show(getActivity(), result.getMessage());
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Deferred with post; loadNextPage then chooses between another request and b().
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                loadNextPage();
            }
        });
    }

    // Can be overridden
    protected void loadNextPage() {
        if (usePaging) {
            currentPage++;
            loadData(false);
        } else if (adapter.a() < 20) {
            adapter.b();
        } else {
            loadData(false);
        }
    }

    protected void setPaging(boolean paging) {
        usePaging = paging;
    }

    /**
     * Shows the data from getLocalData(), if there is any. getLocalData() returns null by default.
     */
    protected void loadLocalData() {
        List<T> list = getLocalData();
        // An empty list is skipped like null, so the adapter keeps its current rows.
        if (list != null && list.size() > 0)
            adapter.setNewData(list);
    }

    protected List<T> getLocalData() {
        return null;
    }

    protected int getLayoutId() {
        return R.layout.base_refresh;
    }

    @Override
    protected void onLoadStart() {
        loadLocalData();
        // The spinner is switched on by hand because onRefresh is called directly here, not
        // through a swipe.
        mSwipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears both bound fields, which is what the null checks in the load callbacks test for.
        ButterKnife.unbind(this);
    }

}
