/*
 * Holds the form logic shared by the normal and expert registration presenters: the clickable
 * agreement text and one check per field. Each check reads an edit's text and passes it to the
 * InputValidator singleton. It returns that boolean so subclasses can chain the checks and stop at
 * the first false.
 */
package com.soltebex.sports_medicine.registery.activity;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.soltebex.sports_medicine.common.mvp.BasePresenter;
import com.soltebex.sports_medicine.common.utils.InputValidator;
import com.soltebex.txutils.util.ToastUtils;

/**
 * 注册
 */

public class RegisterBasePresenter<V extends BaseRegisterContract.BaseView> extends BasePresenter<V>
        implements BaseRegisterContract.BasePresenter {

    public RegisterBasePresenter(Activity activity, V view) {
        super(activity, view);
    }

    /**
     * 设置注册协议文字
     *
     * @param view
     */
    public void setAgreementText(TextView view) {
        // The offsets index this fixed string: 6 to 12 covers 《免责申明》 with its brackets, and 13 to
        // 19 covers 《服务条款》. Changing the text means updating all four spans.
        SpannableString agreementText = new SpannableString("已阅读并同意《免责申明》和《服务条款》");
        agreementText.setSpan(new ForegroundColorSpan(Color.parseColor("#36e1d9")),
                6, 12, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        agreementText.setSpan(new ForegroundColorSpan(Color.parseColor("#36e1d9")),
                13, 19, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Each clickable span opens RuleActivity with a title and the file name of that document's
        // text.
        agreementText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View v) {
                RuleActivity.start(mActivity, "免责申明", "disclaimer.txt");
            }
        }, 6, 12, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        agreementText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View v) {
                RuleActivity.start(mActivity, "服务条款", "term_of_service.txt");
            }
        }, 13, 19, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        view.setText(agreementText);
        // Without LinkMovementMethod, the TextView does not pass taps on to the ClickableSpans.
        view.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
    }

    /**
     * 检查用户名
     *
     * @param userNameEdit
     * @return
     */
    public boolean checkUserName(EditText userNameEdit) {
        // The user name and password are validated untrimmed through getTextNotTrim, while the
        // phone and referee go through getText.
        return InputValidator.getInstance().isUserNameValid(mActivity, getTextNotTrim(userNameEdit));
    }

    /**
     * 检查密码
     *
     * @param passwordEdit
     * @return
     */
    public boolean checkPassword(EditText passwordEdit) {
        return InputValidator.getInstance().isPasswordValid(mActivity, getTextNotTrim(passwordEdit));
    }

    /**
     * 检查确认密码
     *
     * @param passwordEdit
     * @param repasswordEdit
     * @return
     */
    public boolean checkPasswordMatch(EditText passwordEdit, EditText repasswordEdit) {
        return InputValidator.getInstance().isPasswordConfirmed(getTextNotTrim(passwordEdit), getTextNotTrim(repasswordEdit));
    }

    /**
     * 检查手机号
     *
     * @param phoneEdit
     * @return
     */
    public boolean checkPhone(EditText phoneEdit) {
        return InputValidator.getInstance().isPhoneValid(mActivity, getText(phoneEdit));
    }

    /**
     * 检查推荐人
     *
     * @param refereeEdit
     * @return
     */
    public boolean checkRefereeName(EditText refereeEdit) {
        return InputValidator.getInstance().isRefereeValid(mActivity, getText(refereeEdit));
    }

    /**
     * 检查是否勾选协议
     *
     * @param agreementBox
     * @return
     */
    public boolean checkAgreement(CheckBox agreementBox) {
        // An unchecked box shows a toast and blocks registration.
        if (!agreementBox.isChecked()) {
            ToastUtils.show("请先同意免责申明和服务条款");
            return false;
        } else {
            return true;
        }
    }
}
