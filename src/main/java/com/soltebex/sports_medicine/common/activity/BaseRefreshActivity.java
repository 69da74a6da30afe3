/*
 * Shows a pull-to-refresh list with load-more paging on top of BaseActivity. initViews binds the
 * list and SwipeRefreshView, calls initData before createAdapter, and posts a first refresh.
 * Pulling down calls loadData(true) and reaching the bottom calls onLoadMore. Each request comes
 * from buildRequest and is sent through HttpManager without a loading dialog. On success the
 * callback stops the matching indicator and passes the response to handleData, which fills
 * dataList, the list shared with the adapter.
 */
package com.soltebex.sports_medicine.common.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.eeesys.frame.http.HttpResult;
import com.eeesys.frame.http.callback.HttpCallback;
import com.eeesys.frame.utils.ToastUtils;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.http.HttpManager;
import com.soltebex.sports_medicine.common.http.HttpRequest;
import com.soltebex.sports_medicine.question.view.SwipeRefreshView;

import java.util.ArrayList;
import java.util.List;

/**
 * 带有下拉刷新的Activity
 */
public abstract class BaseRefreshActivity<T> extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, SwipeRefreshView.OnLoadListener {
    private final String tag = "BaseRefreshActivity";
    protected ListView listView;
    protected SwipeRefreshView refreshLayout;
    protected List<T> dataList = new ArrayList<>();
    private BaseAdapter adapter;

    protected abstract void handleData(HttpResult response, boolean refresh);

    protected void onListItemClick(T entity, int position) {
    }

    @Override
    public void onRefresh() {
        loadData(true);
    }

    @Override
    public void onLoadMore() {
        // The list must already hold at least 20 items before another page is requested; with 12
        // items only the loading indicator is cleared and no request is sent.
        if (dataList.size() >= 20) {
            loadData(false);
        } else {
            refreshLayout.setLoading(false);
        }
    }

    protected void loadData(final boolean refresh) {
        HttpRequest request = buildRequest(refresh);
        request.setShowLoading(false);
        new HttpManager().execute(this, request, new HttpCallback() {

            @Override
            public void onSuccess(HttpResult response) {
                // A refresh stops its spinner through a posted runnable, while load-more stops its
                // indicator directly.
                if (refresh)
                    refreshLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            refreshLayout.setRefreshing(false);                        }
                    });
                else
                    refreshLayout.setLoading(false);
                // The empty view is attached only once a response arrives, so it does not replace
                // the list while the first load is still running.
                listView.setEmptyView(findViewById(R.id.tv_empty));
                // An unsuccessful result still stops the indicator, but it neither calls
                // handleData nor shows a toast.
                if (response.isSuccess()) {
                    handleData(response, refresh);
                }
            }

            @Override
            public void onFailure(HttpResult response) {
                listView.setEmptyView(findViewById(R.id.tv_empty));
                ToastUtils.show(BaseRefreshActivity.this, response.getMessage());
                if (refresh)
                    refreshLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            refreshLayout.setRefreshing(false);                        }
                    });
                else
                    refreshLayout.setLoading(false);
            }
        });
    }

    protected abstract HttpRequest buildRequest(boolean refresh);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refresh;
    }

    @Override
    protected void initViews() {
        listView = findViewById(R.id.lv_refresh);
        refreshLayout = findViewById(R.id.rl_refresh);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadListener(this);
        listView.setOnItemClickListener(this);
        // initData runs before createAdapter, so anything the adapter needs can be prepared first.
        initData();
        adapter = createAdapter();
        listView.setAdapter(adapter);
        // setRefreshing(true) does not notify the refresh listener, so onRefresh is called here by
        // hand; posting lets the spinner appear after layout.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
                onRefresh();
            }
        });
    }

    protected abstract void initData();

    protected abstract BaseAdapter createAdapter();

    @SuppressWarnings("unchecked")
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast is unchecked and relies on the adapter's getItem returning T.
        onListItemClick((T) parent.getItemAtPosition(position), position);
    }
}
