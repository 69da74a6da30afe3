/*
 * Lets the user edit their introduction and send it to the server. The input is filled from the
 * session user. The modify button trims the text, passes it through checkIntro and calls
 * updateIntro, while a tap on ll_content only hides the soft keyboard. A successful response
 * updates the introduction in the session user, posts UserInfoChangedEvent and closes the screen.
 */
package com.soltebex.sports_medicine.personal.common.activity;

import android.view.View;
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

public class ModifyIntroActivity extends BaseTxTitleActivity {
    @BindView(R.id.edt_input)
    EditText edtInput;

    private User user;

    @Override
    protected String getTitleText() {
        return getString(R.string.modify_intro);
    }

    @Override
    public int getViewByXml() {
        return R.layout.activity_modify_intro;
    }

    @Override
    public void initView() {
        // Kept in the field so the button branch can read the uid.
        user = SessionManager.getInstance().getUserAs(User.class);
        String intro = EditTextUtils.nullToEmpty(user.getIntroduce());
        // The cursor position is the text length capped at 2000. For example, a 2500-character
        // intro leaves the cursor at 2000, and a 40-character one leaves it at 40.
        int length = intro.length() <= 2000 ? intro.length() : 2000;
        edtInput.setText(intro);
        edtInput.setSelection(length);
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.btn_modify, R.id.ll_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_modify:
                // The text is trimmed, so leading and trailing spaces never reach the server.
                String trim = edtInput.getText().toString().trim();
                if (checkIntro(trim)) {
                    updateIntro(user.getUid(), trim);
                }
                break;
            case R.id.ll_content:
                // This branch sends nothing; it only dismisses the keyboard.
                hideSoftKeyboard();
                break;
        }

    }

    private void updateIntro(int uid, final String intro) {
        Map<String, String> map = new HashMap<>(2);
        map.put("introduce", intro);
        addCallList(MainApi.getPageData(uid, map, new HttpCallback(this) {
            @Override
            public void onSuccess(Object o) {
                handleResult((HttpResult) o);
            }

            public void handleResult(HttpResult result) {
                ModifyIntroActivity.this.toast("修改成功");
                // The session user is saved before the event is posted, so listeners that read the
                // session see the new text. finish() comes last, after the toast is shown.
                User user = SessionManager.getInstance().getUserAs(User.class);
                if (user != null) {
                    user.setIntroduce(intro);
                    SessionManager.getInstance().saveUser(user);
                }
                EventBus.getDefault().post(new UserInfoChangedEvent());
                ModifyIntroActivity.this.finish();
            }

            @Override
            public void onError(TxException e) {

            }
        }));
    }

    private boolean checkIntro(String intro) {
        return true;
    }
}
