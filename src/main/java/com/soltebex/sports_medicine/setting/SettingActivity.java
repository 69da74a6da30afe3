/*
 * Shows the settings screen. Its click handler sends each item to password change, feedback, the
 * update check, the about page, a share toast or logout. The password and logout items are shown
 * only while the session is logged in. A login event handled on the main thread refreshes that
 * visibility, which is why the activity registers with the event bus in initView. Logout goes
 * through a confirmation dialog that is built once and reused.
 */
package com.soltebex.sports_medicine.setting;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.login.activity.LoginActivity;
import com.soltebex.sports_medicine.login.auth.LogoutHelper;
import com.soltebex.sports_medicine.login.event.LoginEvent;
import com.soltebex.sports_medicine.personal.common.activity.ModifyPwdActivity;
import com.soltebex.txutils.SessionManager;
import com.soltebex.txutils.UpdateManager;
import com.soltebex.txutils.activity.TxAboutUsActivity;
import com.soltebex.txutils.base.activity.BaseTxTitleActivity;
import com.soltebex.txutils_ui.setting.SettingItemView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置页面
 *
 */
public class SettingActivity extends BaseTxTitleActivity {


    @BindView(R.id.siv_modify_pwd)
    SettingItemView sivModifyPwd;
    @BindView(R.id.btn_logout)
    Button btnLogout;

    /**
     * Built on the first logout tap and kept for later taps.
     */
    private MaterialDialog logoutDialog;

    @Override
    protected String getTitleText() {
        return getString(R.string.common_setting);
    }

    @Override
    public int getViewByXml() {
        return R.layout.activity_personal_setting;
    }

    @Override
    public void initView() {
        // Must be enabled for loginEvent to receive LoginEvent posts.
        setEventBusEnabled();
        refreshLogoutVisibility();
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.siv_modify_pwd, R.id.siv_feedback, R.id.siv_check_update, R.id.siv_about_us,
            R.id.siv_share_app, R.id.btn_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.siv_modify_pwd:
                startActivity(new Intent(this, ModifyPwdActivity.class));
                break;
            case R.id.siv_feedback:
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            case R.id.siv_check_update:
                UpdateManager.checkUpdate(this, true);
                break;
            case R.id.siv_about_us:
                TxAboutUsActivity.start(this);
                break;
            case R.id.siv_share_app:
                // Sharing only shows a toast here.
                toast(R.string.event_share);
                break;
            case R.id.btn_logout:
                showLogoutDialog();
                break;
        }
    }

    /**
     * 弹出退出登录提示框
     */
    private void showLogoutDialog() {
        if (logoutDialog == null) {
            // The positive button logs out. The negative button only dismisses the dialog.
            logoutDialog = new MaterialDialog.Builder(this).content(R.string.common_logout_confirm)
                    .positiveText(R.string.common_confirm).negativeText(R.string.common_cancel)
                    .onPositive((dialog, which) -> onLogoutConfirmed(dialog, which))
                    .onNegative((dialog, which) -> dismissDialog(dialog, which))
                    .build();
        }
        logoutDialog.show();
    }

    /**
     * 确认退出登录后回调
     *
     * @param dialog
     * @param which
     */
    private void onLogoutConfirmed(MaterialDialog dialog, DialogAction which) {
        // The dialog is dismissed before the activity finishes so it is not left attached to a
        // finished activity. The login screen is started and this screen finished, so Back does
        // not return to settings.
        dialog.dismiss();
        LogoutHelper.logout(this);
        toast(R.string.common_logout_success);
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    /**
     * Static because it only dismisses the dialog it is given.
     */
    private static void dismissDialog(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }

    /**
     * 刷新退出登录项是否显示
     */
    private void refreshLogoutVisibility() {
        // Both items follow the same flag: VISIBLE when logged in, and GONE otherwise so they take
        // up no space.
        boolean isLogin = SessionManager.getInstance().isLoggedIn();
        if (isLogin) {
            sivModifyPwd.setVisibility(View.VISIBLE);
            btnLogout.setVisibility(View.VISIBLE);
        } else {
            sivModifyPwd.setVisibility(View.GONE);
            btnLogout.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on the main thread because it changes view visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(LoginEvent event) {
        refreshLogoutVisibility();
    }
}
