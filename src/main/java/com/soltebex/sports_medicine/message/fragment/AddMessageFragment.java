/*
 * Shows the join-application list through the refresh base class, with InviteMessagePresenter
 * doing the requests. The adapter runs in apply mode, so rows show the applicant's name. The
 * button asks the presenter to mark everything read. When a batch finishes, the whole list is
 * requested again. A single approval result is patched into its row in place.
 */
package com.soltebex.sports_medicine.message.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.base.BaseMvpRefreshFragment;
import com.soltebex.sports_medicine.common.mvp.Presenter;
import com.soltebex.sports_medicine.message.adapter.FriendMessageAdapter;
import com.soltebex.sports_medicine.message.model.FriendMessage;
import com.soltebex.txutils_ui.recyclerview.RecyclerUtils;

import java.util.ArrayList;

public class AddMessageFragment extends BaseMvpRefreshFragment<FriendMessage, InviteMessagePresenter> implements InviteMessageContract.View2 {
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.btn)
    Button btn;

    public static AddMessageFragment newInstance() {
        return new AddMessageFragment();
    }

    @Override
    public int getLayoutByXml() {
        return R.layout.message_friend_fragment;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // The loading layout is attached to the outer container and hidden at start, leaving the
        // list visible until the base class changes it.
        loadingLayout.setBindView(llParent);
        loadingLayout.showGone();
    }

    public InviteMessagePresenter createPresenter() {
        return new InviteMessagePresenter(getActivity(), this);
    }

    @Override
    public boolean isAutoRefresh() {
        return true;
    }


    @OnClick(R.id.btn)
    public void onViewClicked() {
        presenter.markAllRead();
    }

    @Override
    public void initAdapter() {
        // Passing true selects apply mode in the adapter, which affects the name shown and the
        // tv_add label.
        adapter = new FriendMessageAdapter(new ArrayList<>(), true);
        RecyclerUtils.setVerticalLayout(getActivity(), rv, adapter);
    }

    @Override
    public View bindView() {
        return llParent;
    }

    @Override
    public void updateApprove(int position, int approve) {
        adapter.getItem(position).setApprove(approve);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onBatchDone() {
        presenter.requestList();
    }

}
