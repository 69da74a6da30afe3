/*
 * Lists FriendMessage rows in a vertical RecyclerView inside the shared refresh-list layout, with
 * a FriendMessageAdapter and a FriendListPresenter from createPresenter. It serves as the
 * presenter's FriendView: onFriendApproved writes the new approve value into one row and redraws
 * only that row.
 */
package com.soltebex.sports_medicine.message.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.base.BaseMvpRefreshFragment;
import com.soltebex.sports_medicine.common.mvp.Presenter;
import com.soltebex.sports_medicine.message.adapter.FriendMessageAdapter;
import com.soltebex.sports_medicine.message.model.FriendMessage;
import com.soltebex.txutils_ui.recyclerview.RecyclerUtils;

import java.util.ArrayList;

public class InviteMessageFragment extends BaseMvpRefreshFragment<FriendMessage, FriendListPresenter>
        implements FriendContract.FriendView {

    @BindView(R.id.rv)
    RecyclerView rv;

    public static InviteMessageFragment newInstance() {
        return new InviteMessageFragment();
    }

    public FriendListPresenter doRefresh() {
        return new FriendListPresenter(getActivity(), this);
    }

    @Override
    public void initAdapter() {
        // Starts with an empty list, so rows appear only after the first load.
        adapter = new FriendMessageAdapter(new ArrayList<>(), false);
        RecyclerUtils.setVerticalLayout(getActivity(), rv, adapter);
    }

    @Override
    public View bindView() {
        return rv;
    }

    @Override
    public FriendListPresenter createPresenter() {
        return doRefresh();
    }

    @Override
    public int getLayoutByXml() {
        return R.layout.base_refresh_list;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    /**
     * Opts in to the base fragment's automatic refresh.
     */
    @Override
    public boolean isAutoRefresh() {
        return true;
    }

    @Override
    public void onFriendApproved(int position, int approve) {
        // No reload follows; the rest of the list stays as it is, so position must still match the
        // row the approval was sent for.
        adapter.getItem(position).setApprove(approve);
        adapter.notifyItemChanged(position);
    }
}
