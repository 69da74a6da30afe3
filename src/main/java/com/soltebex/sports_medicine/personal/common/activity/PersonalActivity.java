/*
 * Shows the signed-in user's profile screen and drives its edits. initView reads the cached user
 * from SessionManager and fills the rows and the social binding labels. initData then asks the
 * server for the point count. Row clicks open other screens or start bind and unbind flows. Each
 * server call goes through addCallList, and on success the local AccountStore or SessionManager
 * copy is updated before the rows are redrawn. An avatar change posts UserInfoChangedEvent, which
 * onUserInfoUpdate receives on the main thread to reload the user and redraw.
 */
package com.soltebex.sports_medicine.personal.common.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.api.request.MainApi;
import com.soltebex.sports_medicine.common.utils.InputValidator;
import com.soltebex.sports_medicine.common.utils.ShareUtils;
import com.soltebex.sports_medicine.login.activity.LoginPresenter;
import com.soltebex.sports_medicine.login.auth.AccountStore;
import com.soltebex.sports_medicine.login.auth.SocialAuthHelper;
import com.soltebex.sports_medicine.login.model.Account;
import com.soltebex.sports_medicine.login.model.User;
import com.soltebex.sports_medicine.personal.common.event.UserInfoChangedEvent;
import com.soltebex.sports_medicine.personal.common.model.PointCount;
import com.soltebex.sports_medicine.personal.expert.activity.PersonalExpertActivity;
import com.soltebex.sports_medicine.personal.normal.activity.AppointInfoActivity;
import com.soltebex.sports_medicine.personal.normal.activity.PersonalNormalActivity;
import com.soltebex.txutils.ImageLoader;
import com.soltebex.txutils.SessionManager;
import com.soltebex.txutils.base.activity.BaseTxTitleActivity;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.executor.Logger;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.TxFileResult;
import com.soltebex.txutils.util.ToastUtils;
import com.soltebex.txutils.util.avatar.AvatarHelper;
import com.soltebex.txutils_ui.setting.SettingItemView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalActivity extends BaseTxTitleActivity {

    @BindView(R.id.siv_guahao)
    SettingItemView sivGuahao;

    @BindView(R.id.siv_avatar)
    SettingItemView sivAvatar;
    @BindView(R.id.siv_name)
    SettingItemView sivName;
    @BindView(R.id.siv_nick)
    SettingItemView sivNick;
    @BindView(R.id.siv_point)
    SettingItemView sivPoint;
    @BindView(R.id.siv_phone)
    SettingItemView sivPhone;

    @BindView(R.id.siv_qq)
    SettingItemView sivQq;
    @BindView(R.id.siv_wechat)
    SettingItemView sivWechat;
    @BindView(R.id.siv_weibo)
    SettingItemView sivWeibo;

    /**
     * Cached copy of the session user. initView sets it, and the info-row click and
     * onUserInfoUpdate reload it, so it can lag behind the session until one of those runs.
     */
    private User user;

    @Override
    protected String getTitleText() {
        return getString(R.string.personal_my);
    }

    @Override
    public int getViewByXml() {
        return R.layout.activity_personal;
    }

    @Override
    public void initView() {
        // A User must already be stored in SessionManager, because getRole is called on the result
        // with no null check.
        user = SessionManager.getInstance().getUserAs(User.class);
        // sivGuahao is made visible only for role 100; for any other role, this code leaves its
        // visibility as the layout set it.
        if (user.getRole() == 100) sivGuahao.setVisibility(View.VISIBLE);

        setEventBusEnabled();
        initUserInfo();
        refreshBindStatus();
    }

    @Override
    public void initData() {
        loadPoints();
    }

    /**
     * Redraws the profile rows from the user field, so callers must refresh user first. The avatar
     * loads into the avatar row's right icon, with R.mipmap.avatar as the placeholder.
     */
    private void initUserInfo() {
        ImageLoader.displayWithPlaceholderOnly(this, user.getAvatar(), R.mipmap.avatar, sivAvatar.getIvRightIcon());

        sivName.setRightText(user.getUserName());
        sivNick.setRightText(user.getNickName());

        // A binding value of 1 picks the verified phone label; any other value, 0 included, picks
        // the unverified one.
        if (user.getBinding() == 1) {
            sivPhone.setLeftText("手机(已认证)");
        } else {
            sivPhone.setLeftText("手机(未认证)");
        }
        sivPhone.setRightText(InputValidator.getInstance().maskPhone(user.getPhone()));
    }

    /**
     * Recomputes the three social rows from AccountStore. It reruns after each bind, unbind and
     * user-info event, so the labels follow the local store.
     */
    private void refreshBindStatus() {
        updateBindState(QQ.NAME, sivQq.getTvRightTitle());
        updateBindState(Wechat.NAME, sivWechat.getTvRightTitle());
        updateBindState(SinaWeibo.NAME, sivWeibo.getTvRightTitle());
    }

    /**
     * platformName is turned into an account type by LoginPresenter.platformType. This is the same
     * key that bindAccount saves and unbindAccount deletes. A stored account gives the blue text,
     * and a missing one gives the gray text.
     */
    private void updateBindState(String platformName, TextView target) {
        Account account = AccountStore.findAccount(LoginPresenter.platformType(platformName));

        if (account != null) {
            target.setText("已绑定");
            target.setTextColor(ContextCompat.getColor(this, android.R.color.holo_blue_light));
        } else {
            target.setText("未绑定");
            target.setTextColor(ContextCompat.getColor(this, android.R.color.darker_gray));
        }
    }

    @OnClick({R.id.siv_avatar, R.id.siv_guahao, R.id.siv_info, R.id.siv_weibo, R.id.siv_share,
            R.id.siv_nick, R.id.siv_phone, R.id.siv_point, R.id.siv_qq, R.id.siv_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.siv_avatar:
                AvatarHelper.getInstance().start(this);
                break;
            case R.id.siv_guahao:
                AppointInfoActivity.start(this);
                break;
            case R.id.siv_info:
                // The session user is reread before choosing between the expert and the normal
                // detail screen, so a role stored elsewhere takes effect without reopening this
                // screen.
                user = SessionManager.getInstance().getUserAs(User.class);
                if (user.isExpert()) {
                    startActivity(new Intent(PersonalActivity.this, PersonalExpertActivity.class));
                } else {
                    startActivity(new Intent(this, PersonalNormalActivity.class));
                }
                break;
            // The Weibo row only shows a toast and starts no bind flow, yet refreshBindStatus
            // still computes its label.
            case R.id.siv_weibo:
                ToastUtils.show("暂未开放");
                break;
            case R.id.siv_nick:
                // A null or empty nickname is passed as "", so the nickname screen always gets a
                // non-null string.
                UpdateNickNameActivity.start(PersonalActivity.this,
                        TextUtils.isEmpty(user.getNickName()) ? "" : user.getNickName());
                break;
            case R.id.siv_phone:
                startActivity(new Intent(this, ModifyPhoneActivity.class));
                break;
            case R.id.siv_point:
                startActivity(new Intent(this, PointActivity.class));
                break;
            case R.id.siv_share:
                ShareUtils.shareInviteLink(this, user.getUserName(), user.getUid());
                break;
            case R.id.siv_qq:
                bindOrUnbind(QQ.NAME);
                break;
            case R.id.siv_wechat:
                bindOrUnbind(Wechat.NAME);
                break;
        }
    }

    /**
     * Shows the score as text in the point row. A null data payload or an error leaves the row
     * unchanged.
     */
    private void loadPoints() {
        addCallList(MainApi.getPointCount(new HttpCallback<HttpResult<PointCount>>() {
            @Override
            public void onSuccess(HttpResult<PointCount> result) {
                PointCount pointCount = result.getData();
                if (pointCount != null) {
                    sivPoint.setRightText(pointCount.getScore() + "");
                }
            }

            @Override
            public void onError(TxException e) {
            }
        }));
    }

    /**
     * With a stored account, it asks for confirmation and then unbinds. Otherwise, it runs the
     * platform authorization and binds on success. The dialog's positive action is the only path
     * to onUnbindConfirmed.
     */
    private void bindOrUnbind(String platformName) {
        Account account = AccountStore.findAccount(LoginPresenter.platformType(platformName));

        if (account != null) {
            new MaterialDialog.Builder(this).content("确定要解除绑定吗").positiveText("确定").negativeText("取消")
                    .onPositive((dialog, action) -> onUnbindConfirmed(platformName, dialog, action))
                    .show();
        } else {
            new SocialAuthHelper().authorize(this, platformName,
                    platform -> onAuthorized(platform));
        }
    }

    /**
     * The open id is read from the platform's ShareSDK database. If that read throws, the
     * exception is caught and no unbind request is sent.
     */
    private void onUnbindConfirmed(String platformName, MaterialDialog dialog, DialogAction action) {
        dialog.dismiss();

        try {
            Platform platform = ShareSDK.getPlatform(platformName);
            String openId = platform.getDb().getUserId();
            unbindAccount(platformName, openId);
        } catch (Exception e) {
        }
    }

    private void onAuthorized(Platform platform) {
        ToastUtils.show("授权成功");
        String openId = platform.getDb().getUserId();
        bindAccount(LoginPresenter.platformType(platform.getName()), openId);
    }

    /**
     * Sends type and openId through MainApi.resetPassword. Only on success is the account stored
     * and the labels redrawn. Saving must come first, because refreshBindStatus reads
     * AccountStore. On error, nothing changes.
     */
    private void bindAccount(String type, String openId) {
        addCallList(MainApi.resetPassword(type, openId, new HttpCallback<HttpResult<Void>>(this) {
            @Override
            public void onSuccess(HttpResult<Void> result) {
                AccountStore.saveAccount(new Account(type, openId));
                refreshBindStatus();
                ToastUtils.show("绑定成功");
            }

            @Override
            public void onError(TxException e) {
            }
        }));
    }

    /**
     * Sends the request through MainApi.sendVerifyCode. On success, the local account is deleted
     * before the redraw, and then SocialAuthHelper revokes the authorization, whose callback shows
     * the toast. A failed request keeps both the account and the authorization.
     */
    private void unbindAccount(String platformName, String openId) {
        String type = LoginPresenter.platformType(platformName);
        addCallList(MainApi.sendVerifyCode(type, openId, new HttpCallback<HttpResult<Void>>(this) {
            @Override
            public void onSuccess(HttpResult<Void> result) {
                AccountStore.deleteAccount(type);
                refreshBindStatus();

                new SocialAuthHelper().unauthorize(PersonalActivity.this, platformName,
                        success -> showUnbindSuccess(success));
            }

            @Override
            public void onError(TxException e) {
            }
        }));
    }

    private static void showUnbindSuccess(boolean success) {
        ToastUtils.show("解绑成功");
    }

    /**
     * A successful camera or album result carries a TxFileResult under "result", and its image is
     * sent to the server. A RESULT_ERROR result shows the "result_error" text. Other result codes
     * are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            // the avatar picker answers with its camera or album request code
            if (requestCode == AvatarHelper.REQUEST_CAMERA || requestCode == AvatarHelper.REQUEST_ALBUM) {
                if (data != null) {
                    TxFileResult result = (TxFileResult) data.getSerializableExtra("result");
                    if (result != null) {
                        toast("头像上传成功");
                        uploadAvatar(result.getImg());
                    }
                }
            }
        } else if (resultCode == AvatarHelper.RESULT_ERROR) {
            // An error result with no data shows nothing, since the message text would come from
            // its extra.
            if (data == null) {
                return;
            }
            toast("头像上传失败，" + data.getStringExtra("result_error"));
        }
    }

    /**
     * Sends the one-entry map {"avatar": image} for the user's uid through MainApi.getPageData. On
     * success, the session user gets the new avatar and is saved before UserInfoChangedEvent is
     * posted, so subscribers, onUserInfoUpdate included, read the new value.
     */
    private void uploadAvatar(final String image) {
        Map<String, String> params = new HashMap<>(1);
        params.put("avatar", image);
        addCallList(MainApi.getPageData(user.getUid(), params, new HttpCallback<HttpResult<User>>() {
            @Override
            public void onSuccess(HttpResult<User> result) {
                toast("头像修改成功");
                User user = SessionManager.getInstance().getUserAs(User.class);
                if (user != null) {
                    user.setAvatar(image);
                    SessionManager.getInstance().saveUser(user);
                }
                EventBus.getDefault().post(new UserInfoChangedEvent());
            }

            @Override
            public void onError(TxException e) {
                toast("头像修改失败，" + e.getMessage());
            }
        }));
    }

    /**
     * Runs on the main thread because it updates views. It rereads the session user and redraws
     * the rows and the binding labels.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoUpdate(UserInfoChangedEvent userInfoChanged) {
        Logger.info("onUserInfoUpdate: ");
        user = SessionManager.getInstance().getUserAs(User.class);
        initUserInfo();
        refreshBindStatus();
    }
}
