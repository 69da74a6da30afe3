/*
 * Changes the account password. The confirm button hides the keyboard and runs validateInputs; if
 * that passes, it sends MD5 digests of the new and old passwords through MainApi.bindAccount. On
 * success the user is logged out, the login screen is started and this screen finishes. Tapping
 * the root view only hides the keyboard.
 */
package com.soltebex.sports_medicine.personal.common.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.api.request.MainApi;
import com.soltebex.sports_medicine.common.utils.InputValidator;
import com.soltebex.sports_medicine.login.activity.LoginActivity;
import com.soltebex.sports_medicine.login.auth.LogoutHelper;
import com.soltebex.txutils.base.activity.BaseTxTitleActivity;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.util.EditTextUtils;
import com.soltebex.txutils.util.Md5Utils;
import com.soltebex.txutils.util.ToastUtils;
import com.soltebex.txutils_ui.edittext.CleanableEditText;

public class ModifyPwdActivity extends BaseTxTitleActivity {

    @BindView(R.id.et_old)
    CleanableEditText etOld;
    @BindView(R.id.et_new)
    CleanableEditText etNew;
    @BindView(R.id.et_confirm)
    CleanableEditText etConfirm;


    @Override
    protected String getTitleText() {
        return getString(R.string.setting_modify_pwd);
    }

    @Override
    public int getViewByXml() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
    }

    @OnClick({R.id.activity_change_password, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_change_password:
                hideSoftKeyboard();
                break;
            case R.id.btn_confirm:
                hideSoftKeyboard();
                if (validateInputs()) {
                    submitPasswordChange();
                }
                break;
        }
    }

    private boolean validateInputs() {
        String oldPass = EditTextUtils.getText(etOld);
        String newPass = EditTextUtils.getText(etNew);
        String confirmPass = EditTextUtils.getText(etConfirm);

        // An empty old or new password stops here with a toast. The && below runs isPasswordMatch
        // only after isPasswordValid passes, and the confirm field's emptiness is left to that
        // check.
        if (TextUtils.isEmpty(oldPass)) {
            ToastUtils.showToast("请输入原密码");
            return false;
        }

        if (TextUtils.isEmpty(newPass)) {
            ToastUtils.showToast("请输入新密码");
            return false;
        }

        return InputValidator.getInstance().isPasswordValid(this, newPass)
                && InputValidator.getInstance().isPasswordMatch(newPass, confirmPass);
    }

    private void submitPasswordChange() {

        // The old password is read with getTrimmedText while the new one uses getText, the same
        // way validateInputs read it.
        String oldPass = EditTextUtils.getTrimmedText(etOld);
        String newPass = EditTextUtils.getText(etNew);

        // The new password's digest goes first and the old one's second; both are hashed on the
        // client before sending.
        addCallList(MainApi.bindAccount(Md5Utils.md5(newPass), Md5Utils.md5(oldPass), new HttpCallback<Object>(this) {

            @Override
            public void onSuccess(Object result) {
                handleResult((HttpResult) result);
            }

            public void handleResult(HttpResult result) {
                toast("密码修改成功");
                // Logout runs before the login screen starts and before this activity finishes.
                LogoutHelper.logout(ModifyPwdActivity.this);
                startActivity(new Intent(ModifyPwdActivity.this, LoginActivity.class));
                finish();
            }

            @Override
            public void onError(TxException e) {

            }
        }));
    }

}
