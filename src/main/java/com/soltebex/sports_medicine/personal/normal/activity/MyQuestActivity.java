/*
 * Shows quests from MainApi.getQuests as a paged, pull-to-refresh list of 20 per page, with a
 * loading, empty or error state for the first page. The page field counts pages loaded so far and
 * advances only when a load-more succeeds. Tapping a row records selectedPosition and opens
 * QuestDetailActivity. A later QuestChangedEvent flips the like flag of that row in place, which
 * relies on the event bus being enabled in initView.
 */
package com.soltebex.sports_medicine.personal.normal.activity;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.api.page.PageResponseCallback;
import com.soltebex.sports_medicine.api.page.RefreshBean;
import com.soltebex.sports_medicine.api.request.MainApi;
import com.soltebex.sports_medicine.quest.activity.QuestDetailActivity;
import com.soltebex.sports_medicine.quest.adapter.QuestAdapter;
import com.soltebex.sports_medicine.quest.event.QuestChangedEvent;
import com.soltebex.sports_medicine.quest.model.Quest;
import com.soltebex.txutils.base.activity.BaseTxTitleActivity;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils_ui.loadingview.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyQuestActivity extends BaseTxTitleActivity implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.rv)
    RecyclerView rv;

    private QuestAdapter adapter;
    /**
     * Last page loaded successfully; initData resets it to 1 and onLoadMoreRequested adds 1 only
     * on success.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Index of the last tapped row, -1 until a row is tapped; onQuestLoveEvent ignores events
     * while it is negative.
     */
    private int selectedPosition = -1;

    @Override
    protected String getTitleText() {
        return getString(R.string.personal_my_quest);
    }

    @Override
    public int getViewByXml() {
        return R.layout.activity_personal_quest;
    }

    @Override
    public void initView() {
        // Enabled before anything else so the @Subscribe method below can receive
        // QuestChangedEvent.
        setEventBusEnabled();
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new QuestAdapter(new ArrayList<>());
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnLoadMoreListener(this, rv);
        rv.setAdapter(adapter);
        loadingLayout.setBindView(rv);
        loadingLayout.showLoading();


        // A pull schedules reloadData 500 ms later on the refresh layout; reloadData only forwards
        // to initData.
        refreshLayout.setOnRefreshListener(layout -> refreshLayout.postDelayed(this::reloadData, 500));
    }

    private void reloadData() {
        initData();
    }

    @Override
    public void initData() {
        clearCall();
        // page returns to 1 before the first-page request, so the next load-more asks for page 2.
        page = 1;
        addCallList(MainApi.getQuests(0, 1, pageSize, new PageResponseCallback<Quest>() {
            @Override
            public void onSuccess(RefreshBean<Quest> bean) {
                loadingLayout.showSuccess();
                List<Quest> list = bean.getList();
                // Replaces all rows, dropping pages added by load-more, then turns off load-more
                // if the first page does not fill the screen.
                adapter.setNewData(list);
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
                // An error clears the rows, as an empty result does, so old rows never show behind
                // those states.
                adapter.setNewData(new ArrayList<>());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Stops the pull-to-refresh indicator after the base onFinish; the load-more
                // callbacks do not override onFinish and leave the indicator alone.
                refreshLayout.finishRefresh();
            }
        }));

    }

    @Override
    public void onLoadMoreRequested() {
        clearCall();
        // The next page is requested, so the first load-more after a refresh requests page 2.
        addCallList(MainApi.getQuests(0, page + 1, pageSize, new PageResponseCallback<Quest>() {
            @Override
            public void onSuccess(RefreshBean<Quest> bean) {
                // page is raised only here, so a failed or empty load-more leaves it unchanged and
                // a retry asks for the same page. With page at 2, a failure keeps 2 and the next
                // try requests page 3 again.
                page++;
                adapter.loadMoreComplete();
                adapter.addData(bean.getList());
            }

            @Override
            public void onEmpty() {
                // An empty page ends load-more without changing page.
                adapter.loadMoreEnd();
            }

            @Override
            public void onPageError(TxException e) {
                adapter.loadMoreFail();
            }
        }));

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Stored before opening the detail screen so the event handler knows which row to update;
        // the row is read from the adapter passed in.
        selectedPosition = position;
        Quest quest = (Quest) adapter.getData().get(position);
        QuestDetailActivity.start(this, quest.getTitle(), quest, 1);
    }

    // Toggles the like state of the quest that was last opened
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQuestLoveEvent(QuestChangedEvent event) {
        if (selectedPosition >= 0) {
            Quest quest = (Quest) this.adapter.getData().get(selectedPosition);
            // Any isLove value other than 1 becomes 1, and 1 becomes 0; the event's own contents
            // are not read.
            if (quest.getIsLove() == 1) {
                quest.setIsLove(0);
            } else {
                quest.setIsLove(1);
            }
            // Rebinds only that row, so its like state redraws without reloading the page.
            adapter.notifyItemChanged(selectedPosition);
        }
    }
}
