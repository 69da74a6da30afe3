/*
 * Lists an event's members, using the shared refresh-list base class with a MemberListPresenter.
 * initView reads a member list from the "key_2" extra and an add flag from "key_3". initAdapter
 * builds the adapter on that list and attaches it to rv. After every refreshList the flag decides
 * whether a title-bar icon to SearchEventMemberActivity is installed. Row removal goes straight to
 * the adapter's position-based remove.
 */
package com.soltebex.sports_medicine.event.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.base.BaseMVPRefreshTitleActivity;
import com.soltebex.sports_medicine.common.mvp.Presenter;
import com.soltebex.sports_medicine.event.adapter.EventMemberDetailAdapter;
import com.soltebex.sports_medicine.event.model.Member;
import com.soltebex.txutils_ui.recyclerview.RecyclerUtils;

import java.util.List;

public class EventMemberActivity extends BaseMVPRefreshTitleActivity<Member, MemberListPresenter> implements MemberListContract.View2{

    @BindView(R.id.rv)
    RecyclerView rv;

    List<Member> members;
    boolean canAdd;
    @Override
    public int getViewByXml() {
        return R.layout.base_refresh_list;
    }

    @Override
    protected String getTitleText() {
        return "活动成员";
    }

    @Override
    protected MemberListPresenter createPresenter() {
        return createEventMemberPresenter();
    }

    protected MemberListPresenter createEventMemberPresenter() {
        return new MemberListPresenter(this,this);
    }

    @Override
    public void initAdapter() {
        adapter=new EventMemberDetailAdapter(members);
        RecyclerUtils.setVerticalLayout(this,rv,adapter);
    }

    @Override
    public View bindView() {
        return rv;
    }

    @Override
    public void initView() {
        // Unchecked cast: "key_2" must hold a serializable List of Member, or the cast fails.
        members = (List<Member>) getIntent().getSerializableExtra("key_2");
        // Defaults to false when the extra is absent, so no add icon is shown.
        canAdd = getIntent().getBooleanExtra("key_3", false);
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean isAutoRefresh() {
        return true;
    }

    @Override
    public void removeItem(int position) {
        adapter.remove(position);
    }

    @Override
    public void refreshList(List list) {
        super.refreshList(list);
        // Runs again on every refresh, setting the same icon and click listener each time.
        if(canAdd){
            setRightOneIcon(R.mipmap.group_list_create, v-> SearchEventMemberActivity.start(this, ((MemberListPresenter) presenter).getEventId()));
        }
    }
}
