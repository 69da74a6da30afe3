/*
 * Lets the user edit their nickname. The current name arrives as the "key_1" extra, initData puts
 * it in the edit field, and a live counter shows its length against MAX_LENGTH. Tapping the
 * right-hand title action checks the text with checkInput and, if it passes, sends it through
 * MainApi.fetchDetail. On a result with status 0, the stored User is updated, a
 * UserInfoChangedEvent is posted and the screen closes; any other status or a network error only
 * shows a toast.
 */
package com.soltebex.sports_medicine.personal.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import butterknife.BindView;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.api.request.MainApi;
import com.soltebex.sports_medicine.login.model.User;
import com.soltebex.sports_medicine.personal.common.event.UserInfoChangedEvent;
import com.soltebex.txutils.SessionManager;
import com.soltebex.txutils.base.activity.BaseTxTitleActivity;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils_ui.edittext.CleanableEditText;

import org.greenrobot.eventbus.EventBus;

public class UpdateNickNameActivity extends BaseTxTitleActivity {

    public static void start(Activity activity, String nickName) {
        Intent intent = new Intent(activity, UpdateNickNameActivity.class);
        // initView reads the name back under this same key, so callers should open the screen
        // through start.
        intent.putExtra("key_1", nickName);
        activity.startActivity(intent);
    }

    @BindView(R.id.et)
    CleanableEditText et;
    @BindView(R.id.tv_num)
    TextView tvNum;
    private static int MAX_LENGTH = 20;
    private String nickName;

    @Override
    public void initView() {
        nickName = getIntent().getStringExtra("key_1");
        setRightText("确定", view -> {
            // The validated text s is what gets written into the stored User; the request itself
            // reads the field again.
            String s = et.getText().toString();
            if (checkInput(s, MAX_LENGTH)) {
                addCallList(MainApi.fetchDetail(et.getText().toString(), new HttpCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        handleResult((HttpResult) object);
                    }

                    @Override
                    public void onError(TxException e) {
                        toast("修改出错,稍后重试");
                    }

                    public void handleResult(HttpResult httpResult) {
                        // Only status 0 counts as success, and the local user changes only after
                        // that result.
                        if (httpResult.getStatus() == 0) {
                            toast("修改成功");
                            User user = SessionManager.getInstance().getUserAs(User.class);
                            // With no stored user, the event is still posted and the screen still
                            // closes.
                            if (user != null) {
                                user.setNickName(s);
                                SessionManager.getInstance().saveUser(user);
                            }
                            EventBus.getDefault().post(new UserInfoChangedEvent());
                            finish();
                        } else {
                            toast("修改失败,稍后重试");
                        }
                    }
                }));
            }
        });

        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows length over limit, so a 7-character name shows 7/20. The counter does not
                // cap the value; checkInput rejects longer names on submit.
                tvNum.setText(s.length() + "/" + MAX_LENGTH);
            }
        });

    }

    @Override
    public void initData() {
        et.setText(nickName == null ? "" : nickName);
    }

    /**
     * Returns true only for non-null text that contains a non-whitespace character and is at most
     * limit characters long. The length check uses the untrimmed string, so surrounding spaces
     * count toward the limit. A limit of zero or less rejects every input.
     */
    private boolean checkInput(String str, int limit) {
        if (str == null) {
            toast("当前输入非空");
            return false;
        }
        if (TextUtils.isEmpty(str.trim())) {
            toast("当前输入非空");
            return false;
        }
        if (limit <= 0) {
            toast("当前输入没有限制");
            return false;
        }
        if (str.length() > limit) {
            toast("当前输入超出限制");
            return false;
        }
        return true;
    }

    @Override
    protected String getTitleText() {
        return "";
    }

    @Override
    public int getViewByXml() {
        return R.layout.personal_nick_name_activity;
    }
}
