/*
 * Lists event comment notifications with the shared GroupMessageAdapter, loaded by
 * EventCommentPresenter, and refreshes automatically. On resume, the row at the presenter's stored
 * position is set to read, and its title is rebound in the read color. The presenter and adapter
 * must both exist before onResume runs.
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

public class EventMessageFragment extends BaseMvpRefreshFragment<CommentMessage, EventCommentPresenter> implements EventCommentContract.View2 {
    @BindView(R.id.rv)
    RecyclerView rv;

    public static EventMessageFragment newInstance() {
        return new EventMessageFragment();
    }

    @Override
    public int getLayoutByXml() {
        return R.layout.base_refresh_list;
    }

    @Override
    public void initArguments(Bundle bundle) {
        super.initArguments(bundle);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void onResume() {
        super.onResume();
        int position = presenter.getPosition();
        // The check needs a non-negative position, an item at that index and an unread state. Only
        // then is mark set to 1 and the row refreshed, so a resume with nothing pending changes
        // nothing.
        if (position >= 0 && adapter.getItem(position) != null && !adapter.getItem(position).hasRead()) {
            adapter.getItem(position).setMark(1);
            adapter.notifyItemChanged(position);
        }
    }

    public EventCommentPresenter createPresenter() {
        return new EventCommentPresenter(getActivity(), this);
    }

    @Override
    public boolean isAutoRefresh() {
        return true;
    }

    @Override
    public void initAdapter() {
        // The same adapter class as the article list is used, starting from an empty list.
        adapter = new GroupMessageAdapter(new ArrayList());
        RecyclerUtils.setVerticalLayout(getActivity(), rv, adapter);
    }

    @Override
    public View bindView() {
        // The RecyclerView itself is returned to the base class.
        return rv;
    }


}
