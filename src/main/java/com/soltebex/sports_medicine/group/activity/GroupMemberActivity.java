/*
 * Lists the members of one group in a refreshable list. The base class works with the presenter
 * from createPresenter() and the GroupMemberAdapter set up in initAdapter(). isAutoRefresh()
 * returns true here, where SearchMemberActivity returns false. After each refreshList, the title
 * bar may gain an icon that opens SearchMemberActivity for the presenter's group id.
 */
package com.soltebex.sports_medicine.group.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.base.BaseMVPRefreshTitleActivity;
import com.soltebex.sports_medicine.common.mvp.Presenter;
import com.soltebex.sports_medicine.common.utils.UserHelper;
import com.soltebex.sports_medicine.group.adapter.GroupMemberAdapter;
import com.soltebex.sports_medicine.group.model.GroupMember;
import com.soltebex.txutils_ui.recyclerview.RecyclerUtils;

import java.util.ArrayList;
import java.util.List;

public class GroupMemberActivity extends BaseMVPRefreshTitleActivity<GroupMember, GroupMemberPresenterImpl> implements GroupMemberContract.GroupMemberView {

    @BindView(R.id.rv)
    RecyclerView rv;

    @Override
    protected String getTitleText() {
        return "圈子成员";
    }

    @Override
    public int getViewByXml() {
        return R.layout.base_refresh_list;
    }

    /**
     * The group id travels as the int extra "key_1", the same key SearchMemberActivity.start uses.
     */
    public static void start(Context context, int id) {
        Intent intent = new Intent(context, GroupMemberActivity.class);
        intent.putExtra("key_1", id);
        context.startActivity(intent);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected GroupMemberPresenterImpl createPresenter() {
        return createMemberPresenter();
    }

    /**
     * createPresenter() delegates here. This activity is passed for both constructor arguments.
     */
    protected GroupMemberPresenterImpl createMemberPresenter() {
        return new GroupMemberPresenterImpl(this, this);
    }

    @Override
    public void initAdapter() {
        // Starts with an empty list; rows arrive through refreshList.
        adapter = new GroupMemberAdapter(new ArrayList<>());
        RecyclerUtils.setVerticalLayout(this, rv, adapter);
    }

    @Override
    public View bindView() {
        return rv;
    }

    /**
     * Drops the row; remove() reports the removal at that position only, so other rows are not rebound.
     */
    @Override
    public void removeItem(int position) {
        adapter.remove(position);
    }

    @Override
    public void refreshList(List list) {
        // super.refreshList runs first, so adapter.getItem(0) reads the new data rather than the
        // old.
        super.refreshList(list);

        // Show the invite action when the first listed member is the current user
        if (adapter.getItem(0).getId() == UserHelper.getUid()) {
            // The presenter is cast to its concrete type to read getGroupId(). The icon's click
            // hands that id to the member search screen.
            setRightOneIcon(R.mipmap.group_list_create, view -> SearchMemberActivity.start(GroupMemberActivity.this,
                    ((GroupMemberPresenterImpl) presenter).getGroupId()));
        }
    }

    @Override
    public boolean isAutoRefresh() {
        return true;
    }
}
