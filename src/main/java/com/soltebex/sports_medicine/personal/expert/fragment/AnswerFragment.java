/*
 * Shows Quest items from MainApi.getQuestsByStatus for one category id in a paged RecyclerView,
 * with pull-to-refresh, load-more at the list end and a LoadingLayout for the loading, empty and
 * error states. The category id arrives through the fragment arguments set by newInstance and is
 * read back in initView. initData and the refresh listener both go through loadFirstPage, which
 * resets the page and replaces the list. The adapter's load-more callback goes through
 * loadNextPage, which appends to the list. Both cancel pending requests first and share the page
 * counter, and tapping a row opens QuestDetailActivity for that Quest.
 */
package com.soltebex.sports_medicine.personal.expert.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.api.request.MainApi;
import com.soltebex.sports_medicine.api.page.PageResponseCallback;
import com.soltebex.sports_medicine.api.page.RefreshBean;
import com.soltebex.sports_medicine.personal.expert.adapter.MyAnswerAdapter;
import com.soltebex.sports_medicine.quest.activity.QuestDetailActivity;
import com.soltebex.sports_medicine.quest.model.Quest;
import com.soltebex.txutils.base.fragment.BaseLazyFragment;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils_ui.loadingview.LoadingLayout;

import java.util.ArrayList;

public class AnswerFragment extends BaseLazyFragment implements BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Starts empty in initView; loadFirstPage replaces its data, loadNextPage appends to it and
     * onItemClick reads from it.
     */
    private MyAnswerAdapter adapter;

    /**
     * The page number is 1-based and holds the page last requested; a load-more that fails
     * takes it back.
     */
    private int page = 1;
    /**
     * Sent as the page size on every request; nothing here compares a page's length with it to
     * decide when load-more ends.
     */
    private int pageSize = 20;
    /**
     * Stays 0 when the fragment has no arguments.
     */
    private int categoryId;

    public static AnswerFragment newInstance(int categoryId) {
        Bundle args = new Bundle();
        // initView reads the id back under this same key, so both places must change together.
        args.putInt("key_1", categoryId);
        AnswerFragment fragment = new AnswerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutByXml() {
        return R.layout.fragment_personal_answer;
    }

    @Override
    public void initView() {
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MyAnswerAdapter(new ArrayList<>());
        adapter.setOnItemClickListener(this);
        // Binding to rv lets the adapter call onLoadMoreRequested when the list is scrolled to its
        // end.
        adapter.setOnLoadMoreListener(this, rv);
        rv.setAdapter(adapter);

        loadingLayout.setBindView(rv);
        loadingLayout.showLoading();

        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The 500 ms wait before reloading keeps the refresh header open for at least that
                // long plus the request time.
                srl.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadFirstPage();
                    }
                }, 500L);
            }
        });

        Bundle args = getArguments();
        if (args != null) {
            categoryId = args.getInt("key_1");
        }
    }

    @Override
    public void initData() {
        loadFirstPage();
    }

    @Override
    public void onLoadMoreRequested() {
        loadNextPage();
    }

    private void loadFirstPage() {
        // Cancelling first stops a pending load-more response from appending to the list that this
        // call is about to replace.
        cancelRequests();
        page = 1;
        addCancellable(MainApi.getQuestsByStatus(categoryId, page, pageSize, new PageResponseCallback<Quest>() {
            @Override
            public void onSuccess(RefreshBean<Quest> refreshBean) {
                loadingLayout.showSuccess();
                adapter.setNewData(refreshBean.getList());
                // Turns load-more off when the first page doesn't fill the screen, so a short
                // first page doesn't trigger a second request.
                adapter.disableLoadMoreIfNotFullPage();
            }

            @Override
            public void onEmpty() {
                loadingLayout.showEmpty();
                adapter.setNewData(new ArrayList<>());
            }

            @Override
            public void onPageError(TxException e) {
                loadingLayout.showError();
                adapter.setNewData(new ArrayList<>());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Closes the pull-to-refresh header when the request ends; the initial load from
                // initData reaches this too, with no refresh in progress.
                srl.finishRefresh();
            }
        }));
    }

    private void loadNextPage() {
        this.cancelRequests();
        // The pre-increment requests the next page: after a first load page is 1, so this asks for
        // page 2.
        this.addCancellable(MainApi.getQuestsByStatus(categoryId, ++page, pageSize, new PageResponseCallback<Quest>() {
            @Override
            public void onSuccess(RefreshBean<Quest> refreshBean) {
                adapter.loadMoreComplete();
                adapter.addData(refreshBean.getList());
            }

            @Override
            public void onEmpty() {
                // The end of the list is signalled only here; a successful page shorter than
                // pageSize still leaves load-more on for one more request.
                adapter.loadMoreEnd();
            }

            @Override
            public void onPageError(TxException e) {
                // Undoing the increment makes the retry ask for the same page: a failed request
                // for page 3 leaves page at 2, and the retry sends 3 again.
                page--;
                adapter.loadMoreFail();
            }
        }));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Uses the adapter field, not the parameter of the same name; position indexes the field's
        // current data.
        Quest quest = this.adapter.getData().get(position);
        QuestDetailActivity.start(getActivity(), "", quest);
    }
}
