/*
 * Edits the user's signature. initView pre-fills it from the session user. The modify button trims
 * the text, rejects more than 100 characters and sends it under key "autograph" through
 * MainApi.getPageData for the user's uid. On success the session user is re-read, updated and
 * saved, then UserInfoChangedEvent is posted and the screen finishes.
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

public class ModifySignActivity extends BaseTxTitleActivity {

    @BindView(R.id.edt_input)
    EditText edtInput;

    private User user;

    @Override
    protected String getTitleText() {
        return getString(R.string.modify_sign);
    }

    @Override
    public int getViewByXml() {
        return R.layout.activity_modify_sign;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        user = SessionManager.getInstance().getUserAs(User.class);
        String sign = EditTextUtils.nullToEmpty(user.getAutograph());
        // The cursor goes to the end, capped at 100: a 30-character signature puts it at 30, and a
        // 120-character one at 100.
        int cursorPosition = sign.length() <= 100 ? sign.length() : 100;
        edtInput.setText(sign);
        edtInput.setSelection(cursorPosition);
    }

    @OnClick(R.id.btn_modify)
    public void onViewClicked() {
        // Trimmed before the length check, so 100 characters with surrounding spaces still pass.
        String sign = edtInput.getText().toString().trim();
        if (isSignatureValid(sign)) {
            submitSignature(user.getUid(), sign);
        }
    }

    private boolean isSignatureValid(String signature) {
        // Length counts UTF-16 chars, so 100 Chinese characters pass and 101 fail.
        if (signature != null && signature.length() > 100) {
            toast("签名不能超过100个字");
            return false;
        }
        return true;
    }

    private void submitSignature(int userId, String signature) {
        Map<String, String> parameters = new HashMap<>(2);
        parameters.put("autograph", signature);

        addCallList(MainApi.getPageData(userId, parameters, new HttpCallback<Object>(this) {

            @Override
            public void onSuccess(Object result) {
                handleResult((HttpResult) result);
            }

            public void handleResult(HttpResult result) {
                toast("修改成功");
                // A fresh session user is read and null-checked instead of reusing the field. The
                // event and finish still happen when it is null.
                User user = SessionManager.getInstance().getUserAs(User.class);
                if (user != null) {
                    user.setAutograph(signature);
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
}
