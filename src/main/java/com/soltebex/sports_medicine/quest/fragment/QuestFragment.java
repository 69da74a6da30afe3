/*
 * Shows one quest type as a paged, pull-to-refresh list and keeps a tapped row's like state in
 * step with its detail screen. initView reads the type from the arguments, wires the RecyclerView,
 * adapter and listeners, and shows the loading state. initData fetches page 1 and replaces the
 * list, while onLoadMoreRequested fetches the next page and appends it; both share the page
 * counter and register their request through addCancellable, so cancelRequests can drop one still
 * in flight. A tap remembers its position and opens the detail screen, and a like-status event on
 * the main thread updates that row.
 */
package com.soltebex.sports_medicine.quest.fragment;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.api.page.PageResponseCallback;
import com.soltebex.sports_medicine.api.page.RefreshBean;
import com.soltebex.sports_medicine.api.request.QuestApi2;
import com.soltebex.sports_medicine.quest.activity.QuestDetailActivity;
import com.soltebex.sports_medicine.quest.adapter.QuestAdapter;
import com.soltebex.sports_medicine.quest.model.Quest;
import com.soltebex.txutils.base.fragment.BaseLazyFragment;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils_ui.loadingview.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment is its own item-click, child-click and load-more listener, so the adapter calls
 * straight back into the methods below.
 */
public class QuestFragment extends BaseLazyFragment implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Pages are 1-based. initData resets this to 1, and onLoadMoreRequested advances it once the
     * next page has loaded.
     */
    private int page = 1;
    /**
     * Row count asked for on every request, both the first page and each further page.
     */
    private int pageSize = 20;
    /**
     * Read from the arguments in initView; it stays 0 when the fragment has no arguments.
     */
    private int questType;
    private QuestAdapter adapter;
    /**
     * -1 means no row has been tapped yet, and QuestionLikeState ignores events in that case.
     */
    private int selectedPosition = -1;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * The type travels in the arguments Bundle under "key_1", the same key initView reads back, so
     * it survives the fragment being recreated by the system.
     */
    public static QuestFragment newInstance(int questType) {
        QuestFragment fragment = new QuestFragment();
        Bundle args = new Bundle();
        args.putInt("key_1", questType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutByXml() {
        return R.layout.fragment_quest_list;
    }

    @Override
    public void initView() {
        enableEventBus();
        Bundle data = getArguments();
        if (data != null) {
            questType = data.getInt("key_1");
        }
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        adapter = new QuestAdapter(new ArrayList<>());
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        // Passing rv lets the adapter call onLoadMoreRequested once the list is scrolled to its
        // end.
        adapter.setOnLoadMoreListener(this, rv);
        rv.setAdapter(adapter);
        // The loading view stays up until a request callback switches it to success, empty or
        // error.
        loadingLayout.setBindView(rv);
        loadingLayout.showLoading();
        // The cast gives the lambda its target type, the listener that setOnRefreshListener
        // receives.
        refreshLayout.setOnRefreshListener((OnRefreshListener) layout -> onRefresh(layout));
    }

    private void onRefresh(RefreshLayout layout) {
        // Waits 500 ms before reloading; the refresh indicator keeps spinning until onFinish calls
        // finishRefresh.
        refreshLayout.postDelayed(() -> reload(), 500);
    }

    private void reload() {
        initData();
    }

    @Override
    public void initData() {
        // Drops any load-more still in flight so its result cannot be appended to the freshly
        // loaded first page.
        cancelRequests();
        // Resetting here means the next load-more asks for page 2 again.
        page = 1;
        addCancellable(QuestApi2.getQuestList(
                questType,
                1,
                pageSize,
                new PageResponseCallback<Quest>() {
                    @Override
                    public void onSuccess(RefreshBean<Quest> result) {
                        loadingLayout.showSuccess();
                        List<Quest> datas = result.getList();
                        // Replaces the whole list; load-more is then switched off if the first
                        // page does not fill the screen.
                        adapter.setNewData(datas);
                        adapter.disableLoadMoreIfNotFullPage();
                    }

                    @Override
                    public void onEmpty() {
                        loadingLayout.showEmpty();
                        // Clearing the data keeps rows from an earlier load from showing behind
                        // the empty view.
                        adapter.setNewData(new ArrayList<>());
                    }

                    @Override
                    public void onPageError(TxException e) {
                        loadingLayout.showError();
                        // Clears the list for the same reason as onEmpty, so only the error view
                        // remains.
                        adapter.setNewData(new ArrayList<>());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // The field may already be null when the response arrives after unbind has
                        // cleared the views.
                        if (refreshLayout != null)
                            refreshLayout.finishRefresh();
                    }
                }));
    }

    @Override
    public void onLoadMoreRequested() {
        // Cancels a pending refresh or earlier load-more so that two requests do not both write to
        // the list.
        cancelRequests();
        // Asks for the page after the last loaded one, so after the first page this asks for page 2.
        final int nextPage = page + 1;
        addCancellable(QuestApi2.getQuestList(
                questType,
                nextPage,
                pageSize,
                new PageResponseCallback<Quest>() {
                    @Override
                    public void onSuccess(RefreshBean<Quest> result) {
                        // The counter moves only on success, so after a failure on page 2 (page
                        // still 1) the retry asks for page 2 again.
                        page = nextPage;
                        adapter.loadMoreComplete();
                        List<Quest> datas = result.getList();
                        // Appends to the rows already shown rather than replacing them.
                        adapter.addData(datas);
                    }

                    @Override
                    public void onEmpty() {
                        // No more rows: the adapter shows its end footer and stops asking for
                        // further pages.
                        adapter.loadMoreEnd();
                    }

                    @Override
                    public void onPageError(TxException e) {
                        // Marks the footer as failed so the user can trigger the same page again.
                        adapter.loadMoreFail();
                    }
                }));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Kept so the like-status event coming back from the detail screen knows which row to
        // update.
        selectedPosition = position;
        Quest questionDetail = (Quest) adapter.getData().get(position);
        QuestDetailActivity.start(getActivity(), questionDetail.getTitle(), questionDetail);
    }


    /**
     * Runs on the main thread because it changes adapter data and redraws a row; only the last
     * tapped row takes the event's loved flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void QuestionLikeState(QuestDetailActivity.QuestLoveStatusEvent event) {
        if (selectedPosition != -1) {
            ((Quest) adapter.getData().get(selectedPosition)).setIsLove(event.getLoved());
            adapter.notifyItemChanged(selectedPosition);
        }
    }
}
