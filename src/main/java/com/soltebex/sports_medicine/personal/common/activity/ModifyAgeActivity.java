/*
 * Lets the user edit their age and send it to the server. initView reads the session user, fills
 * the input with the age and puts the cursor after it, at position 3 at most. A click on the
 * button trims the text, checks it with checkAge and, if it passes, calls updateAge. On a
 * successful response the age is saved in the session user, UserInfoChangedEvent is posted and the
 * screen closes.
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

public class ModifyAgeActivity extends BaseTxTitleActivity {
    @BindView(R.id.edt_input)
    EditText edtInput;

    private User user;

    @Override
    protected String getTitleText() {
        return getString(R.string.modify_age);
    }

    @Override
    public int getViewByXml() {
        return R.layout.activity_modify_age;
    }

    @Override
    public void initView() {
        // Kept in the field so the click handler can send this user's uid.
        user = SessionManager.getInstance().getUserAs(User.class);
        String age = EditTextUtils.nullToEmpty(user.getAge());
        // The cursor position is the text length capped at 3: "25" puts it at 2 and "1234" puts it
        // at 3.
        int length = age.length() <= 3 ? age.length() : 3;
        edtInput.setText(age);
        edtInput.setSelection(length);
    }

    @Override
    public void initData() {

    }


    @OnClick(R.id.btn_modify)
    public void onViewClicked() {
        String trim = edtInput.getText().toString().trim();
        if (checkAge(trim)) {
            updateAge(user.getUid(), trim);
        }
    }

    private boolean checkAge(String age) {
        try {
            // Empty or non-numeric text throws here and is rejected without a toast. For example,
            // "200" is rejected with a toast, while "199" passes.
            int ageTemp = Integer.parseInt(age);
            if (ageTemp > 199) {
                toast("年龄超过限制");
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    private void updateAge(int uid, final String age) {
        Map<String, String> map = new HashMap<>(2);
        map.put("age", age);
        addCallList(MainApi.getPageData(uid, map, new HttpCallback(this) {
            @Override
            public void onSuccess(Object o) {
                handleResult((HttpResult) o);
            }

            @Override
            public void onError(TxException e) {
            }

            public void handleResult(HttpResult result) {
                ModifyAgeActivity.this.toast("修改成功");
                // The session user is read again and saved before the event is posted, so
                // subscribers that read the session see the new age.
                User user = SessionManager.getInstance().getUserAs(User.class);
                if (user != null) {
                    user.setAge(age);
                    SessionManager.getInstance().saveUser(user);
                }
                EventBus.getDefault().post(new UserInfoChangedEvent());
                ModifyAgeActivity.this.finish();
            }
        }));
    }

}
