/*
 * Shows two lists of the user's groups, those created and those joined, stacked in one
 * NestedScrollView with a header view tv that a scroll listener updates. initView sets up both
 * adapters and the loading layout, then asks the GroupListPresenterImpl for the groups. The
 * presenter answers through the GroupListView callbacks, which fill the lists, set their counted
 * headings and switch the loading layout between loading, success, empty and error. Row child
 * clicks go back to the presenter, which can call removeItem or removeQuitItem to drop a row and
 * renumber its heading.
 */
package com.soltebex.sports_medicine.group.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.base.BaseMvpTitleActivity;
import com.soltebex.sports_medicine.common.mvp.Presenter;
import com.soltebex.sports_medicine.group.adapter.MyCreatAdapter;
import com.soltebex.sports_medicine.group.adapter.MyJoinAdapter;
import com.soltebex.sports_medicine.group.model.Group;
import com.soltebex.txutils_ui.loadingview.LoadingLayout;
import com.soltebex.txutils_ui.recyclerview.RecyclerUtils;
import com.soltebex.txutils_ui.scrollview.StickTopScrollListener;

import java.util.ArrayList;
import java.util.List;

public class MyGroupActivity extends BaseMvpTitleActivity implements GroupListContract.GroupListView {
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.rv2)
    RecyclerView rv2;
    @BindView(R.id.sv)
    NestedScrollView sv;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.tv)
    TextView tv;

    /**
     * Adapters for created groups (rv1) and joined groups (rv2). showCreatedGroups and
     * showJoinedGroups replace their data.
     */
    private MyCreatAdapter creatAdapter;
    private MyJoinAdapter joinAdapter;

    @Override
    protected String getTitleText() {
        return "我的圈子";
    }

    @Override
    public int getViewByXml() {
        return R.layout.group_my_activity;
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyGroupActivity.class));
    }

    @Override
    public void getIntentData(Intent intent) {
        super.getIntentData(intent);

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Nested scrolling is turned off so both lists move with the outer NestedScrollView
        // instead of scrolling on their own.
        rv1.setNestedScrollingEnabled(false);
        rv2.setNestedScrollingEnabled(false);

        creatAdapter = new MyCreatAdapter(new ArrayList<>());
        creatAdapter.setOnItemChildClickListener(this::handleCreatedItemClick);
        RecyclerUtils.setVerticalLayout(this, rv1, creatAdapter);

        joinAdapter = new MyJoinAdapter(new ArrayList<>());
        joinAdapter.setOnItemChildClickListener(this::handleJoinedItemClick);
        RecyclerUtils.setVerticalLayout(this, rv2, joinAdapter);

        // The cast selects NestedScrollView's own listener type for the method reference. Without
        // it, the call could also match View's setOnScrollChangeListener.
        sv.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) this::onScrollChanged);
        // Retry reruns loadGroups, which shows the loading state again before asking the
        // presenter.
        loading.setBindView(sv);
        loading.setOnRetryClickListener(v -> loadGroups());


        loadGroups();
    }

    /**
     * Both lists pass the clicked adapter, view and position to the same presenter method.
     */
    private void handleCreatedItemClick(BaseQuickAdapter adapter, View view, int position) {
        ((GroupListPresenterImpl) presenter).onChildClick(adapter, view, position);
    }

    private void handleJoinedItemClick(BaseQuickAdapter adapter, View view, int position) {
        ((GroupListPresenterImpl) presenter).onChildClick(adapter, view, position);
    }

    /**
     * Only scrollY is used. StickTopScrollListener receives the pinned header tv and both section
     * headings.
     */
    private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        StickTopScrollListener.setScrollListener(scrollY, tv, tv1, tv2);
    }

    protected GroupListPresenterImpl createMyGroupPresenter() {
        return new GroupListPresenterImpl(this, this);
    }

    public void loadGroups() {
        loading.showLoading();

        ((GroupListPresenterImpl) presenter).loadMyGroups();
    }

    @Override
    public void showCreatedGroups(int createdCount, List<Group> createdGroups) {
        // The heading shows the count supplied by the presenter, not the list size; for example, 3
        // gives 我创建的(3).
        tv1.setText(String.format("我创建的(%s)", createdCount));
        creatAdapter.setNewData(createdGroups);
    }

    @Override
    public void showJoinedGroups(int joinedCount, List<Group> joinedGroups) {
        tv2.setText(String.format("我加入的(%s)", joinedCount));
        joinAdapter.setNewData(joinedGroups);
    }

    /**
     * true copies tv1's heading into the pinned header tv and shows it; false hides tv. Either way
     * the loading layout ends in the success state.
     */
    @Override
    public void setRefreshing(boolean enable) {
        if (enable) {
            tv.setText(tv1.getText().toString());
            tv.setVisibility(View.VISIBLE);
        } else {
            tv.setVisibility(View.GONE);
        }

        loading.showSuccess();
    }

    @Override
    public void showEmpty() {
        loading.showEmpty();
    }

    @Override
    public void showMessage(String msg) {
        loading.showError(msg);
    }

    /**
     * After the removal, the heading is rebuilt from the adapter's item count: with 3 created
     * rows, removing one gives 我创建的(2). The pinned header is rewritten only when it currently
     * holds the created heading, recognised by the word 创建.
     */
    @Override
    public void removeItem(int position) {
        creatAdapter.remove(position);

        int count = creatAdapter.getItemCount();
        tv1.setText(String.format("我创建的(%s)", count));

        if (tv.getText().toString().contains("创建")) {
            tv.setText(String.format("我创建的(%s)", count));
        }
    }

    /**
     * Same steps as removeItem, applied to the joined list. The pinned header is rewritten only
     * when its text contains 加入.
     */
    @Override
    public void removeQuitItem(int position) {
        joinAdapter.remove(position);

        int count = joinAdapter.getItemCount();
        tv2.setText(String.format("我加入的(%s)", count));

        if (tv.getText().toString().contains("加入")) {
            tv.setText(String.format("我加入的(%s)", count));
        }
    }

    /**
     * The presenter returned here is the one that loadGroups and the click handlers cast back to
     * GroupListPresenterImpl.
     */
    @Override
    protected Presenter createPresenter() {
        return createMyGroupPresenter();
    }
}
