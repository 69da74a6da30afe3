/*
 * Checks user name, password, phone, referee, real name and ID card number against fixed rules and
 * returns true or false. On failure a toast gives the reason. Most checks are written as match ||
 * fail(...), and fail always returns false, so a toast shows only when the match fails. Several
 * public methods just forward to another check under a second name.
 */
package com.soltebex.sports_medicine.common.utils;

import android.content.Context;
import android.text.TextUtils;

import com.soltebex.txutils.util.ToastUtils;

import java.util.regex.Pattern;

/**
 * 输入校验；带Context的方法在不通过时提示原因
 */
public class InputValidator {
    private static final Pattern USER_NAME = Pattern.compile("^[\\w\\u4e00-\\u9fa5]{2,20}$");
    /**
     * A 1 followed by 10 more digits, 11 digits in all: "13812345678" passes, "23812345678" and
     * "1381234567" fail.
     */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    /**
     * 17 digits, then a digit or X in either case; no checksum is computed, only the shape is
     * checked.
     */
    private static final Pattern ID_CARD = Pattern.compile("^\\d{17}[\\dXx]$");

    private static final InputValidator instance = new InputValidator();

    public static InputValidator getInstance() {
        return instance;
    }

    /**
     * 用户名：2-20位字母、数字、下划线或汉字
     */
    public boolean isUserNameValid(Context context, String userName) {
        if (TextUtils.isEmpty(userName)) {
            return fail(context, "请输入用户名");
        }
        return USER_NAME.matcher(userName).matches() || fail(context, "用户名为2-20位字母、数字、下划线或汉字");
    }

    /**
     * 密码：6-16位，不含空格
     */
    public boolean isPasswordValid(Context context, String password) {
        if (TextUtils.isEmpty(password)) {
            return fail(context, "请输入密码");
        }
        if (password.contains(" ")) {
            return fail(context, "密码不能包含空格");
        }
        // Length counts chars after the space check, so "abc12" (5) fails and "abc123" (6) passes.
        return (password.length() >= 6 && password.length() <= 16) || fail(context, "密码为6-16位");
    }

    /**
     * 两次输入的密码是否一致
     */
    public boolean isPasswordConfirmed(String password, String confirm) {
        // Shows its toasts without a Context, unlike the other checks, and compares exactly, case
        // included.
        if (TextUtils.isEmpty(confirm)) {
            ToastUtils.show("请再次输入密码");
            return false;
        }
        if (!confirm.equals(password)) {
            ToastUtils.show("两次输入的密码不一致");
            return false;
        }
        return true;
    }

    /**
     * Same result and toasts as isPasswordConfirmed.
     */
    public boolean isPasswordMatch(String password, String confirm) {
        return isPasswordConfirmed(password, confirm);
    }

    /**
     * 手机号：1开头的11位数字
     */
    public boolean isPhoneValid(Context context, String phone) {
        // Phone is required here (allowEmpty false), with fixed messages.
        return check(context, phone, false, "请输入手机号码", "请输入正确的手机号码");
    }

    /**
     * Both this and checkPhone forward to isPhoneValid with the same result.
     */
    public boolean isValidPhone(Context context, String phone) {
        return isPhoneValid(context, phone);
    }

    public boolean checkPhone(Context context, String phone) {
        return isPhoneValid(context, phone);
    }

    /**
     * 推荐人可不填，填了按用户名规则检查
     */
    public boolean isRefereeValid(Context context, String referee) {
        // An empty or null referee passes with no toast.
        return TextUtils.isEmpty(referee) || USER_NAME.matcher(referee).matches()
                || fail(context, "请输入正确的推荐人用户名");
    }

    /**
     * 姓名：2-20个字
     */
    public boolean checkName(Context context, String name) {
        if (TextUtils.isEmpty(name)) {
            return fail(context, "请输入姓名");
        }
        // Only the length is checked, in chars, not which characters are used.
        return (name.length() >= 2 && name.length() <= 20) || fail(context, "请输入正确的姓名");
    }

    /**
     * 身份证号：第二代18位
     */
    public boolean checkIdCard(Context context, String idCard) {
        if (TextUtils.isEmpty(idCard)) {
            return fail(context, "请输入身份证号码");
        }
        return ID_CARD.matcher(idCard).matches() || fail(context, "请输入正确的身份证号码");
    }

    /**
     * 手机号检查，提示文字由调用方给出
     *
     * @param allowEmpty 为true时可不填
     */
    public boolean check(Context context, String phone, boolean allowEmpty, String emptyMsg, String badMsg) {
        // With allowEmpty true, a null or empty phone passes silently; otherwise emptyMsg is
        // shown.
        if (TextUtils.isEmpty(phone)) {
            return allowEmpty || fail(context, emptyMsg);
        }
        return PHONE.matcher(phone).matches() || fail(context, badMsg);
    }

    /**
     * Same result and toasts as check.
     */
    public boolean validate(Context context, String phone, boolean allowEmpty, String emptyMsg, String badMsg) {
        return check(context, phone, allowEmpty, emptyMsg, badMsg);
    }

    /**
     * 138****1234
     */
    public String maskPhone(String phone) {
        // Any value that is not exactly 11 chars, null included, comes back unchanged.
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        // Keeps the first 3 and last 4 chars: "13812345678" becomes "138" + "****" + "5678".
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    private boolean fail(Context context, String message) {
        ToastUtils.show(context, message);
        return false;
    }
}
