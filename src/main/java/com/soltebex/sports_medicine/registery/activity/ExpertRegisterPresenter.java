/*
 * Drives the expert registration form: it uploads a certificate image, validates the form fields,
 * and submits them together with the stored certificate path. uploadCertificate must succeed
 * before submitRegister can pass, because both the certificate check and the request parameters
 * read the path that a successful upload saves in a field. On success the presenter posts a
 * registration event that carries only the user name, then closes the activity.
 */
package com.soltebex.sports_medicine.registery.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;

import com.soltebex.sports_medicine.api.request.MainApi;
import com.soltebex.sports_medicine.registery.event.RegisterEvent;
import com.soltebex.txutils.FileUploader;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.TxFileResult;
import com.soltebex.txutils.util.Md5Utils;
import com.soltebex.txutils.util.ToastUtils;
import com.soltebex.txutils_ui.progress.ProgressUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 专家认证
 */

public class ExpertRegisterPresenter extends RegisterBasePresenter<RegisterContract2.CertificateView>
        implements RegisterContract2.CertificatePresenter {

    /**
     * Server path of the uploaded certificate. It stays null until an upload succeeds, and each
     * later upload replaces it.
     */
    private String certificatePath;

    public ExpertRegisterPresenter(Activity activity, RegisterContract2.CertificateView view) {
        super(activity, view);
    }

    public void uploadCertificate(List<String> list) {
        // A null or empty list does nothing. Only the first element is uploaded, so picking three
        // files sends just list.get(0).
        if (list == null || list.size() <= 0) {
            return;
        }
        ProgressUtils.showProgressDialog(mActivity);
        // The progress dialog opened above is closed in onFinish of this callback.
        addTxCall(FileUploader.upload(list.get(0), new HttpCallback<TxFileResult>() {
            @Override
            public void onSuccess(TxFileResult result) {
                ToastUtils.show("上传成功");
                certificatePath = result.getImg();
                // Hands the saved path to the view so it can show the uploaded certificate.
                mView.showCertificatePath(certificatePath);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                ProgressUtils.dismissProgressDialog();
            }

            @Override
            public void onError(TxException e) {

            }
        }));
    }

    public void submitRegister(EditText userNameEdit, EditText passwordEdit, EditText repasswordEdit,
                               EditText phoneEdit, EditText refereeEdit, CheckBox agreementBox, String source, String unionId) {
        // These values are read before validation, and validateInputs reads the same edits again
        // for its own checks.
        final String userName = getTextNotTrim(userNameEdit);
        final String password = getTextNotTrim(passwordEdit);
        final String phone = getText(phoneEdit);
        final String referee = getText(refereeEdit);
        if (!validateInputs(userNameEdit, passwordEdit, repasswordEdit, phoneEdit, refereeEdit, agreementBox)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        // Type 200 sets this form apart from the normal flow, which sends 100.
        params.put("type", "200");
        params.put("userName", userName);
        // The password is sent as its MD5 hash under both password keys. The confirmation field's
        // own text is used only by the match check.
        params.put("password", Md5Utils.md5(password));
        params.put("repassword", Md5Utils.md5(password));
        params.put("phone", phone);
        params.put("certification", certificatePath);
        // Optional fields are added only when non-empty, so the request never carries blank
        // referee, source or unionId keys.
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
                ToastUtils.show("您的注册信息已提交，请等待审核");
                // The one-argument constructor gives the event the EXPERT type and no password.
                EventBus.getDefault().post(new RegisterEvent(userName));
                mActivity.finish();
            }

            @Override
            public void onError(TxException e) {

            }
        }));
    }

    /**
     * Runs the checks in order and returns false at the first failure, so later checks never run.
     * The certificate is checked after the referee and before the agreement box.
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
        if (!checkCertificate()) {
            return false;
        }
        if (!checkAgreement(agreementBox)) {
            return false;
        }
        return true;
    }

    /**
     * Fails, with a prompt to upload, when no upload has succeeded yet.
     */
    private boolean checkCertificate() {
        if (TextUtils.isEmpty(certificatePath)) {
            ToastUtils.show("请上传您的专业证书");
            return false;
        } else {
            return true;
        }
    }
}
