/*
 * Group detail page: a header with name, slogan, counts, logo and background, an embedded topic
 * list for this group, and a row of tabs. The presenter reads the group id from the intent before
 * initView runs, so getGroupId is ready for the fragment and for each tab. The loading layout
 * covers the scroll view until loadGroupInfo answers through showGroup, or through showMessage,
 * which switches it to the error state. Scrolling changes the title bar's colors and alpha through
 * updateTitleAlpha.
 */
package com.soltebex.sports_medicine.group.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.base.BaseMvpActivity;
import com.soltebex.sports_medicine.event.activity.AddEventActivity1;
import com.soltebex.sports_medicine.event.activity.MyCircleEventActivity;
import com.soltebex.sports_medicine.group.fragment.TopicListFragment;
import com.soltebex.sports_medicine.group.model.Group;
import com.soltebex.txutils.ImageLoader;
import com.soltebex.txutils.SessionManager;
import com.soltebex.txutils.util.ToastUtils;
import com.soltebex.txutils.util.statusbar.StatusBarUtil;
import com.soltebex.txutils_ui.loadingview.LoadingLayout;
import com.soltebex.txutils_ui.scrollview.GradientTitleScrollView;
import com.soltebex.txutils_ui.titlebar.TitleBar;

/**
 * 圈子详情页面
 */
public class GroupDetailActivity extends BaseMvpActivity<GroupDetailPresenterImpl>
        implements GroupDetailContract.GroupDetailView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_slogan)
    TextView tvSlogan;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.sv)
    GradientTitleScrollView sv;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.tv_tab4)
    TextView tvTab4;

    @Override
    protected GroupDetailPresenterImpl createPresenter() {
        return newPresenter();
    }

    @Override
    public int getViewByXml() {
        return R.layout.group_detail_activity;
    }

    public static void start(Context context, int questionId) {
        Intent intent = new Intent(context, GroupDetailActivity.class);
        intent.putExtra("key_1", questionId);
        context.startActivity(intent);
    }

    @Override
    public void getIntentData(Intent intent) {
        super.getIntentData(intent);
        presenter.parseIntent(intent);
    }

    @Override
    public void initView() {
        // The status bar gets a fixed dark color, matching the white icons the title shows before
        // scrolling.
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#333333"));
        title.setLeftIconClick(v -> finish());
        title.setRightTextClick(v -> presenter.applyToJoin());
        // The topic list is added at once, under the group id taken from the intent, without
        // waiting for the group info.
        getSupportFragmentManager().beginTransaction().add(R.id.container,
                TopicListFragment.newInstance(-1, presenter.getGroupId(), false)).commit();
        // The loading layout is bound to the scroll view before showLoading, so the whole content
        // area is hidden until showGroup or showMessage switches state.
        loading.setBindView(sv);
        loading.showLoading();
        presenter.loadGroupInfo();
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.ll_tab1, R.id.ll_tab2, R.id.ll_tab3, R.id.tv_tab1, R.id.tv_tab2, R.id.tv_tab3, R.id.tv_tab4, R.id.ctl_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The title area falls through to the first tab, so both open the topic list.
            case R.id.ctl_title:
            case R.id.ll_tab1:
                TopicActivity.start(this, presenter.getGroupId());
                break;
            case R.id.ll_tab2:
                GroupMemberActivity.start(this, presenter.getGroupId());
                break;
            case R.id.ll_tab3:
                ToastUtils.show("正在建设中...");
                break;
            case R.id.tv_tab1:
                presenter.showRulesPopup();
                break;
            case R.id.tv_tab2:
                // Both event screens take the group id as a string, so the int is converted here.
                MyCircleEventActivity.start(this,String.valueOf(presenter.getGroupId()));
                break;
            case R.id.tv_tab3:
                presenter.openAddTopic();
                break;
            case R.id.tv_tab4:
                AddEventActivity1.start(this,String.valueOf(presenter.getGroupId()));
                break;
        }
    }

    /**
     * 实例化presenter
     */
    protected GroupDetailPresenterImpl newPresenter() {
        return new GroupDetailPresenterImpl(this, this);
    }

    @Override
    public void showGroup(Group group) {
        loading.showSuccess();
        tvTitle.setText(group.getName());
        tvSlogan.setText(group.getSlogan());
        // Concatenating with an empty string passes the count as text; an int passed directly to
        // setText would be read as a resource id.
        tv1.setText(group.getQuestCount() + "");
        tv2.setText(group.getMemberCount() + "");
        ImageLoader.displayWithPlaceholder(this, group.getAvatar(), R.mipmap.ic_launcher, ivLogo);
        ImageLoader.displayImage(this, group.getImgs(), ivBg);
        // A mark of 1 hides the right title text, the only way to reach the presenter's join
        // request, so the join button disappears.
        if (group.getMark() == 1) {
            title.getTvRight().setVisibility(View.GONE);
        }
        // The scroll view reports an alpha while scrolling; each callback reapplies the title with
        // this group's name.
        sv.setTitleAndHead(title, ivBg, alpha -> updateTitleAlpha(group, alpha));

        // The new-event tab is shown only when a user is logged in and that user's uid equals the
        // group's user id; with no session it stays hidden.
        if (SessionManager.getInstance().getUser() != null) {
            tvTab4.setVisibility(group.getUserId() == SessionManager.getInstance().getUser().getUid() ? View.VISIBLE : View.GONE);
        } else {
            tvTab4.setVisibility(View.GONE);
        }
    }

    /**
     * Above 0.6 the title turns solid, with black icons on white; otherwise it stays transparent
     * with white icons and a hidden center text. Example: 0.8 gives black on white with view alpha
     * 0.8 × 0.7 = 0.56; 0.5 gives white icons on a transparent bar at alpha 1; exactly 1 gives
     * alpha 1.
     */
    private void updateTitleAlpha(Group group, float alpha) {
        title.setCenterText(group.getName());
        title.setLeftIconColor(alpha > 0.6f ? Color.BLACK : Color.WHITE);
        title.setRightTextColor(alpha > 0.6f ? Color.BLACK : Color.WHITE);
        title.setBackgroundColor(alpha > 0.6f ? Color.WHITE : 0);
        title.setCenterTextColor(alpha > 0.6f ? Color.BLACK : 0);
        title.setAlpha(alpha < 1 && alpha > 0.6f ? alpha * 0.7f : 1f);
    }

    @Override
    public void showMessage(String msg) {
        // Errors replace the content with the loading layout's error state rather than a toast.
        loading.showError(msg);
    }

}
