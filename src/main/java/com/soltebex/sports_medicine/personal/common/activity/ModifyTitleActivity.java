/*
 * Edits the user's title with the same flow as the signature screen. It pre-fills from the session
 * user's my_title and trims the text on click. It sends the text under key "myTitle" through
 * MainApi.getPageData, then updates the session user, posts UserInfoChangedEvent and finishes.
 * isTitleValid accepts every title, so only the cursor position is capped, at 20.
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

public class ModifyTitleActivity extends BaseTxTitleActivity {

    @BindView(R.id.edt_input)
    EditText edtInput;

    private User user;

    @Override
    protected String getTitleText() {
        return getString(R.string.modify_title);
    }

    @Override
    public int getViewByXml() {
        return R.layout.activity_modify_title;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        user = SessionManager.getInstance().getUserAs(User.class);
        String sign = EditTextUtils.nullToEmpty(user.getMy_title());
        // A 12-character title puts the cursor at 12, and a 25-character one at 20.
        int cursorPosition = sign.length() <= 20 ? sign.length() : 20;
        edtInput.setText(sign);
        edtInput.setSelection(cursorPosition);
    }

    @OnClick(R.id.btn_modify)
    public void onViewClicked() {
        // Final so the callback can capture it and write the same trimmed text into the session
        // user.
        final String title = edtInput.getText().toString().trim();
        if (isTitleValid(title)) {
            submitTitle(user.getUid(), title);
        }
    }

    private void submitTitle(int userId, String title) {
        Map<String, String> parameters = new HashMap<>(2);
        parameters.put("myTitle", title);

        addCallList(MainApi.getPageData(userId, parameters, new HttpCallback<Object>(this) {

            @Override
            public void onSuccess(Object result) {
                handleResult((HttpResult) result);
            }

            public void handleResult(HttpResult result) {
                toast("修改成功");
                // Re-read and null-checked; the event and finish still run when no session user
                // exists.
                User user = SessionManager.getInstance().getUserAs(User.class);
                if (user != null) {
                    user.setMy_title(title);
                    SessionManager.getInstance().saveUser(user);
                }
                EventBus.getDefault().post(new UserInfoChangedEvent());
                finish();
            }

            @Override
            public void onError(TxException e) {

            }
        }));
    }

    /**
     * Always returns true, so any trimmed title, including an empty one, is submitted.
     */
    private boolean isTitleValid(String title) {
        return true;
    }
}
