/*
 * Shows one event's details, its member strip and its comment thread, all driven by an
 * EventDetailPresenter. The presenter reads the launching Intent's extras, loads the event and
 * comments, and pushes the results back through the View2 callbacks below. The presenter is cast
 * from the base class's presenter field wherever it is used, so the factory methods must keep
 * returning an EventDetailPresenter. initView wires both lists and starts the first load behind a
 * loading overlay, which showEvent or showError then replaces. Comments page in through a scroll
 * listener gated by hasMore, and onRestart reloads the event whenever the screen comes back after
 * being stopped, so counts and the sign-up button are refreshed.
 */
package com.soltebex.sports_medicine.event.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.base.BaseMvpActivity;
import com.soltebex.sports_medicine.common.mvp.Presenter;
import com.soltebex.sports_medicine.event.adapter.EventCommentAdapter;
import com.soltebex.sports_medicine.event.adapter.EventMemberAdapter;
import com.soltebex.sports_medicine.event.model.Event;
import com.soltebex.sports_medicine.event.model.MyActivityComment;
import com.soltebex.sports_medicine.event.view.LoadMoreListener;
import com.soltebex.sports_medicine.login.activity.LoginActivity;
import com.soltebex.txutils.ImageLoader;
import com.soltebex.txutils.SessionManager;
import com.soltebex.txutils_ui.loadingview.LoadingLayout;
import com.soltebex.txutils_ui.recyclerview.RecyclerUtils;
import com.soltebex.txutils_ui.scrollview.GradientTitleScrollView;
import com.soltebex.txutils_ui.titlebar.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class EventDetailActivity extends BaseMvpActivity implements EventDetailContract.View2 {
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_countdown)
    TextView tvCountdown;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_sign_up)
    TextView tvSignUp;
    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.tv_add_comment)
    TextView tvAddComment;
    @BindView(R.id.rv2)
    RecyclerView rv2;
    @BindView(R.id.sv)
    GradientTitleScrollView sv;
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.btn_sign_up)
    Button btnSignUp;
    @BindView(R.id.tv_cost)
    TextView tvCost;
    private EventMemberAdapter memberAdapter;
    private EventCommentAdapter commentAdapter;
    /**
     * Starts true and turns false only when showMoreComments receives an empty page; nothing here
     * sets it back, so once cleared, scrolling never requests comments again for the life of this
     * activity.
     */
    private boolean hasMore = true;

    /**
     * Puts the event id under "key_1", the extra that loadIntentExtras reads when the activity
     * starts.
     */
    public static void start(Context context, int eventId) {
        Intent intent = new Intent(context, EventDetailActivity.class);
        intent.putExtra("key_1", eventId);
        context.startActivity(intent);
    }

    /**
     * Same as start, but also puts a comment id under "key_2" for the presenter to read from the
     * same Intent.
     */
    public static void startWithComment(Context context, int eventId, int commentId) {
        Intent intent = new Intent(context, EventDetailActivity.class);
        intent.putExtra("key_1", eventId);
        intent.putExtra("key_2", commentId);
        context.startActivity(intent);
    }


    @Override
    protected Presenter createPresenter() {
        return createEventDetailPresenter();
    }

    /**
     * Kept separate from createPresenter so a subclass can supply another EventDetailPresenter;
     * every cast in this class relies on that type.
     */
    protected EventDetailPresenter createEventDetailPresenter() {
        return new EventDetailPresenter(this, this);
    }

    /**
     * Runs the base handling first, then hands the Intent to the presenter so it can read the
     * extras written by start or startWithComment.
     */
    @Override
    public void getIntentData(Intent intent) {
        super.getIntentData(intent);
        ((EventDetailPresenter) presenter).loadIntentExtras(intent);
    }


    @Override
    public int getViewByXml() {
        return R.layout.event_detail_activity;
    }


    @Override
    public void initView() {
        title.setLeftIconClick(view -> finish());
        sv.setTitleAndHead(title, title.getIvLeft(), null);
        ((EventDetailPresenter) presenter).loadEventDetail();
        // The overlay is bound to the scroll view and shown until showEvent calls showSuccess or
        // showError shows its message.
        loading.setBindView(sv);
        loading.showLoading();
        // Both adapters start empty; showEvent fills the member list with setNewData, and
        // showComments and showMoreComments fill the comments.
        memberAdapter = new EventMemberAdapter(new ArrayList<>());
        memberAdapter.setOnItemClickListener((adapter, view, position) -> onMemberItemClick(adapter, view, position));
        RecyclerUtils.setHorizontalLayout(this, rv1, memberAdapter);
        commentAdapter = new EventCommentAdapter(new ArrayList<>());
        commentAdapter.setOnItemChildClickListener((adapter, view, position) -> onCommentChildClick(adapter, view, position));
        RecyclerUtils.setVerticalLayout(this, rv2, commentAdapter);
        // Fires when rv2 is scrolled to its end; the next page is requested only while hasMore is
        // true, and showMoreComments appends the page and ends the load-more state.
        rv2.addOnScrollListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (hasMore) {
                    ((EventDetailPresenter) presenter).loadMoreComments();
                    commentAdapter.setEnableLoadMore(true);
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    private void onMemberItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the full member list with the presenter's event id and event. The flag is true
        // only when applyMark is 3, the value showEvent labels "您是发起人". Members appear only after
        // showEvent, so presenter.event is already loaded by the time an item can be tapped.
        ActivityMemberList.start(this, ((EventDetailPresenter) presenter).eventId, ((EventDetailPresenter) presenter).event, ((EventDetailPresenter) presenter).event.getApplyMark() == 3);
    }

    private void onCommentChildClick(BaseQuickAdapter adapter, View view, int position) {
        MyActivityComment item = (MyActivityComment) adapter.getItem(position);
        // Only taps on the child view with id comment are handled. A logged-in user opens
        // EventCommentActivity with the tapped comment's id, and anyone else is sent to
        // LoginActivity.
        switch (view.getId()) {
            case R.id.comment:
                if (SessionManager.getInstance().getUser() != null) {
                    EventCommentActivity.start(this, ((EventDetailPresenter) presenter).event.getId(), item.getId(), false);
                } else {
                    LoginActivity.start(this);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showEvent(Event event) {
        loading.showSuccess();
        btnSignUp.setVisibility(View.VISIBLE);
        ImageLoader.displayImage(this, event.getImgs(), ivBg);
        tvName.setText(event.getName());
        // times are shown without their seconds part
        tvCountdown.setText("报名时间:\n" + event.getRegisterStartTime().substring(0, event.getRegisterStartTime().lastIndexOf(':')) + " 至 " + event.getRegisterEndTime().substring(0, event.getRegisterEndTime().lastIndexOf(':')) + "\n");
        // A value such as "08:30:00" is cut at its last colon to "08:30". A time string with no
        // colon makes lastIndexOf return -1, and substring then throws
        // StringIndexOutOfBoundsException.
        tvTime.setText("活动时间:\n" + event.getActivityStartTime().substring(0, event.getActivityStartTime().lastIndexOf(':')) + " 至 " + event.getActivityEndTime().substring(0, event.getActivityEndTime().lastIndexOf(':')));
        tvLocation.setText("集合地点:" + event.getAddress());
        // A cost of 0 prints "免费"; any other cost, for example 50, prints "50元/人".
        tvCost.setText("活动费用:" + (event.getCost() == 0 ? "免费" : event.getCost() + "元/人"));
        // For example, a join number of 12 and a limit string of "30" give "已报名12人/30".
        tvSignUp.setText(String.format("已报名%s人/%s", event.getJoinNumber(), event.getLimitString()));
        tvIntroduce.setText(event.getContent());
        memberAdapter.setNewData(event.getMember());

        // The button state is chosen first by activityMark, then for mark 0 by registerMark, and
        // for registerMark 1 by applyMark. Only activityMark 0, registerMark 1, applyMark 0
        // enables it, labelled "我要报名". Mark values outside the listed cases leave the button as
        // the previous showEvent left it.
        if (event.getActivityMark() == 0) {
            if (event.getRegisterMark() == 0) {
                btnSignUp.setText("报名未开始");
                btnSignUp.setBackgroundResource(R.drawable.group_add_grey_rectangle_shape);
                btnSignUp.setEnabled(false);
            } else if (event.getRegisterMark() == 1) {
                if (event.getApplyMark() == 0) {
                    btnSignUp.setText("我要报名");
                    btnSignUp.setBackgroundResource(R.drawable.group_add_btn_selector);
                    btnSignUp.setEnabled(true);
                } else if (event.getApplyMark() == 1) {
                    btnSignUp.setText("您已报名");
                    btnSignUp.setBackgroundResource(R.drawable.group_add_grey_rectangle_shape);
                    btnSignUp.setEnabled(false);
                } else if (event.getApplyMark() == 2) {
                    btnSignUp.setText("您已加入");
                    btnSignUp.setBackgroundResource(R.drawable.group_add_grey_rectangle_shape);
                    btnSignUp.setEnabled(false);
                } else if (event.getApplyMark() == 3) {
                    btnSignUp.setText("您是发起人");
                    btnSignUp.setBackgroundResource(R.drawable.group_add_grey_rectangle_shape);
                    btnSignUp.setEnabled(false);
                }

            } else if (event.getRegisterMark() == 2) {
                btnSignUp.setText("报名已结束");
                btnSignUp.setBackgroundResource(R.drawable.group_add_grey_rectangle_shape);
                btnSignUp.setEnabled(false);
            }
        } else if (event.getActivityMark() == 1) {
            // Uses the clickable selector background like the sign-up state, but the button stays
            // disabled.
            btnSignUp.setText("活动进行中");
            btnSignUp.setBackgroundResource(R.drawable.group_add_btn_selector);
            btnSignUp.setEnabled(false);
        } else if (event.getActivityMark() == 2) {
            btnSignUp.setText("活动已结束");
            btnSignUp.setBackgroundResource(R.drawable.group_add_grey_rectangle_shape);
            btnSignUp.setEnabled(false);
        }
    }

    @Override
    public void showCountdown(String s) {
    }

    @Override
    public void showComments(List<MyActivityComment> list) {
        // Replaces the whole comment list rather than appending, unlike showMoreComments.
        commentAdapter.setNewData(list);
    }

    @Override
    public void showError(String s) {
        loading.showError(s);
        // The button is hidden here, and showEvent makes it visible again along with its text,
        // background and enabled state.
        btnSignUp.setVisibility(View.GONE);
    }

    @Override
    public void showSignUpResult(List<Event> list) {
        // Hands the list returned by a successful sign-up to the success screen.
        ApplyEventSuccessActivity.start(this, list);
    }

    @Override
    public void showEventList(List<Event> list) {
        // Hands the returned event list to ApplyEventErrorActivity.
        ApplyEventErrorActivity.start(this, list);
    }

    @Override
    public void showMoreComments(List<MyActivityComment> list) {
        Log.e("load more data", "addMoreComment: " + new Gson().toJson(list));
        commentAdapter.addData(list);
        commentAdapter.loadMoreComplete();
        // An empty page is the only signal that no more comments exist.
        if (list.size() == 0) {
            hasMore = false;
        }

    }

    /**
     * The generated ViewBinding attaches this handler to these four views.
     */
    @OnClick({R.id.btn_sign_up, R.id.rv1, R.id.tv_add_comment, R.id.moreMember})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sign_up:
                if (SessionManager.getInstance().getUser() != null) {
                    // Sign-up proceeds only when the label is exactly "我要报名", which showEvent sets
                    // only in the one enabled state. Renaming that label there means changing this
                    // check too.
                    if (btnSignUp.getText().toString().trim().equals("我要报名")) {
                        ((EventDetailPresenter) presenter).bindDialogCallback();
                    }
                } else {
                    LoginActivity.start(this);
                }

                break;
            case R.id.moreMember:
            // Both the "more" view and the member strip open the same member list as
            // onMemberItemClick.
            case R.id.rv1:
                ActivityMemberList.start(this, ((EventDetailPresenter) presenter).eventId, ((EventDetailPresenter) presenter).event, ((EventDetailPresenter) presenter).event.getApplyMark() == 3);
                break;
            case R.id.tv_add_comment:
                if (SessionManager.getInstance().getUser() != null) {
                    // Passes -1 in place of a comment id, where onCommentChildClick passes the
                    // tapped comment's id.
                    EventCommentActivity.start(this, ((EventDetailPresenter) presenter).event.getId(), -1, false);
                } else {
                    LoginActivity.start(this);
                }

                break;
        }
    }

    /**
     * Called when the stopped activity comes back to the foreground; the detail is fetched again
     * and shown through showEvent.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        ((EventDetailPresenter) presenter).loadEventDetail();
    }
}
