/*
 * Shows one quest as a header card with author, text, images, view count and like, tread and
 * comment icons. Below the card is a list of either the quest's paged replies or the users who
 * liked it, depending on which header radio button is checked. The quest arrives as an intent
 * extra, and initData then fetches fresh details and the first page of replies. Both tabs share
 * one adapter, so each list callback first checks that its tab is still checked. Like and tread
 * taps change the icon and the quest's flag at once, call the server, and flip both back on error.
 * EventBus handlers reload the visible tab after a comment is posted or a like succeeds.
 */
package com.soltebex.sports_medicine.quest.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.api.page.PageResponseCallback;
import com.soltebex.sports_medicine.api.page.RefreshBean;
import com.soltebex.sports_medicine.api.request.QuestApi;
import com.soltebex.sports_medicine.api.request.QuestApi2;
import com.soltebex.sports_medicine.login.activity.LoginActivity;
import com.soltebex.sports_medicine.login.model.User;
import com.soltebex.sports_medicine.quest.event.CommentPostedEvent;
import com.soltebex.sports_medicine.quest.event.QuestChangedEvent;
import com.soltebex.sports_medicine.quest.adapter.QuestDetailAdapter;
import com.soltebex.sports_medicine.quest.model.Quest;
import com.soltebex.sports_medicine.quest.model.QuestLove;
import com.soltebex.sports_medicine.quest.model.QuestReply;
import com.soltebex.txutils.ImageLoader;
import com.soltebex.txutils.SessionManager;
import com.soltebex.txutils.base.activity.BaseTxTitleActivity;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own listener for header icon clicks, tab changes and the adapter's load-more
 * trigger.
 */
public class QuestDetailActivity extends BaseTxTitleActivity implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Null when the extra is missing, and getTitleText then falls back to its fixed default text.
     */
    private String title;
    /**
     * Starts as the intent's copy and is replaced by the server's copy in bindQuest; its is_loved
     * and is_treaded flags (1 or 0) are the local state that onClick toggles.
     */
    private Quest quest;
    /**
     * Pages start at 1. loadReplies resets this to 1, and loadMoreReplies increments it before
     * each request and steps it back when that request fails.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * createHeaderView compares this with 1 when it decides whether a non-expert sees the comment
     * icon.
     */
    private int fromType = -1;

    private QuestDetailAdapter adapter;
    private RadioButton commentRadio;
    private RadioButton loveRadio;

    // header views
    private ImageView avatarView;
    private TextView nameView;
    private TextView timeView;
    private TextView contentView;
    private TextView lineSpaceView;
    private NineGridView imageGrid;
    private TextView browseView;
    private ImageView loveView;
    private ImageView treadView;
    private ImageView commentView;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Opens the detail page of the given quest.
     */
    public static void start(Context context, String title, Quest quest) {
        // Both start overloads put the title under key_1 and the quest under key_2, which
        // getIntentData reads back.
        Intent authIntent = new Intent(context, QuestDetailActivity.class);
        authIntent.putExtra("key_1", title);
        authIntent.putExtra("key_2", quest);
        context.startActivity(authIntent);
    }

    // also passes a type; 1 shows the comment button to users who are not experts
    public static void start(Context context, String title, Quest quest, int fromType) {
        Intent authIntent = new Intent(context, QuestDetailActivity.class);
        authIntent.putExtra("key_1", title);
        authIntent.putExtra("key_2", quest);
        authIntent.putExtra("key_3", fromType);
        context.startActivity(authIntent);
    }

    @Override
    protected String getTitleText() {
        return title == null ? "问答详情" : title;
    }

    @Override
    public void getIntentData(Intent intent) {
        super.getIntentData(intent);
        title = intent.getStringExtra("key_1");
        quest = intent.getParcelableExtra("key_2");
        // A missing key_3 gives -1, so only callers that pass 1 show the comment icon to
        // non-experts.
        fromType = intent.getIntExtra("key_3",-1);
    }

    @Override
    public void initView() {
        setEventBusEnabled();
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        // One adapter serves both tabs; it starts empty and is filled by loadReplies or
        // loadLovers.
        adapter = new QuestDetailAdapter(new ArrayList());
        // The header is added before any data arrives, so the quest card stays above whichever
        // list is loaded later.
        adapter.addHeaderView(createHeaderView());
        adapter.setEnableLoadMore(true);
        // Passing rvList lets the adapter call onLoadMoreRequested when the list is scrolled to
        // its end.
        adapter.setOnLoadMoreListener(this, rvList);
        rvList.setAdapter(adapter);

        // The toolbar back icon posts the current like flag just as onBackPressed does, so both
        // ways out report it.
        getBackIcon().setOnClickListener(v -> {
            goBack();
            postLoveEvent(quest.getIs_loved());
        });
    }

    @Override
    public void initData() {
        // bindQuest runs only from the detail response, so the header shows no quest data until
        // that request succeeds.
        loadQuestDetail();
        loadReplies();
    }

    @Override
    public void onLoadMoreRequested() {
        loadMoreReplies();
    }

    private View createHeaderView() {
        View headerView = View.inflate(this, R.layout.header_request_detail, null);
        avatarView = headerView.findViewById(R.id.civ_header);
        nameView = headerView.findViewById(R.id.tv_name);
        timeView = headerView.findViewById(R.id.tv_time);
        contentView = headerView.findViewById(R.id.tv_content);
        imageGrid = headerView.findViewById(R.id.ngv_img);
        browseView = headerView.findViewById(R.id.tv_browse_num);
        loveView = headerView.findViewById(R.id.iv_love);
        treadView = headerView.findViewById(R.id.iv_tread);
        commentView = headerView.findViewById(R.id.iv_comment);
        commentRadio = headerView.findViewById(R.id.rb_comment);
        lineSpaceView = headerView.findViewById(R.id.line_space);
        // Logged-in experts always see the comment icon, and other logged-in users see it only
        // when fromType is 1; with no user logged in it is hidden.
        if (SessionManager.getInstance().getUser() != null) {         // check login status
            if (SessionManager.getInstance().getUserAs(User.class).isExpert()) {
                commentView.setVisibility(View.VISIBLE);
            } else if (fromType==1){
                commentView.setVisibility(View.VISIBLE);
            } else {
                commentView.setVisibility(View.GONE);
            }
        } else {
            commentView.setVisibility(View.GONE);
        }

        loveRadio = headerView.findViewById(R.id.rb_love);

        RadioGroup indicatorGroup = headerView.findViewById(R.id.rg_indicator);
        loveView.setOnClickListener(this);
        treadView.setOnClickListener(this);
        commentView.setOnClickListener(this);
        indicatorGroup.setOnCheckedChangeListener(this);

        return headerView;
    }

    private void bindQuest(Quest quest) {
        // A response without data leaves both the header and the stored quest unchanged.
        if (quest == null) return;

        // save current quest
        this.quest = quest;

        ImageLoader.displayWithPlaceholderOnly(this, quest.getAvatar(), R.mipmap.avatar, avatarView);
        nameView.setText(quest.getUserName());
        timeView.setText(quest.getTime());
        contentView.setText(quest.getContent());

        // imgs
        List<ImageInfo> imgInfos = Quest.getImageInfo(Quest.getImgList(quest.getImgs()));
        // The nine-grid library's click adapter opens its image preview when a picture is tapped.
        NineGridViewClickAdapter imgClickAdapter = new NineGridViewClickAdapter(this, imgInfos);
        imageGrid.setAdapter(imgClickAdapter);

        // For example, a browse count of 12 gives the text 浏览12次.
        String text = "浏览" + quest.getBrowse() + "次";
        browseView.setText(text);
        // love status
        if (quest.getIs_loved() == 1) {
            loveView.setImageResource(R.mipmap.timeline_icon_like);
        } else {
            loveView.setImageResource(R.mipmap.timeline_icon_unlike);
        }
        // tread status
        if (quest.getIs_treaded() == 1) {
            treadView.setImageResource(R.mipmap.timeline_icon_tread);
        } else {
            treadView.setImageResource(R.mipmap.timeline_icon_untread);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_love:
                // is logged in ?
                if (SessionManager.getInstance().getUser() != null) {
                    // Unliking is always allowed, but liking needs is_treaded to be 0, so a like
                    // tap on a treaded quest does nothing and like and tread stay exclusive.
                    if (quest.getIs_loved() == 1) {
                        // unlike
                        loveView.setImageResource(R.mipmap.timeline_icon_unlike);
                        // The icon and flag change before the request, and likeQuest's onError
                        // reverts them if the call fails.
                        loveView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.love_anim));
                        quest.setIs_loved(0);
                        likeQuest(quest.getId());
                    } else {
                        if (quest.getIs_treaded() == 0) {
                            // like
                            loveView.setImageResource(R.mipmap.timeline_icon_like);
                            loveView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.love_anim));
                            quest.setIs_loved(1);
                            likeQuest(quest.getId());
                        }
                    }
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.iv_tread:
                // Logged-out users go to the login screen and no flag changes.
                if (SessionManager.getInstance().getUser() == null) {
                    startActivity(new Intent(this, LoginActivity.class));
                    break;
                }
                if (quest.getIs_treaded() == 1) {
                    // untread
                    treadView.setImageResource(R.mipmap.timeline_icon_untread);
                    treadView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.love_anim));
                    quest.setIs_treaded(0);
                    treadQuest(quest.getId());
                } else {
                    // Mirrors the like rule: a tread tap is ignored while the quest is liked.
                    if (quest.getIs_loved() == 0) {
                        // tread
                        treadView.setImageResource(R.mipmap.timeline_icon_tread);
                        treadView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.love_anim));
                        quest.setIs_treaded(1);
                        treadQuest(quest.getId());
                    }
                }
                break;
            case R.id.iv_comment:
                openComment(quest);
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each switch reloads from scratch. The reply tab restores paging through this activity,
        // while the love tab removes the load-more listener because loadLovers fetches the whole
        // list in one call.
        switch (checkedId) {
            case R.id.rb_comment:
                adapter.setOnLoadMoreListener(this, rvList);
                adapter.setEnableLoadMore(true);
                loadReplies();
                break;
            case R.id.rb_love:
                adapter.setOnLoadMoreListener(null, rvList);
                adapter.setEnableLoadMore(true);
                loadLovers();
                break;
        }
    }

    private void loadQuestDetail() {
        addCallList(QuestApi2.getQuestDetail(quest.getId(), new HttpCallback() {
            @Override
            public void onSuccess(Object result) {
                handleQuestDetail((HttpResult<Quest>) result);
            }

            // The error handler is empty, so a failed detail request leaves the header unbound.
            @Override
            public void onError(TxException e) {
            }

            public void handleQuestDetail(HttpResult<Quest> data) {
                bindQuest(data.getData());
            }
        }));
    }

    private void loadReplies() {
        int questId = quest.getId();
        // start from 1
        page = 1;
        addCallList(QuestApi2.getQuestReplies(questId, page, pageSize, new PageResponseCallback<QuestReply>() {
            @Override
            public void onSuccess(RefreshBean<QuestReply> data) {
                // A result that arrives after the user has switched to the love tab is dropped, so
                // replies never replace the love list.
                if (!commentRadio.isChecked()) return;
                adapter.setNewData(toReplyList(data.getList()));
                // If the first page doesn't fill the list, load-more is turned off so no further
                // page is requested.
                adapter.disableLoadMoreIfNotFullPage();
            }

            @Override
            public void onEmpty() {
                if (!commentRadio.isChecked()) return;
                // Empty and failed first loads both clear the list, so items from an earlier load
                // or the other tab don't linger.
                adapter.setNewData(new ArrayList());
            }

            @Override
            public void onPageError(TxException e) {
                if (!commentRadio.isChecked()) return;
                adapter.setNewData(new ArrayList());
            }
        }));
    }

    private void loadMoreReplies() {
        // For example, after the first load page goes from 1 to 2, and page 2 of size 20 is
        // requested.
        page++;
        addCallList(QuestApi2.getQuestReplies(quest.getId(), page, pageSize, new PageResponseCallback<QuestReply>() {
            @Override
            public void onSuccess(RefreshBean<QuestReply> data) {
                if (!commentRadio.isChecked()) return;
                // Ends the footer's loading state so that a later scroll can trigger the next
                // page; addData appends after the existing replies.
                adapter.loadMoreComplete();
                List list = data.getList();
                adapter.addData(list);
            }

            @Override
            public void onEmpty() {
                // Marks the list as finished, so the adapter stops calling onLoadMoreRequested.
                adapter.loadMoreEnd();
            }

            @Override
            public void onPageError(TxException e) {
                page--;
                // Shows the failed footer; because page was stepped back, a retry asks for the
                // same page again.
                adapter.loadMoreFail();
            }
        }));
    }

    private void loadLovers() {
        // The lovers request takes no page arguments, so the full list comes back in one response.
        addCallList(QuestApi.loadQuestLoves(quest.getId(), new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                handleLoveList((HttpResult<List<QuestLove>>) data);
            }

            @Override
            public void onError(TxException e) {
                // The list is cleared only if the love tab is still showing.
                if (loveRadio.isChecked()) adapter.setNewData(new ArrayList());
            }

            public void handleLoveList(HttpResult<List<QuestLove>> result) {
                if (!loveRadio.isChecked()) return;
                adapter.setNewData(toLoveList(result.getData()));
            }
        }));
    }

    private void likeQuest(int questId) {
        // likeQuest and treadQuest differ only in the type argument, "3" here and "4" there; the
        // same request is sent for liking and unliking, because onClick has already toggled the
        // flag.
        QuestApi.followQuest(questId, "3", new HttpCallback() {
            @Override
            public void onSuccess(Object result) {
                onLiked((HttpResult) result);
            }

            @Override
            public void onError(TxException e) {
                // Example: a like tap set is_loved from 0 to 1; on failure this sets it back to 0
                // and restores the unlike icon.
                quest.setIs_loved(quest.getIs_loved() == 1 ? 0 : 1);
                loveView.setImageResource(quest.getIs_loved() == 1 ? R.mipmap.timeline_icon_like : R.mipmap.timeline_icon_unlike);
            }

            // This activity's own onQuestLoveEvent also receives the posted event and reloads the
            // lovers if that tab is open.
            public void onLiked(HttpResult result) {
                // post an event
                EventBus.getDefault().post(new QuestChangedEvent());
            }
        });
    }

    private void treadQuest(int questId) {
        QuestApi.followQuest(questId, "4", new HttpCallback() {
            @Override
            public void onSuccess(Object result) {
                onTreaded((HttpResult) result);
            }

            @Override
            public void onError(TxException e) {
                // Same rollback as likeQuest, applied to the tread flag and icon.
                quest.setIs_treaded(quest.getIs_treaded() == 1 ? 0 : 1);
                treadView.setImageResource(quest.getIs_treaded() == 1 ? R.mipmap.timeline_icon_tread : R.mipmap.timeline_icon_untread);
            }

            // A successful tread posts no event, unlike a successful like.
            public void onTreaded(HttpResult result) {
            }
        });
    }

    // open comment page
    private void openComment(Quest quest) {
        QuestCommentActivity.start(this, quest);
    }

    // receive a posted comment event
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQuestCommentEvent(CommentPostedEvent event) {
        // A new comment matters only while the reply tab is shown; the list restarts at page 1
        // with paging turned back on.
        if (commentRadio.isChecked()) {
            adapter.setOnLoadMoreListener(this, rvList);
            adapter.setEnableLoadMore(true);
            loadReplies();
        }
    }
    // receive a quest love event
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQuestLoveEvent(QuestChangedEvent event) {
        // Reloads the lovers while that tab is visible, which is how a like made on this screen
        // appears in the list.
        if (loveRadio.isChecked()) {
            adapter.setOnLoadMoreListener(null, rvList);
            adapter.setEnableLoadMore(true);
            loadLovers();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Subscribers receive the quest's final is_loved value, 1 or 0, once the screen is left.
        postLoveEvent(quest.getIs_loved());
    }
    private void postLoveEvent(int isLoved) {
        EventBus.getDefault().post(new QuestLoveStatusEvent(isLoved));
    }
    /**
     * Carries the is_loved value that both back paths post when the screen is left.
     */
    public class QuestLoveStatusEvent{
        int loved;
        public QuestLoveStatusEvent(int isLoved){
            this.loved = isLoved;
        }

        public int getLoved() {
            return loved;
        }
    }

    /**
     * Returns the same list unchanged, so the adapter holds raw QuestReply items.
     */
    private List toReplyList(List<QuestReply> data) {
        return data;
    }

    /**
     * Returns the same list unchanged, so the adapter holds raw QuestLove items in the love tab.
     */
    private List toLoveList(List<QuestLove> data) {
        return data;
    }

    @Override
    public int getViewByXml() {
        return R.layout.activity_quest_detail;
    }
}
