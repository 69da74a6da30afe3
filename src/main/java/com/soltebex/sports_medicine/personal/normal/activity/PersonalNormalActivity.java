/*
 * Fills three rows from the session user read in initView. Age and signature taps open other
 * screens, while gender is picked in a single-choice dialog and sent to the server at once. On
 * success the stored session user is updated and UserInfoChangedEvent is posted, so
 * onUserInfoUpdate rereads the user and redraws the rows. On failure the gender row goes back to
 * the old name.
 */
package com.soltebex.sports_medicine.personal.normal.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.api.request.MainApi;
import com.soltebex.sports_medicine.login.model.User;
import com.soltebex.sports_medicine.personal.common.activity.ModifyAgeActivity;
import com.soltebex.sports_medicine.personal.common.activity.ModifySignActivity;
import com.soltebex.sports_medicine.personal.common.event.UserInfoChangedEvent;
import com.soltebex.txutils.SessionManager;
import com.soltebex.txutils.base.activity.BaseTxTitleActivity;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.executor.Logger;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils_ui.setting.SettingItemView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows the session user's gender, age and signature. Age and signature are edited on other
 * screens, and this screen refreshes when a UserInfoChangedEvent is posted.
 */
public class PersonalNormalActivity extends BaseTxTitleActivity {

    @BindView(R.id.siv_gender)
    SettingItemView sivGender;
    @BindView(R.id.siv_age)
    SettingItemView sivAge;
    @BindView(R.id.siv_sign)
    SettingItemView sivSign;
    /**
     * Read in initView and read again on each UserInfoChangedEvent, not on every use.
     */
    private User user;

    @Override
    public int getViewByXml() {
        return R.layout.activity_personal_info_normal;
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
        // refreshInfo dereferences user, so a missing session user makes the next call throw
        // NullPointerException.
        user = SessionManager.getInstance().getUserAs(User.class);
        setEventBusEnabled();
        refreshInfo();
    }

    private void refreshInfo() {
        sivGender.setRightText(user.getGenderName());
        String age = user.getAge();
        // A null or empty age leaves the row's earlier text in place. An age of "30" shows as "30
        // 岁".
        if(!TextUtils.isEmpty(age)) {
            sivAge.setRightText(age+ " 岁");
        }
        sivSign.setRightText(user.getAutograph());
    }

    @OnClick({R.id.siv_gender, R.id.siv_age, R.id.siv_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.siv_gender:
                showGenderDialog();
                break;
            case R.id.siv_age:
                startActivity(new Intent(this, ModifyAgeActivity.class));
                break;
            case R.id.siv_sign:
                startActivity(new Intent(this, ModifySignActivity.class));
                break;
            default:
                break;
        }
    }

    private void showGenderDialog() {
        String[] sex = new String[]{"男", "女"};
        // Maps the stored gender to the preselected index: "1" selects 男 at 0 and "0" selects 女 at
        // 1. Any other value, including null, gives -1, so nothing is preselected.
        int ind;
        if ("1".equals(user.getGender())) {
            ind = 0;
        } else if ("0".equals(user.getGender())) {
            ind = 1;
        } else {
            ind = -1;
        }
        new MaterialDialog.Builder(this)
                .items(sex)
                .itemsCallbackSingleChoice(ind, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        // Shows the chosen label before the server replies. Any label other than 男
                        // is sent as "0".
                        String gender = text.toString();
                        sivGender.setRightText(gender);
                        if ("男".equals(gender)) {
                            updateGender("1");
                        } else {
                            updateGender("0");
                        }
                        return false;
                    }
                })
                .build().show();
    }

    private void updateGender(String gender) {
        // The request carries only the gender field, "1" or "0", for the user's uid.
        Map<String, String> option = new HashMap<>(1);
        option.put("gender", gender);
        addCallList(MainApi.getPageData(user.getUid(), option, new HttpCallback<HttpResult>(this) {
            @Override
            public void onSuccess(HttpResult result) {
                toast("修改成功");
                // Updates a freshly read session user rather than the field, then saves it.
                // Posting the event afterwards makes onUserInfoUpdate reload the field from the
                // session.
                User user = SessionManager.getInstance().getUserAs(User.class);
                if (user != null) {
                    user.setGender(gender);
                    SessionManager.getInstance().saveUser(user);
                }
                EventBus.getDefault().post(new UserInfoChangedEvent());
            }

            @Override
            public void onError(TxException e) {
                // The field still holds the old gender, so this undoes the label set in the
                // dialog.
                sivGender.setRightText(user.getGenderName());
            }
        }));
    }

    /**
     * Runs on the main thread, so it can update the rows even when the event is posted from
     * another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoUpdate(UserInfoChangedEvent event) {
        Logger.info("onUserInfoUpdate: ");
        user = SessionManager.getInstance().getUserAs(User.class);
        refreshInfo();
    }
}
