/*
 * Lets the user edit their major and send it to the server. initView fills the input from the
 * session user. A click on the button trims the text, runs it through checkMajor and calls
 * updateMajor. On success the major is updated in the session user, UserInfoChangedEvent is posted
 * and the screen closes.
 */
package com.soltebex.sports_medicine.personal.common.activity;

import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.api.request.MainApi;
import com.soltebex.sports_medicine.login.model.User;
import com.soltebex.sports_medicine.personal.common.event.UserInfoChangedEvent;
import com.soltebex.txutils.SessionManager;
import com.soltebex.txutils.base.activity.BaseTxTitleActivity;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.util.EditTextUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ModifyMajorActivity extends BaseTxTitleActivity {
    @BindView(R.id.edt_input)
    EditText edtInput;

    private User user;

    @Override
    protected String getTitleText() {
        return getString(R.string.modify_major);
    }

    @Override
    public int getViewByXml() {
        return R.layout.activity_modify_major;
    }

    @Override
    public void initView() {
        // Kept in the field so the click handler can send this user's uid.
        user = SessionManager.getInstance().getUserAs(User.class);
        String major = EditTextUtils.nullToEmpty(user.getMajor());
        // The cursor position is the text length capped at 20: "Sports" puts it at 6, and a
        // 25-character major puts it at 20.
        int length = major.length() <= 20 ? major.length() : 20;
        edtInput.setText(major);
        edtInput.setSelection(length);
    }

    @Override
    public void initData() {

    }


    @OnClick(R.id.btn_modify)
    public void onViewClicked() {
        String trim = edtInput.getText().toString().trim();
        if (checkMajor(trim)) {
            updateMajor(user.getUid(), trim);
        }
    }

    private void updateMajor(int uid, final String major) {
        // The map holds only the major field; the uid is passed as its own argument.
        Map<String, String> map = new HashMap<>(2);
        map.put("major", major);
        addCallList(MainApi.getPageData(uid, map, new HttpCallback(this) {
            @Override
            public void onSuccess(Object o) {
                handleResult((HttpResult) o);
            }

            public void handleResult(HttpResult result) {
                ModifyMajorActivity.this.toast("修改成功");
                // A fresh copy is read from the session instead of using the user field, and it is
                // saved before the event is posted so subscribers see the new major.
                User user = SessionManager.getInstance().getUserAs(User.class);
                if (user != null) {
                    user.setMajor(major);
                    SessionManager.getInstance().saveUser(user);
                }
                EventBus.getDefault().post(new UserInfoChangedEvent());
                ModifyMajorActivity.this.finish();
            }

            @Override
            public void onError(TxException e) {

            }
        }));
    }

    private boolean checkMajor(String major) {
        return true;
    }
}
