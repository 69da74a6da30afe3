/*
 * Pages topics for a group id and type id read from the arguments bundle, and keeps visible rows
 * in step with events from other screens. Tapping a row opens its detail screen and records the
 * row's position, so updateTopicStats can later patch that row with the counts the detail screen
 * reports. setLoveEvent adjusts one row's like count and state. setAddTopicEvent reloads the whole
 * list when the event's group or type id matches this list's.
 */
package com.soltebex.sports_medicine.group.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.api.request.GroupApi2;
import com.soltebex.sports_medicine.common.like.LikeState;
import com.soltebex.sports_medicine.common.mvp.page.PagePresenter;
import com.soltebex.sports_medicine.group.activity.GroupDetailActivity;
import com.soltebex.sports_medicine.group.activity.TopicDetailActivity;
import com.soltebex.sports_medicine.group.event.GroupSpan;
import com.soltebex.sports_medicine.group.event.TopicEvent;
import com.soltebex.sports_medicine.group.model.Topic;
import com.soltebex.txutils.network.exception.TxException;

public class TopicListPresenterImpl extends PagePresenter<Topic, TopicListContract.TopicListView> implements TopicListContract.TopicListPresenter {

    private int typeId;
    private int groupId;
    private boolean fromMyGroups;
    /**
     * -1 means no row has been opened yet; updateTopicStats does nothing until a row tap sets it.
     */
    private int selectedPosition = -1;

    public TopicListPresenterImpl(Activity activity, TopicListContract.TopicListView topicListView) {
        super(activity, topicListView);
    }

    @Override
    public void initArguments(Bundle bundle) {
        groupId = bundle.getInt("key_1");
        typeId = bundle.getInt("key_2");
        fromMyGroups = bundle.getBoolean("key_3");
    }

    @Override
    public void setOnItemChildClickListener(BaseQuickAdapter adapter, View view, int position) {
        final Topic item = (Topic) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.parent:
                // Remembered so the counts sent back from the detail screen go to the row that was
                // opened, without searching by id.
                selectedPosition = position;
                TopicDetailActivity.start(mActivity, item.getId());
                break;
            case R.id.ll:
                GroupDetailActivity.start(mActivity, item.getCoterieId());
                break;
        }
    }

    @Override
    public void requestList() {
        addTxCall(GroupApi2.getTopics(groupId, typeId, pageNum, getCallback()));
    }

    public void setLoveEvent(BaseQuickAdapter adapter, LikeState loveEvent) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            Topic item = (Topic) adapter.getItem(i);
            // Matches the event's likes value against topic ids and stops at the first hit; for
            // example, love 4 with a loved event becomes 5 with is_loved 1, and an unloved event
            // becomes 3 with is_loved 0.
            if (loveEvent.getLikes() == item.getId()) {
                int love = item.getLove();
                if (loveEvent.isLoved()) {
                    love += 1;
                } else {
                    love -= 1;
                }
                item.setLove(love);
                item.setIs_loved(loveEvent.isLoved() ? 1 : 0);
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    public void setAddTopicEvent(GroupSpan groupSpan) {
        // Either match is enough: a new topic in the same group, or one with the same type id,
        // triggers a full refresh.
        if (groupId == groupSpan.getStart() || typeId == groupSpan.getEnd()) {
            refreshList();
        }
    }

    public void updateTopicStats(BaseQuickAdapter adapter, TopicEvent event) {
        Topic item = (Topic) adapter.getItem(selectedPosition);
        // The position must lie within the adapter's item count, the item must exist and its id
        // must equal the event's topic id; only then are the four counts copied and the row
        // redrawn.
        if (selectedPosition > -1 && selectedPosition < adapter.getItemCount() && item != null &&
                item.getId() == event.getTopicId()) {
            item.setBrowse(event.getBrowse());
            item.setComment(event.getComment());
            item.setLove(event.getLove());
            item.setIs_loved(event.isLoved() ? 1 : 0);
            adapter.notifyItemChanged(selectedPosition);
        }
    }

    @Override
    public void onEmptyView() {
        super.onEmptyView();
    }

    @Override
    public void refreshError(TxException e) {
        super.refreshError(e);
    }

    public boolean isFromMyGroups() {
        return fromMyGroups;
    }
}
