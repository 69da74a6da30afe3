/*
 * Searches experts as the user types. Each non-empty change trims the text, saves it through
 * HistoryDao, and requests page 1. The history list comes from HistoryDao. Tapping an entry
 * refills the field, which starts a search through the text watcher, and its delete icon removes
 * the entry from both the DAO and the list. Results page in through load-more. searchKey and
 * pageIndex are shared by the first-page request and later pages, and first-page callbacks drop
 * any response whose key no longer matches.
 */
package com.soltebex.sports_medicine.experts.activity;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.api.page.PageResponseCallback;
import com.soltebex.sports_medicine.api.page.RefreshBean;
import com.soltebex.sports_medicine.api.request.ExpertApi;
import com.soltebex.sports_medicine.common.base.BaseMvpActivity;
import com.soltebex.sports_medicine.experts.adapter.ExpertHistoryAdapter;
import com.soltebex.sports_medicine.experts.adapter.ExpertListAdapter;
import com.soltebex.sports_medicine.experts.dao.HistoryDao;
import com.soltebex.sports_medicine.experts.model.Expert;
import com.soltebex.sports_medicine.experts.model.HistoryBean;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.util.EditTextUtils;
import com.soltebex.txutils.util.ToastUtils;
import com.soltebex.txutils_ui.edittext.CleanableEditText;

import java.util.ArrayList;
import java.util.List;

public class ExpertSearchActivity extends BaseMvpActivity implements BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, ExpertDetailContract.View2 {
    @BindView(R.id.et_search)
    CleanableEditText etSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.rv_expert)
    RecyclerView rvExpert;

    /**
     * Rows come from HistoryDao in initView's empty list plus initData.
     */
    private ExpertHistoryAdapter historyAdapter;
    // 专家列表
    private ExpertListAdapter expertAdapter;
    // 当前加载页
    private int pageIndex = 1;
    // 页面size
    private int pageSize = 20;
    // 当前搜索的关键字
    private String searchKey;

    @Override
    protected ExpertDetailPresenter createPresenter() {
        return new ExpertDetailPresenter(this, this);
    }

    @Override
    public int getViewByXml() {
        return R.layout.activity_expert_search;
    }

    @Override
    public void initView() {
        rvHistory.setLayoutManager(new LinearLayoutManager(this));
        rvHistory.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        historyAdapter = new ExpertHistoryAdapter(new ArrayList<>());
        // A tap only sets the field's text, and the text watcher then runs the search.
        historyAdapter.setOnItemClickListener((adapter, view, position) -> {
            onHistoryItemClick(adapter, view, position);
        });
        // Child clicks handle the per-row delete icon.
        historyAdapter.setOnItemChildClickListener((adapter, view, position) -> onHistoryItemChildClick(adapter, view, position));
        rvHistory.setAdapter(historyAdapter);
        rvExpert.setLayoutManager(new LinearLayoutManager(this));
        rvExpert.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        expertAdapter = new ExpertListAdapter(new ArrayList<>());
        expertAdapter.setOnItemClickListener(this);
        // The adapter calls onLoadMoreRequested when rvExpert scrolls to its end.
        expertAdapter.setOnLoadMoreListener(this, rvExpert);
        rvExpert.setAdapter(expertAdapter);
        // The search key only triggers a warning on empty input, because searching itself happens
        // in the text watcher.
        etSearch.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The raw text is kept first, and trimming happens only for non-empty input.
                // Whitespace-only input such as "  " trims to "", so searchExperts returns without
                // a request while the list is still made visible.
                searchKey = s.toString();
                if (searchKey.length() > 0) {
                    searchKey = s.toString().trim();
                    searchExperts();
                    rvExpert.setVisibility(View.VISIBLE);
                } else {
                    // Clearing the field hides the results but leaves the adapter's old data in
                    // place.
                    rvExpert.setVisibility(View.GONE);
                }
            }
        });
    }

    private void onHistoryItemClick(BaseQuickAdapter adapter, View view, int position) {
        HistoryBean item = (HistoryBean) adapter.getData().get(position);
        String searchKey = item.getSearchKey();
        // setText fires afterTextChanged, so this line itself starts the search for the history
        // key.
        etSearch.setText(searchKey);
        if (!TextUtils.isEmpty(searchKey)) {
            // Moves the caret to the end of the restored text.
            etSearch.setSelection(searchKey.length());
        }
    }

    /**
     * 历史搜索的条目点击
     */
    private static void onHistoryItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the delete icon acts, and clicks on any other child view are ignored.
        HistoryBean item = (HistoryBean) adapter.getData().get(position);
        if (view.getId() == R.id.iv_item_delete) {
            HistoryDao.deleteHistory(item);
            // The row is removed by position right after the DAO delete, so the list matches
            // storage.
            adapter.remove(position);
        }
    }

    /**
     * 搜索的回车监听
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning true consumes the search key whether or not text is present, while other
        // editor actions return false and keep default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (TextUtils.isEmpty(EditTextUtils.getText(etSearch))) {
                ToastUtils.show("请输入您需要查找信息");
            }
            return true;
        }
        return false;
    }

    @Override
    public void initData() {
        // A null result hides the whole history section, but a non-null empty list keeps it
        // visible with no rows.
        List<HistoryBean> historyBeans = HistoryDao.loadHistories();
        if (historyBeans != null) {
            historyAdapter.setNewData(historyBeans);
        } else {
            llHistory.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the detail screen for the Expert in the tapped row.
        ExpertDetailActivity.start(this, (Expert) adapter.getData().get(position));
    }

    /**
     * 搜索专家
     */
    private void searchExperts() {
        // An empty or null key sends no request and saves no history.
        if (TextUtils.isEmpty(searchKey)) {
            return;
        }
        // This runs on every non-empty change, so typing "abc" one letter at a time hands "a",
        // "ab" and "abc" to the DAO in turn.
        HistoryDao.saveIfAbsent(new HistoryBean(searchKey));
        // The key is captured so the callbacks can tell whether the user has typed something else
        // since.
        final String requestKey = searchKey;
        // Every new search resets pageIndex to 1 before the request goes out.
        addCallList(ExpertApi.searchExperts(searchKey, pageIndex = 1, pageSize, new PageResponseCallback<Expert>() {
            @Override
            public void onSuccess(RefreshBean<Expert> result) {
                // If "ab" answers after the user has typed "abc", its result is dropped instead of
                // replacing newer data.
                if (!requestKey.equals(searchKey)) {
                    return;
                }
                expertAdapter.setNewData(result.getList());
                // Load-more is turned off when the first page is too short to fill the list.
                expertAdapter.disableLoadMoreIfNotFullPage();
            }

            @Override
            public void onEmpty() {
                if (!requestKey.equals(searchKey)) {
                    return;
                }
                // An empty result clears the list instead of leaving results from a previous key.
                expertAdapter.setNewData(new ArrayList<>());
            }

            @Override
            public void onPageError(TxException e) {
                if (!requestKey.equals(searchKey)) {
                    return;
                }
                // A failed first page also clears the list, so old results are not shown under the
                // new key.
                expertAdapter.setNewData(new ArrayList<>());
            }
        }));
    }

    @Override
    public void onLoadMoreRequested() {
        // pageIndex advances before the request, and requestPage remembers which page this call
        // asked for.
        final int requestPage = ++pageIndex;
        addCallList(ExpertApi.searchExperts(searchKey, requestPage, pageSize, new PageResponseCallback<Expert>() {
            @Override
            public void onSuccess(RefreshBean<Expert> result) {
                // The loading footer is released first, and then the new rows are appended.
                expertAdapter.loadMoreComplete();
                expertAdapter.addData(result.getList());
            }

            @Override
            public void onEmpty() {
                // An empty page marks the end, so no further load-more requests fire.
                expertAdapter.loadMoreEnd();
            }

            @Override
            public void onPageError(TxException e) {
                // The page counter is rolled back only if nothing has moved it since. If page 3
                // fails while pageIndex is still 3, it drops to 2 so the next load retries page 3.
                // If a new search has reset it to 1, it stays at 1.
                if (pageIndex == requestPage) {
                    pageIndex--;
                }
                expertAdapter.loadMoreFail();
            }
        }));
    }
}
