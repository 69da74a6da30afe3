/*
 * Shows the signed-in expert's profile as rows of setting items and lets the user change gender in
 * place or open separate screens for title, specialty and introduction. The profile is read from
 * the session store when the view is built. A gender change is sent to the server, written back
 * into the session user on success, and announced with a UserInfoChangedEvent. The event handler
 * rereads the session user and redraws every row, so edits from the other screens show up here as
 * well if those screens post the same event.
 */
package com.soltebex.sports_medicine.personal.expert.activity;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.api.request.MainApi;
import com.soltebex.sports_medicine.login.model.User;
import com.soltebex.sports_medicine.personal.common.event.UserInfoChangedEvent;
import com.soltebex.sports_medicine.personal.common.activity.ModifyIntroActivity;
import com.soltebex.sports_medicine.personal.common.activity.ModifyMajorActivity;
import com.soltebex.sports_medicine.personal.common.activity.ModifyTitleActivity;
import com.soltebex.txutils.SessionManager;
import com.soltebex.txutils.base.activity.BaseTxTitleActivity;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.executor.Logger;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils_ui.setting.SettingItemView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalExpertActivity extends BaseTxTitleActivity {

    @BindView(R.id.siv_username)
    SettingItemView sivUsername;//用户名
    @BindView(R.id.siv_name)
    SettingItemView sivName;//真实姓名
    @BindView(R.id.siv_gender)
    SettingItemView sivGender;//性别
    @BindView(R.id.siv_title)
    SettingItemView sivTitle;
    @BindView(R.id.siv_major)
    SettingItemView sivMajor;//擅长
    @BindView(R.id.siv_intro)
    SettingItemView sivIntro;//简介

    private User user;

    @Override
    public int getViewByXml() {
        return R.layout.activity_personal_info_expert;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.personal_info);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // This is read before showUserInfo runs, since every row reads from this field; only
        // onUserInfoUpdate replaces it later.
        user = SessionManager.getInstance().getUserAs(User.class);
        setEventBusEnabled();
        showUserInfo();
    }

    private void showUserInfo() {
        sivUsername.setRightText(user.getUserName());
        sivName.setRightText(user.getName());
        sivGender.setRightText(user.getGenderName());
        sivTitle.setRightText(user.getMy_title());
        sivMajor.setRightText(user.getMajor());
        sivIntro.setRightText(user.getIntroduce());
    }


    @OnClick({R.id.siv_gender, R.id.siv_title, R.id.siv_major, R.id.siv_intro})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.siv_gender://性别
                showGenderDialog();
                break;
            case R.id.siv_title://职称
                startActivity(new Intent(this, ModifyTitleActivity.class));
                break;
            case R.id.siv_major://擅长
                startActivity(new Intent(this, ModifyMajorActivity.class));
                break;
            case R.id.siv_intro://简介
                startActivity(new Intent(this, ModifyIntroActivity.class));
                break;
        }
    }


    private void showGenderDialog() {
        String[] items = {"男", "女"};
        // Maps the stored gender code to a list position: "1" selects the first item, "0" the
        // second, and any other value keeps -1 so no item starts checked.
        int index = -1;
        if ("1".equals(user.getGender()))
            index = 0;
        else if ("0".equals(user.getGender()))
            index = 1;
        new MaterialDialog.Builder(this)
                .items(items)
                .itemsCallbackSingleChoice(index, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        String gender = text.toString();
                        // The row shows the new choice at once, before the server replies; onError
                        // puts the stored value back.
                        sivGender.setRightText(gender);
                        // Only the first item maps to code "1"; anything else is sent as "0".
                        if ("男".equals(gender)) {
                            updateGender("1");
                        } else {
                            updateGender("0");
                        }
                        return false;
                    }
                }).build().show();
    }

    private void updateGender(final String gender) {
        Map<String, String> param = new HashMap<>(1);
        param.put("gender", gender);
        // The request carries the user's uid and a map with the single key gender.
        addCallList(MainApi.getPageData(user.getUid(), param, new HttpCallback(this) {
            @Override
            public void onSuccess(Object o) {
                handleResult((HttpResult) o);
            }

            public void handleResult(HttpResult result) {
                toast("修改成功");
                // A fresh copy is loaded from the session instead of the field, and only its
                // gender is set before saving, so the session keeps the change even though the
                // activity's field is not touched here.
                User user = SessionManager.getInstance().getUserAs(User.class);
                if (user != null) {
                    user.setGender(gender);
                    SessionManager.getInstance().saveUser(user);
                }
                // Posting the event lets this activity's own onUserInfoUpdate reload the field and
                // redraw, along with any other subscriber.
                EventBus.getDefault().post(new UserInfoChangedEvent());
            }

            @Override
            public void onError(TxException e) {
                // The field still holds the user from before the change, so this puts back the
                // text that the dialog set ahead of the reply.
                sivGender.setRightText(user.getGenderName());
            }
        }));
    }


    /**
     * Runs on the main thread because it updates views; it replaces the field from the session and
     * redraws all six rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoUpdate(UserInfoChangedEvent e) {
        Logger.info("onUserInfoUpdate: ");
        user = SessionManager.getInstance().getUserAs(User.class);
        showUserInfo();
    }
}
