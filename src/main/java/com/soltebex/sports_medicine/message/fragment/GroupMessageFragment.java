/*
 * Shows comment messages in a vertical RecyclerView using a GroupMessageAdapter, with a
 * CommentListPresenter created through createPresenter. Its only added logic is in onResume: the
 * presenter keeps the index of the last tapped row, and when the fragment comes back to the front
 * that row is marked if it was still unread.
 */
package com.soltebex.sports_medicine.message.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.base.BaseMvpRefreshFragment;
import com.soltebex.sports_medicine.common.mvp.Presenter;
import com.soltebex.sports_medicine.message.adapter.GroupMessageAdapter;
import com.soltebex.sports_medicine.message.model.CommentMessage;
import com.soltebex.txutils_ui.recyclerview.RecyclerUtils;

import java.util.ArrayList;

public class GroupMessageFragment extends BaseMvpRefreshFragment<CommentMessage, CommentListPresenter>
        implements GroupMessageContract.View2 {

    @BindView(R.id.rv)
    RecyclerView rv;

    public static GroupMessageFragment newInstance() {
        return new GroupMessageFragment();
    }

    @Override
    public void initArguments(Bundle savedInstanceState) {
        super.initArguments(savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        // A negative index means there is no row to mark, and the first check below skips it.
        int position = presenter.getPosition();
        // Example: tap unread row 3, open its page and come back. position is 3, the item exists
        // and is unread, so its mark becomes 1 and only row 3 is redrawn. A row that is already
        // read is left alone.
        if (position >= 0 && adapter.getItem(position) != null && !adapter.getItem(position).hasRead()) {
            adapter.getItem(position).setMark(1);
            adapter.notifyItemChanged(position);
        }
    }

    public CommentListPresenter doRefresh() {
        return new CommentListPresenter(getActivity(), this);
    }

    @Override
    public void initAdapter() {
        adapter = new GroupMessageAdapter(new ArrayList<>());
        RecyclerUtils.setVerticalLayout(getActivity(), rv, adapter);
    }

    @Override
    public View bindView() {
        return rv;
    }

    @Override
    public CommentListPresenter createPresenter() {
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

    @Override
    public boolean isAutoRefresh() {
        return true;
    }
}
