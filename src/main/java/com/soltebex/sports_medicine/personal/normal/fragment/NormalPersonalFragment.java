/*
 * Shows the signed-in user's profile page (avatar, name, signature, and counts of circles,
 * activities and messages) and sends taps on its rows to other screens. The cached session user is
 * drawn first. loadPersonalInfo then fetches fresh data, and it runs again on pull-to-refresh and
 * when a MessageModel event arrives. Each reply updates the labels, the message red point and
 * hasCreatedGroup, and ends the refresh animation on both success and error. hasCreatedGroup is
 * shared between that reply and the black-list tap, which stays blocked until a reply sets it. A
 * UserInfoChangedEvent redraws from the session user without a network call.
 */
package com.soltebex.sports_medicine.personal.normal.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.api.request.MainApi;
import com.soltebex.sports_medicine.event.activity.MyEventActivity;
import com.soltebex.sports_medicine.group.activity.GroupBlackListActivity;
import com.soltebex.sports_medicine.group.activity.MyGroupActivity;
import com.soltebex.sports_medicine.login.model.User;
import com.soltebex.sports_medicine.message.activity.MyMessageActivity;
import com.soltebex.sports_medicine.message.model2.MessageModel;
import com.soltebex.sports_medicine.personal.common.event.UserInfoChangedEvent;
import com.soltebex.sports_medicine.personal.common.activity.PersonalActivity;
import com.soltebex.sports_medicine.personal.normal.activity.AppointInfoActivity;
import com.soltebex.sports_medicine.personal.normal.activity.MyAppointActivity;
import com.soltebex.sports_medicine.personal.normal.activity.MyExpertActivity;
import com.soltebex.sports_medicine.personal.normal.activity.MyHealthActivity;
import com.soltebex.sports_medicine.personal.normal.activity.MyQuestActivity;
import com.soltebex.sports_medicine.personal.normal.activity.NormalCFActivity;
import com.soltebex.sports_medicine.setting.SettingActivity;
import com.soltebex.sports_medicine.sports.activity.SportsActivity;
import com.soltebex.txutils.ImageLoader;
import com.soltebex.txutils.SessionManager;
import com.soltebex.txutils.base.fragment.BaseTxFragment;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.util.ToastUtils;
import com.soltebex.txutils_ui.reddot.RedPointTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NormalPersonalFragment extends BaseTxFragment {
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.civ_avatar_n)
    CircleImageView civAvatarN;
    @BindView(R.id.tv_name_n)
    TextView tvNameN;
    @BindView(R.id.tv_signature_n)
    TextView tvSignatureN;
    @BindView(R.id.tv_communicate_n)
    TextView tvCommunicateN;
    @BindView(R.id.tv_activity_n)
    TextView tvActivityN;
    @BindView(R.id.tv_msg_n)
    RedPointTextView tvMsgN;

    /**
     * Starts false and is set only from blackListMark in a user-info reply, so the black-list
     * entry shows a toast until the first reply arrives.
     */
    protected boolean hasCreatedGroup = false; // 记录是否已创建过自己的圈子

    @Override
    public void initView() {
        setEventBusEnabled();
        // 刷新框架设置
        srl.autoRefresh();
        // Each pull-down fetches the profile again; the listener passes the gesture to onRefresh,
        // which does not use the layout argument.
        srl.setOnRefreshListener((com.scwang.smartrefresh.layout.listener.OnRefreshListener) refreshLayout -> {
            onRefresh(refreshLayout);
        });
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadPersonalInfo();
    }

    @Override
    public int getLayoutByXml() {
        return R.layout.personal_normal_fragment;
    }

    @Override
    public void initData() {
        // Draws the cached session user first so the page is filled before the network reply,
        // which then overwrites the name and signature.
        showUserInfo();
        loadPersonalInfo();
    }

    private void showUserInfo() {
        // The user stored in the session is read below without a null check, so a session user
        // must exist when this runs.
        User user = SessionManager.getInstance().getUserAs(User.class);
        ImageLoader.displayWithPlaceholderOnly(getActivity(), user.getAvatar(), R.mipmap.avatar, civAvatarN);
        // A null or empty nickname falls back to the real name.
        tvNameN.setText(TextUtils.isEmpty(user.getNickName()) ? user.getName() : user.getNickName());
        String sign = user.getAutograph();
        // An empty or null signature is replaced by a prompt string, so the line is never blank.
        if (TextUtils.isEmpty(sign)) {
            sign = getString(R.string.personal_tip_sign);
        }
        tvSignatureN.setText(sign);
    }

    /**
     * 获取个人信息
     */
    public void loadPersonalInfo() {
        // The call is handed to addCallList, and its callback fills the views from the reply.
        addCallList(MainApi.getUserInfo(new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                // The reply is cast to a User result; handleUserInfo reads its data without a null
                // check.
                HttpResult<User> result = (HttpResult<User>) o;
                handleUserInfo(result);
            }

            public void handleUserInfo(HttpResult<User> result) {
                User u = result.getData();
                // showUserInfo prefers the nickname, but the reply's user name is shown here, so
                // the displayed name can change once the reply lands.
                tvNameN.setText(u.getUserName());

                String sign = u.getAutograph();
                if (TextUtils.isEmpty(sign))
                    sign = getString(R.string.personal_tip_sign);
                tvSignatureN.setText(sign);

                // Each count is turned into text with + "" before it is shown.
                tvCommunicateN.setText(u.getCoterieNum() + "");
                tvMsgN.setText(u.getMessageNum() + "");
                // The red point on the message count follows the reply's first-mark flag.
                tvMsgN.setShowRedPoint(u.isFirstMark());
                tvActivityN.setText(u.getActivityNum() + "");
                // Only a blackListMark of exactly 1 counts as having a circle; any other value,
                // such as 0 or 2, keeps the black-list entry blocked.
                hasCreatedGroup = u.getBlackListMark() == 1;

                // Ending the refresh here and in onError stops the pull-to-refresh animation
                // however the call ends.
                srl.finishRefresh();
            }

            @Override
            public void onError(TxException e) {
                srl.finishRefresh();
            }

            @Override
            public void onFinish() {
                // Only defers to the base callback.
                super.onFinish();
            }
        }));
    }

    @OnClick({R.id.ll_info_n, R.id.ll_tab1_n, R.id.ll_tab2_n, R.id.ll_tab3_n, R.id.siv_question_n, R.id.siv_expert_n,
            R.id.siv_health_n, R.id.siv_guide_n, R.id.siv_scale_n, R.id.siv_sport_n,R.id.siv_setting_n, R.id.siv_black_list_n,R.id.sivchufang_list_n,R.id.sivyuyue_list_n})
    public void onViewClicked(View view) {
        // Each bound id opens its own screen; the profile row and the appointment row also depend
        // on login state.
        switch (view.getId()) {
            case R.id.ll_info_n:
                // The profile screen opens only for a logged-in session; otherwise the tap does
                // nothing.
                if (SessionManager.getInstance().isLoggedIn()) {
                    startActivity(new Intent(getActivity(), PersonalActivity.class));
                }
                break;
            case R.id.ll_tab1_n:
                MyGroupActivity.start(getActivity());
                break;
            case R.id.ll_tab2_n:
                MyEventActivity.start(getActivity());
                break;
            case R.id.ll_tab3_n:
                MyMessageActivity.start(getActivity());
                break;
            case R.id.siv_question_n:
                startActivity(new Intent(getActivity(), MyQuestActivity.class));
                break;
            case R.id.siv_expert_n:
                startActivity(new Intent(getActivity(), MyExpertActivity.class));
                break;
            case R.id.siv_health_n:
                startActivity(new Intent(getActivity(), MyHealthActivity.class));
                break;
            case R.id.siv_sport_n:
                SportsActivity.launch(getActivity());
                break;
            case R.id.siv_setting_n:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.siv_black_list_n:
                openGroupBlackList(getActivity());
                break;
            case R.id.sivchufang_list_n:
                // Opens the prescription list with its flag set to false.
                NormalCFActivity.startWithFlag(getActivity(),false);
                break;
            case R.id.sivyuyue_list_n:
                // A logged-in user who lacks either a real name or an ID number is asked to fill
                // them in before appointments open; a user who is not logged in goes straight to
                // the list.
                if (SessionManager.getInstance().isLoggedIn()) {
                    User user = SessionManager.getInstance().getUserAs(User.class);
                    if (TextUtils.isEmpty(user.getRealName()) || (TextUtils.isEmpty(user.getIdCard()))) {
                        new AlertDialog.Builder(getContext())
                                .setMessage("您还未填写就诊人信息，是否去完善信息？")
                                .setPositiveButton("是", (dialog, which) -> onCompleteInfoConfirm(dialog, which))
                                .setNegativeButton("否", null)
                                .show();
                        // Returning here keeps the appointment list closed. Only the positive
                        // button moves on, to the info form; the negative button just closes the
                        // dialog.
                        return;
                    }
                }
                MyAppointActivity.start(getActivity());
                break;
        }
    }

    /**
     * Confirming opens the patient info form.
     */
    private void onCompleteInfoConfirm(DialogInterface dialog, int which) {
        AppointInfoActivity.start(getContext());
    }

    public void openGroupBlackList(Context context) {
        // hasCreatedGroup comes from the latest user-info reply; when it is false, the user gets a
        // toast instead of the black list.
        if (hasCreatedGroup) {
            GroupBlackListActivity.start(context);
        } else {
            ToastUtils.show("您尚未创建圈子，不能使用此功能！");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoUpdate(UserInfoChangedEvent event) {
        // Events can arrive while the fragment is detached; getString in showUserInfo needs an
        // attached fragment, so the redraw is skipped in that case.
        if (isAdded()) {
            showUserInfo();
        }
    }

    /**
     * Reloads the whole profile, not just the message count, so the red point and the other counts
     * refresh as well.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageRefresh(MessageModel event) {
        // 重新计算消息数目
        loadPersonalInfo();
    }
}
