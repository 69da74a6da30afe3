/*
 * Drives the normal registration form: it validates the fields through the shared checks and
 * submits them with type 100. On success it posts an event with the user name and the plain
 * password, then closes the activity. Unlike the expert flow, it needs no certificate upload.
 */
package com.soltebex.sports_medicine.registery.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;

import com.soltebex.sports_medicine.api.request.MainApi;
import com.soltebex.sports_medicine.registery.event.RegisterEvent;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.util.Md5Utils;
import com.soltebex.txutils.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

public class NormalRegisterPresenter extends RegisterBasePresenter<RegisterContract.RegisterView>
        implements RegisterContract.RegisterPresenterContract {

    public NormalRegisterPresenter(Activity activity, RegisterContract.RegisterView view) {
        super(activity, view);
    }

    public void register(EditText userNameEdit, EditText passwordEdit, EditText repasswordEdit,
                         EditText phoneEdit, EditText refereeEdit, CheckBox agreementBox, String source, String unionId) {
        // The text is captured before validation, and validateInputs reads the same edits again
        // for its checks.
        final String userName = getText(userNameEdit);
        final String password = getText(passwordEdit);
        final String phone = getText(phoneEdit);
        final String referee = getText(refereeEdit);
        if (!validateInputs(userNameEdit, passwordEdit, repasswordEdit, phoneEdit, refereeEdit, agreementBox)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("userName", userName);
        // Only the MD5 hash is sent, under both password keys. The plain text stays in the local
        // variable for the event.
        params.put("password", Md5Utils.md5(password));
        params.put("repassword", Md5Utils.md5(password));
        params.put("phone", phone);
        params.put("type", "100");
        // Empty optional values are left out of the request rather than sent as blank keys.
        if (!TextUtils.isEmpty(referee)) {
            params.put("refereeUserName", referee);
        }
        if (!TextUtils.isEmpty(source)) {
            params.put("source", source);
        }
        if (!TextUtils.isEmpty(unionId)) {
            params.put("unionId", unionId);
        }

        addTxCall(MainApi.submitForm(params, new HttpCallback<HttpResult>(mActivity) {
            @Override
            public void onSuccess(HttpResult result) {
                ToastUtils.show("注册成功");
                // The two-argument constructor gives the event the NORMAL type, so subscribers
                // receive the password exactly as typed.
                EventBus.getDefault().post(new RegisterEvent(userName, password));
                mActivity.finish();
            }

            @Override
            public void onError(TxException e) {

            }
        }));
    }

    /**
     * Uses the same order as the expert flow without the certificate check. The first failing
     * check ends validation and returns false.
     */
    public boolean validateInputs(EditText userNameEdit, EditText passwordEdit, EditText repasswordEdit,
                                  EditText phoneEdit, EditText refereeEdit, CheckBox agreementBox) {
        if (!checkUserName(userNameEdit)) {
            return false;
        }
        if (!checkPassword(passwordEdit)) {
            return false;
        }
        if (!checkPasswordMatch(passwordEdit, repasswordEdit)) {
            return false;
        }
        if (!checkPhone(phoneEdit)) {
            return false;
        }
        if (!checkRefereeName(refereeEdit)) {
            return false;
        }
        if (!checkAgreement(agreementBox)) {
            return false;
        }
        return true;
    }
}
