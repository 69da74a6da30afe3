/*
 * Shows the signed-in expert's profile header, first from the session's cached User and then from
 * MainApi.getUserInfo, which adds the getCoterieNum count, the message count and a red dot.
 * loadExpertInfo runs on the first load, on pull-to-refresh and on every MessageModel event, while
 * a UserInfoChangedEvent only redraws the cached session user. The server response also fills
 * introduction and hasCreatedGroup, which the export and black-list clicks read, so those clicks
 * behave differently until a load has succeeded. onViewClicked maps the bound view ids to a screen
 * or a toast.
 */
package com.soltebex.sports_medicine.personal.expert.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.api.request.MainApi;
import com.soltebex.sports_medicine.group.activity.GroupBlackListActivity;
import com.soltebex.sports_medicine.group.activity.MyGroupActivity;
import com.soltebex.sports_medicine.login.model.User;
import com.soltebex.sports_medicine.message.activity.MyMessageActivity;
import com.soltebex.sports_medicine.message.model2.MessageModel;
import com.soltebex.sports_medicine.personal.common.activity.PersonalActivity;
import com.soltebex.sports_medicine.personal.common.event.UserInfoChangedEvent;
import com.soltebex.sports_medicine.personal.expert.activity.EditArticleActivity;
import com.soltebex.sports_medicine.personal.expert.activity.MyAnswerActivity;
import com.soltebex.sports_medicine.personal.expert.activity.MyPatientActivity;
import com.soltebex.sports_medicine.personal.expert.activity.PublicArticleActivity;
import com.soltebex.sports_medicine.personal.normal.activity.MyCFActivity;
import com.soltebex.sports_medicine.setting.SettingActivity;
import com.soltebex.sports_medicine.sports.activity.SportsActivity;
import com.soltebex.txutils.base.fragment.BaseTxFragment;
import com.soltebex.txutils.ImageLoader;
import com.soltebex.txutils.SessionManager;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.util.ToastUtils;
import com.soltebex.txutils_ui.reddot.RedPointTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExpertPersonalFragment extends BaseTxFragment {

    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.civ_avatar_e)
    CircleImageView civAvatarE;
    @BindView(R.id.tv_name_e)
    TextView tvNameE;
    @BindView(R.id.tv_signature_e)
    TextView tvSignatureE;
    @BindView(R.id.tv_communicate_e)
    TextView tvCommunicateE;
    @BindView(R.id.tv_activity_e)
    TextView tvActivityE;
    @BindView(R.id.tv_message_e)
    RedPointTextView tvMessageE;

    /**
     * Filled from getContent by each successful loadExpertInfo and handed to EditArticleActivity;
     * null until the first success.
     */
    private String introduction;

    /**
     * False until a load succeeds, so a black-list click before the first response shows the toast
     * instead of opening the list.
     */
    protected boolean hasCreatedGroup = false;

    @Override
    public int getLayoutByXml() {
        return R.layout.personal_expert_fragment;
    }

    @Override
    public void initView() {
        setEventBusEnabled();

        // Pull-to-refresh only fetches from the server; showLocalUser is not run again.
        srl.setOnRefreshListener((OnRefreshListener) refreshLayout -> onRefresh(refreshLayout));
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadExpertInfo();
    }

    @Override
    public void initData() {
        // Order matters: the cached values appear at once, and the server response then overwrites
        // avatar and name when it arrives.
        showLocalUser();
        loadExpertInfo();
    }

    private void showLocalUser() {
        User user = SessionManager.getInstance().getUserAs(User.class);
        ImageLoader.displayWithPlaceholder(getActivity(), user.getAvatar(), R.mipmap.avatar, civAvatarE);
        // A null or empty nickname falls back to the name.
        tvNameE.setText(TextUtils.isEmpty(user.getNickName()) ? user.getName() : user.getNickName());
        // getMy_title goes to the signature view only here; the server response leaves it as it
        // is.
        tvSignatureE.setText(user.getMy_title());
    }

    public void loadExpertInfo() {
        // The call is passed to addCallList, and its callbacks write to the bound views.
        addCallList(MainApi.getUserInfo(new HttpCallback<HttpResult<User>>() {
            @Override
            public void onSuccess(HttpResult<User> result) {
                User user = result.getData();
                introduction = user.getContent();
                ImageLoader.displayWithPlaceholder(getActivity(), user.getAvatar(), R.mipmap.avatar, civAvatarE);
                // Unlike showLocalUser, this always uses getName, so a nickname shown from the
                // session is replaced after each load.
                tvNameE.setText(user.getName());
                // Appending "" turns the count into text; passing the int to setText directly
                // would be read as a string resource id.
                tvCommunicateE.setText(user.getCoterieNum() + "");
                tvActivityE.setText("0"); // 活动数量
                tvMessageE.setText(user.getMessageNum() + "");
                tvMessageE.setShowRedPoint(user.isFirstMark());

                // Only a mark of exactly 1 counts: 1 gives true, while 0, 2 or any other value
                // gives false.
                hasCreatedGroup = (user.getBlackListMark() == 1);
            }

            @Override
            public void onError(TxException e) {

            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Ends the refresh animation however the request ends, including loads started by
                // initData or an event when no refresh is showing.
                srl.finishRefresh();
            }
        }));
    }

    @OnClick({R.id.ll_info_e, R.id.ll_tab1_e, R.id.ll_tab2_e, R.id.ll_tab3_e,
            R.id.siv_answer_e, R.id.siv_patient_e, R.id.siv_scale_e, R.id.siv_guide_e,
            R.id.siv_article_e, R.id.siv_sport_e, R.id.siv_setting_e, R.id.siv_black_list_e,
            R.id.siv_export_e, R.id.siv_cf_e})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_info_e:
                // The personal screen opens only for a logged-in session; otherwise the click does
                // nothing.
                if (SessionManager.getInstance().isLoggedIn()) {
                    startActivity(new Intent(getActivity(), PersonalActivity.class));
                }
                break;
            case R.id.ll_tab1_e:
                MyGroupActivity.start(getActivity());
                break;
            case R.id.ll_tab2_e:
                ToastUtils.show("正在建设中...");
                break;
            case R.id.ll_tab3_e:
                MyMessageActivity.start(getActivity());
                break;
            case R.id.siv_answer_e:
                startActivity(new Intent(getActivity(), MyAnswerActivity.class));
                break;
            case R.id.siv_cf_e:
                startActivity(new Intent(getActivity(), MyCFActivity.class));
                break;
            case R.id.siv_patient_e:
                startActivity(new Intent(getActivity(), MyPatientActivity.class));
                break;
            case R.id.siv_sport_e:
                SportsActivity.launch(getActivity());
                break;
            case R.id.siv_article_e:
                startActivity(new Intent(getActivity(), PublicArticleActivity.class));
                break;
            case R.id.siv_export_e:
                // Passes whatever introduction holds at click time, which is null if no load has
                // succeeded yet.
                EditArticleActivity.start(getActivity(), introduction);
                break;
            case R.id.siv_black_list_e:
                openBlackList(getActivity());
                break;
            case R.id.siv_setting_e:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            default:
                break;
        }
    }

    public void openBlackList(Context context) {
        // The flag comes from the latest successful loadExpertInfo, so a later load can switch
        // this branch.
        if (hasCreatedGroup) {
            GroupBlackListActivity.start(context);
        } else {
            ToastUtils.show("您尚未创建圈子，不能使用此功能！");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoUpdate(UserInfoChangedEvent event) {
        // Skips the redraw when the fragment is not attached, since the bound views may already be
        // released.
        if (isAdded()) {
            showLocalUser();
        }
    }

    /**
     * Any posted MessageModel, whatever its content, triggers a full server reload, which
     * refreshes the message count and red dot.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageRefresh(MessageModel event) {
        loadExpertInfo();
    }

}
