/*
 * Shows one topic with its author, time, group, text, images and counters, above a comment list
 * and a like list that the user switches between with tabs. The presenter loads the topic and
 * refreshes it, and it owns the list fragments; this activity renders the results and forwards
 * tab, refresh and scroll events to it. Scrolling to the bottom while the comment tab is selected
 * asks the comment fragment for more items. Event-bus messages update the like count locally or
 * trigger a full refresh.
 */
package com.soltebex.sports_medicine.group.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.base.BaseMvpTitleActivity;
import com.soltebex.sports_medicine.common.like.LikeState;
import com.soltebex.sports_medicine.common.like.LoveHelper;
import com.soltebex.sports_medicine.common.mvp.Presenter;
import com.soltebex.sports_medicine.common.ninegridimageview.NineGridImageView;
import com.soltebex.sports_medicine.group.event.GroupNameHolder;
import com.soltebex.sports_medicine.group.model.Topic;
import com.soltebex.sports_medicine.login.activity.LoginActivity;
import com.soltebex.txutils.ImageLoader;
import com.soltebex.txutils.SessionManager;
import com.soltebex.txutils.util.DateUtils;
import com.soltebex.txutils_ui.loadingview.LoadingLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TopicDetailActivity extends BaseMvpTitleActivity implements
        TopicDetailContract.View {

    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.ll_parent)
    NestedScrollView llParent;
    @BindView(R.id.civ_avatar)
    ImageView civAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_nine_grid)
    NineGridImageView ivNineGrid;
    @BindView(R.id.tv_browse)
    TextView tvBrowse;
    @BindView(R.id.view_null)
    View viewNull;
    @BindView(R.id.tv_comment_number)
    TextView tvCommentNumber;
    @BindView(R.id.view_comment_number)
    View viewCommentNumber;
    @BindView(R.id.tv_like_number)
    TextView tvLikeNumber;
    @BindView(R.id.view_like_number)
    View viewLikeNumber;
    @BindView(R.id.fl_parent)
    FrameLayout flParent;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.contentInput)
    LinearLayout contentInput;

    /**
     * True while the comment tab is selected; load-more on scroll happens only in that mode.
     */
    private boolean commentMode = true;

    @Override
    protected Presenter createPresenter() {
        return newPresenter();
    }

    public static void start(Context context, int topicId) {
        // -1 is passed as the coterie id when none is given.
        start(context, topicId, -1);
    }

    public static void start(Context context, int topicId, int coterieId) {
        Intent intent = new Intent(context, TopicDetailActivity.class);
        intent.putExtra("key_1", topicId);
        intent.putExtra("key_2", coterieId);
        context.startActivity(intent);
    }

    protected TopicDetailPresenter newPresenter() {
        return new TopicDetailPresenter(this, this);
    }

    @Override
    public void getIntentData(Intent intent) {
        super.getIntentData(intent);
        ((TopicDetailPresenter) presenter).readIntent(intent);
    }

    @Override
    protected String getTitleText() {
        return "详情";
    }

    @Override
    public void initData() {

    }

    @Override
    public int getViewByXml() {
        return R.layout.group_topic_detail_activity;
    }

    @Override
    public void initView() {
        // Registers for the event bus so that the two @Subscribe handlers below receive events.
        setEventBusEnabled();
        // Starts on the comment tab, which also tells the presenter which list to show.
        selectTab(true);
        // The refresh layout's own load-more is turned off, because paging comes from the scroll
        // listener.
        srl.setEnableLoadmore(false);
        srl.setOnRefreshListener((com.scwang.smartrefresh.layout.listener.OnRefreshListener) this::onRefresh);
        // The loading layout shows its loading and error states over the scroll content until
        // showTopic calls showSuccess.
        loading.setBindView(llParent);
        llParent.setNestedScrollingEnabled(false);
        llParent.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) this::onScrollChanged);
        loading.showLoading();
        ((TopicDetailPresenter) presenter).loadTopic();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        ((TopicDetailPresenter) presenter).refreshAll();
    }

    private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX,
                                 int oldScrollY) {
        // The scroll position equals content height minus viewport height only at the very bottom.
        // Example: content 2000 and viewport 800 trigger the load at scrollY 1200.
        if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight() && commentMode) {
            ((TopicDetailPresenter) presenter).getCommentFragment().loadMore();
        }
    }

    @Override
    public void showTopic(Topic topic) {
        loading.showSuccess();
        ImageLoader.displayWithPlaceholderOnly(this, topic.getAvatarPath(),
                R.mipmap.ic_launcher, civAvatar);
        tvName.setText(topic.getUserName());
        tvTime.setText(DateUtils.formatDateString(topic.getCreateTime()));
        tvGroupName.setText(topic.getCoterieName());

        tvTitle.setText(topic.getContent());
        ivNineGrid.initShow(this, topic.getImgsList());

        // Counter labels are a two-character prefix followed by the number; love relies on this
        // format when it parses the like count.
        tvBrowse.setText("浏览" + topic.getBrowse() + "次");
        tvCommentNumber.setText("评论" + topic.getComment());
        tvLikeNumber.setText("点赞" + topic.getLove());
        ivLike.setImageResource(topic.getIs_loved() ? R.mipmap.ic_like : R.mipmap.ic_unlike);
        // The group row is hidden when the topic has no group name.
        ll.setVisibility(TextUtils.isEmpty(topic.getCoterieName()) ? View.GONE : View.VISIBLE);

        // The comment input stays hidden until a topic has been displayed.
        contentInput.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String message) {
        loading.showError(message);
    }

    @Override
    public void hideLoading() {
        // Ends the pull-to-refresh animation once the presenter finishes loading.
        srl.finishRefresh();
    }

    @OnClick({ R.id.ll_comment, R.id.ll_like, R.id.tab_comment, R.id.tab_like })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The counter rows switch tabs, while tab_comment and tab_like act on the topic
            // itself.
            case R.id.ll_comment:
                selectTab(true);
                break;
            case R.id.ll_like:
                selectTab(false);
                break;
            case R.id.tab_comment:
                // Commenting requires a logged-in user, and anyone else is sent to login; -1 as
                // the comment id opens a plain comment, not a reply.
                if (SessionManager.getInstance().getUser() != null) {
                    TopicCommentActivity.start(this, ((TopicDetailPresenter) presenter).getTopicId(), -1, false);
                } else {
                    LoginActivity.start(this);
                }
                break;
            case R.id.tab_like:
                // Only the icon is toggled here; the count changes when the resulting LikeState
                // event reaches love.
                LoveHelper.create(this)
                        .toggleLoved(ivLike, null, ((TopicDetailPresenter) presenter).getTopic(), true);
                break;
            default:
                break;
        }
    }

    /**
     * The underline is shown only under the selected counter, and the selected text gets
     * TextColor1 while the other gets TextColor3.
     */
    private void selectTab(boolean isComment) {
        commentMode = isComment;
        int colorSelected = ContextCompat.getColor(this, R.color.TextColor1);
        int colorNormal = ContextCompat.getColor(this, R.color.TextColor3);
        viewCommentNumber.setVisibility(isComment ? View.VISIBLE : View.INVISIBLE);
        viewLikeNumber.setVisibility(isComment ? View.INVISIBLE : View.VISIBLE);
        tvCommentNumber.setTextColor(isComment ? colorSelected : colorNormal);
        tvLikeNumber.setTextColor(isComment ? colorNormal : colorSelected);
        ((TopicDetailPresenter) presenter).switchTab(isComment);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void love(LikeState likeState) {
        // substring(2) skips the two-character prefix. Example: a label ending in 5 gives count 5,
        // which becomes 6 when loved and 4 when unloved.
        int count = Integer.parseInt(tvLikeNumber.getText().toString().substring(2));
        // An unlike at count 0 leaves the label unchanged, so the shown count never goes below
        // zero.
        if (likeState.isLoved() || count != 0) {
            tvLikeNumber.setText("点赞" + (likeState.isLoved() ? count + 1 : count - 1));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void love(GroupNameHolder groupName) {
        // autoRefresh fires the refresh listener set in initView, which calls the presenter's
        // refreshAll.
        srl.autoRefresh();
    }
}
