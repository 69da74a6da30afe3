/*
 * Runs the login screen: it fills the username and password fields and hands password or QQ/WeChat
 * login to a LoginPresenter. Once per view setup, initView enables event-bus delivery and prefills
 * a cached username. The screen then waits for clicks, which onViewClicked routes to the
 * presenter. It also waits for a RegisterEvent, which fills the form and can log in straight away.
 * An intent flagged extra_token_expires logs the old session out before the screen is set up.
 */
package com.soltebex.sports_medicine.login.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.base.BaseMvpActivity;
import com.soltebex.sports_medicine.common.mvp.Presenter;
import com.soltebex.sports_medicine.common.utils.UserCache;
import com.soltebex.sports_medicine.login.auth.LogoutHelper;
import com.soltebex.sports_medicine.registery.activity.ChooseIdentityActivity;
import com.soltebex.sports_medicine.registery.event.RegisterEvent;
import com.soltebex.txutils.util.statusbar.StatusBarUtils;
import com.soltebex.txutils.util.ToastUtils;
import com.soltebex.txutils_ui.edittext.CleanableEditText;
import com.soltebex.txutils_ui.titlebar.TitleBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseMvpActivity implements LoginContract.LoginView {

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.cet_username)
    CleanableEditText cetUsername;
    @BindView(R.id.cet_pwd)
    CleanableEditText cetPwd;
    @BindView(R.id.btn_login)
    Button btnLogin;

    /**
     * Creation goes through buildPresenter so a subclass can supply its own presenter, but
     * onViewClicked and showNextFragment cast the presenter to LoginPresenter, so any override
     * must still return one.
     */
    @Override
    protected Presenter createPresenter() {
        return buildPresenter();
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this be called with a non-activity context, such as the
     * application context that LoginPresenter.checkLogin passes.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getViewByXml() {
        return R.layout.login_activity;
    }

    protected LoginPresenter buildPresenter() {
        return new LoginPresenter(this, this);
    }

    @Override
    public void getIntentData(Intent intent) {
        super.getIntentData(intent);
        // The extra defaults to false, so only an intent that sets it to true triggers the logout.
        if (intent.getBooleanExtra("extra_token_expires", false)) {
            LogoutHelper.logout(this);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        StatusBarUtils.setColor(this, Color.parseColor("#333333"));
        // Needed so showNextFragment receives RegisterEvent; without it, a finished registration
        // would not refill or log in this screen.
        setEventBusEnabled();
        final LoginActivity activity = this;
        // Passing null type and token opens identity choice as a plain registration, unlike the
        // third-party path in LoginPresenter, which passes the platform type and user id.
        title.setRightTextClick(v -> ChooseIdentityActivity.start(activity, null,null));
        title.setLeftIconClick(v -> activity.finish());

        String username = UserCache.getInstance().getUsername();
        // With a cached username, the password is cleared and focused so the user only has to type
        // the password; with none, both fields stay as the layout sets them.
        if (!TextUtils.isEmpty(username)) {
            cetUsername.setText(username);
            cetPwd.setText("");
            cetPwd.requestFocus();
        }
    }


    @OnClick({R.id.btn_login, R.id.iv_login_qq, R.id.iv_login_wechat, R.id.iv_login_weibo})
    public void onViewClicked(View view) {
        // The Weibo icon only shows a toast, so just QQ and WeChat reach loginByPlatform.
        switch (view.getId()) {
            case R.id.btn_login:
                // Closes the keyboard before the request so the progress and result are not hidden
                // behind it.
                hideSoftKeyboard();
                ((LoginPresenter) presenter).login(getText(cetUsername), getText(cetPwd));
                break;
            case R.id.iv_login_qq:
                ((LoginPresenter) presenter).loginByPlatform(QQ.NAME);
                break;
            case R.id.iv_login_wechat:
                ((LoginPresenter) presenter).loginByPlatform(Wechat.NAME);
                break;
            case R.id.iv_login_weibo:
                ToastUtils.show("暂未开放");
                break;
        }
    }

    /**
     * 注册完成后的跳转事件
     *
     * @param event 注册事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showNextFragment(RegisterEvent event) {
        // The username is cached and both fields are filled for every registration type, but only
        // NORMAL logs in at once; other types leave the filled form for the user to submit.
        String name = event.getUserName();
        String pwd = event.getPassword();
        RegisterEvent.TYPE showFragmentType = event.getType();

        // 保存在本地
        UserCache.getInstance().setUsername(name);
        cetUsername.setText(name);// 帐号
        cetPwd.setText(pwd);// 密码
        // 普通注册直接登录
        if (showFragmentType == RegisterEvent.TYPE.NORMAL) {
            ((LoginPresenter) presenter).login(name, pwd);
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
