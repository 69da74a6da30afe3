/*
 * Member search screen for an event. The start method passes the event id under the extra "key_1".
 * Automatic and pull-to-refresh loading are both off, so the list fills only after the keyboard's
 * search key is pressed and the presenter accepts the keyword. Results appear in a
 * SearchMemberAdapter. When told to remove a row, the activity keeps it and marks the member
 * invited.
 */
package com.soltebex.sports_medicine.event.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.base.BaseMVPRefreshActivity;
import com.soltebex.sports_medicine.group.adapter.SearchMemberAdapter;
import com.soltebex.sports_medicine.group.model.GroupMember;
import com.soltebex.txutils_ui.edittext.CleanableEditText;
import com.soltebex.txutils_ui.recyclerview.RecyclerUtils;

import java.util.ArrayList;

public class SearchEventMemberActivity extends BaseMVPRefreshActivity<GroupMember, ActivityMemberPresenter>
        implements GroupMemberContract.View2 {

    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.et)
    CleanableEditText et;
    @BindView(R.id.rv)
    RecyclerView rv;

    public static void start(Context context, int eventId) {
        Intent intent = new Intent(context, SearchEventMemberActivity.class);
        intent.putExtra("key_1", eventId);
        context.startActivity(intent);
    }

    @Override
    public int getViewByXml() {
        return R.layout.group_search_member_activity;
    }

    @Override
    public void getIntentData(Intent intent) {
        super.getIntentData(intent);
    }

    /**
     * Off, so no request runs before the user has typed a keyword.
     */
    @Override
    public boolean isAutoRefresh() {
        return false;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initAdapter() {
        // Starts empty; rows arrive through the base refresh machinery after
        // presenter.refreshList.
        adapter = new SearchMemberAdapter(new ArrayList<>());
        RecyclerUtils.setVerticalLayout(this, rv, adapter);
    }

    @Override
    public View bindView() {
        // The refresh layout is returned as the view that the base class manages.
        return refreshLayout;
    }

    @Override
    public void initView() {
        // Disables only the pull gesture; refreshList can still load results.
        refreshLayout.setEnableRefresh(false);
        et.setOnEditorActionListener((v, actionId, event) -> {
            // setKeyword returns whether the keyword was accepted; when it returns false, the
            // keyboard stays up and no refresh runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH && presenter.setKeyword(getText(et))) {
                hideSoftKeyboard();
                presenter.refreshList();
            }
            return false;
        });
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected ActivityMemberPresenter createPresenter() {
        return createMemberPresenter();
    }

    /**
     * Split out from createPresenter so a subclass can supply a different presenter.
     */
    protected ActivityMemberPresenter createMemberPresenter() {
        return new ActivityMemberPresenter(this, this);
    }

    @Override
    public void removeItem(int position) {
        // The row stays in the list and is flagged as invited; notifyItemChanged then redraws only
        // that position.
        adapter.getItem(position).setInvited(true);
        adapter.notifyItemChanged(position);
    }
}
