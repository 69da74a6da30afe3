/*
 * Searches a group's members by keyword so they can be invited. The list never loads on open or on
 * pull: isAutoRefresh() returns false and pull-to-refresh is disabled. Instead, the keyboard's
 * search action hands the keyword to the GroupMemberPresenter and, if the presenter accepts it,
 * asks the presenter to refresh. A row the presenter reports through removeItem stays in the list
 * and is redrawn as invited.
 */
package com.soltebex.sports_medicine.group.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.base.BaseMVPRefreshActivity;
import com.soltebex.sports_medicine.common.mvp.Presenter;
import com.soltebex.sports_medicine.group.adapter.SearchMemberAdapter;
import com.soltebex.sports_medicine.group.model.GroupMember;
import com.soltebex.txutils_ui.edittext.CleanableEditText;
import com.soltebex.txutils_ui.recyclerview.RecyclerUtils;

import java.util.ArrayList;

public class SearchMemberActivity extends BaseMVPRefreshActivity<GroupMember, GroupMemberPresenter> implements GroupMemberListContract.GroupMemberListView {

    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.et)
    CleanableEditText et;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * The group id goes in the extra "key_1", matching GroupMemberActivity.start.
     */
    public static void start(Context context, int id) {
        Intent intent = new Intent(context, SearchMemberActivity.class);
        intent.putExtra("key_1", id);
        context.startActivity(intent);
    }

    @Override
    public int getViewByXml() {
        return R.layout.group_search_member_activity;
    }

    @Override
    public boolean isAutoRefresh() {
        return false;
    }

    @Override
    public void getIntentData(Intent intent) {
        super.getIntentData(intent);
    }

    @Override
    public void initAdapter() {
        adapter = new SearchMemberAdapter(new ArrayList<>());
        RecyclerUtils.setVerticalLayout(this, rv, adapter);
    }

    @Override
    public View bindView() {
        return refreshLayout;
    }

    @Override
    public void initView() {
        // Pull-to-refresh is switched off, so a search is the only way to load results.
        refreshLayout.setEnableRefresh(false);

        et.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
    }

    @Override
    public void initData() {
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // The boolean from searchKeyword gates the refresh: false leaves the list and the
            // keyboard as they are.
            if (((GroupMemberPresenter) presenter).searchKeyword(getText(et))) {
                hideSoftKeyboard();
                ((GroupMemberPresenter) presenter).refreshList();
            }
        }

        return false;
    }

    /**
     * The row is kept and flagged as invited, and only that position is rebound so its view can
     * show the new state.
     */
    @Override
    public void removeItem(int position) {
        adapter.getItem(position).setInvited(true);
        adapter.notifyItemChanged(position);
    }

    @Override
    protected GroupMemberPresenter createPresenter() {
        return createMemberPresenter();
    }

    protected GroupMemberPresenter createMemberPresenter() {
        return new GroupMemberPresenter(this, this);
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
        finish();
    }
}
