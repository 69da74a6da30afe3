/*
 * Shows the main expert list with pull-to-refresh and paged loading, plus entry buttons for free
 * questions, the question list and expert search. initData resets to page 1 and replaces all rows,
 * while onLoadMoreRequested appends the next page. Both share pageNo, and both call cancelRequests
 * before registering their request with addCancellable. A login event reruns initData, which
 * reloads page 1 and re-decides whether the free-question entry is visible; it is hidden for
 * expert users. Opening an expert's detail requires a session user.
 */
package com.soltebex.sports_medicine.experts.fragment;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.api.page.PageResponseCallback;
import com.soltebex.sports_medicine.api.page.RefreshBean;
import com.soltebex.sports_medicine.api.request.ExpertApi;
import com.soltebex.sports_medicine.experts.activity.ExpertDetailActivity;
import com.soltebex.sports_medicine.experts.activity.ExpertSearchActivity;
import com.soltebex.sports_medicine.experts.adapter.ExpertListAdapter;
import com.soltebex.sports_medicine.experts.model.Expert;
import com.soltebex.sports_medicine.login.activity.LoginActivity;
import com.soltebex.sports_medicine.login.event.LoginEvent;
import com.soltebex.sports_medicine.login.model.User;
import com.soltebex.sports_medicine.quest.activity.QuestFreeActivity;
import com.soltebex.sports_medicine.quest.activity.QuestListActivity;
import com.soltebex.txutils.SessionManager;
import com.soltebex.txutils.base.fragment.BaseLazyFragment;
import com.soltebex.txutils.network.executor.Logger;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils_ui.loadingview.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExpertFragment extends BaseLazyFragment implements BaseQuickAdapter.OnItemClickListener
        , BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_q_free)
    LinearLayout llQFree;
    @BindView(R.id.ll_q_communicate)
    LinearLayout llQCommunicate;
    @BindView(R.id.rv_expert)
    RecyclerView rvExpert;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    ExpertListAdapter listAdapter;

    /**
     * The last page requested, starting at 1. initData resets it and load-more moves it.
     */
    private int pageNo = 1;
    /**
     * The page size sent with every search request, which is 30 experts per page.
     */
    private int pageSize = 30;

    public static ExpertFragment newInstance() {
        ExpertFragment fragment = new ExpertFragment();
        return fragment;
    }

    @Override
    public int getLayoutByXml() {
        return R.layout.main_expert_fragment;
    }

    @Override
    public void initView() {
        // Needed so the @Subscribe loginEvent method receives LoginEvent posts.
        enableEventBus();
        refreshLayout.setOnRefreshListener(this);
        rvExpert.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvExpert.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        listAdapter = new ExpertListAdapter(new ArrayList<Expert>());
        listAdapter.setOnItemClickListener(this);
        // Ties load-more to rvExpert, so reaching the end of the rows calls onLoadMoreRequested.
        listAdapter.setOnLoadMoreListener(this, rvExpert);
        rvExpert.setAdapter(listAdapter);
        loadingLayout.setBindView(rvExpert);
        loadingLayout.showLoading();
    }

    @Override
    public void initData() {
        cancelRequests();
        // Expert users get no free-question entry, and the communicate entry is padded 36dp on the
        // left and 18dp on the right. Logged-out users and non-experts see the free-question
        // entry.
        if (SessionManager.getInstance().getUser() != null) {
            if (SessionManager.getInstance().getUserAs(User.class).isExpert()) {
                llQFree.setVisibility(View.GONE);
                llQCommunicate.setPadding(getResources().getDimensionPixelOffset(R.dimen.dp_36), 0
                        , getResources().getDimensionPixelOffset(R.dimen.dp_18), 0);
            } else {
                llQFree.setVisibility(View.VISIBLE);
            }
        } else {
            llQFree.setVisibility(View.VISIBLE);
        }

        // A refresh restarts from page 1, so the next load-more asks for page 2.
        pageNo = 1;
        addCancellable(ExpertApi.searchExperts(null, pageNo, pageSize,
                new PageResponseCallback<Expert>() {
                    @Override
                    public void onSuccess(RefreshBean<Expert> result) {
                        // Replaces every row with the first page, dropping any pages that
                        // load-more appended earlier.
                        loadingLayout.showSuccess();
                        List<Expert> experts = result.getList();
                        listAdapter.setNewData(experts);
                    }

                    @Override
                    public void onEmpty() {
                        // When there are no experts, the empty state is shown and any rows from an
                        // earlier load are cleared.
                        loadingLayout.showEmpty();
                        listAdapter.setNewData(new ArrayList<Expert>());
                    }

                    @Override
                    public void onPageError(TxException error) {
                        // Tapping the error view retries the whole first-page load through
                        // initData.
                        loadingLayout.showError((View.OnClickListener) v -> initData());
                    }

                    @Override
                    public void onFinish() {
                        // finishRefresh is called here so the pull-down indicator stops when the
                        // request ends, including when onRefresh started initData.
                        super.onFinish();
                        refreshLayout.finishRefresh();
                    }
                }));
    }

    @Override
    public void onLoadMoreRequested() {
        cancelRequests();
        // pageNo is advanced before the request. Example: after the first page, 1 becomes 2, and a
        // failure sets it back to 1 so the next attempt asks for page 2 again.
        pageNo++;
        addCancellable(ExpertApi.searchExperts(null, pageNo, pageSize,
                new PageResponseCallback<Expert>() {
                    @Override
                    public void onSuccess(RefreshBean<Expert> result) {
                        List<Expert> users = result.getList();
                        // Appends to the earlier pages, then marks this load complete so the next
                        // scroll to the end can request another page.
                        listAdapter.addData(users);
                        listAdapter.loadMoreComplete();
                    }

                    @Override
                    public void onEmpty() {
                        // An empty page ends paging for this list, and pageNo keeps that page's
                        // number until the next refresh.
                        listAdapter.loadMoreEnd();
                    }

                    @Override
                    public void onPageError(TxException error) {
                        pageNo--;
                        listAdapter.loadMoreFail();

                    }
                }));
    }

    private void reload() {
        initData();
    }

    @Override
    public void onRefresh(RefreshLayout refresh) {
        // Waits 500 ms on the refresh layout's view before reloading. initData's onFinish then
        // stops the indicator.
        refresh.getLayout().postDelayed(() -> reload(), 500);
    }

    /**
     * Handles the search, free-question and communicate entries. Only the free-question entry
     * checks login, sending logged-out users to the login screen.
     */
    @OnClick({R.id.ll_search, R.id.ll_q_free, R.id.ll_q_communicate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.ll_q_free:
                if (SessionManager.getInstance().isLoggedIn()) {
                    startActivity(new Intent(getActivity(), QuestFreeActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.ll_q_communicate:
                startActivity(new Intent(getActivity(), QuestListActivity.class));
                break;
            case R.id.ll_search:
                startActivity(new Intent(getActivity(), ExpertSearchActivity.class));
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Logged-out users are sent to login instead of the detail screen. Otherwise the tapped
        // Expert object is handed to ExpertDetailActivity.start.
        if (SessionManager.getInstance().getUser() != null) {
            Expert expert = (Expert) adapter.getData().get(position);
            ExpertDetailActivity.start(getActivity(), expert);
        } else {
            launchIntent(new Intent(getActivity(), LoginActivity.class));
        }
    }

    /**
     * Runs on the main thread because initData changes views. After a login it reloads page 1 and
     * re-applies the layout that depends on whether the user is an expert.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(LoginEvent event) {
        Logger.error("loginEvent: ");
        initData();
    }
}
