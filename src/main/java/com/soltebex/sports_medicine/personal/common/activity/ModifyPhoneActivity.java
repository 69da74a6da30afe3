/*
 * Lets the user bind a phone number with an SMS code, or submit a new number to the profile
 * through a separate button. Tapping the send view runs isOldPhoneValid and then
 * sendValidationCode; status 0 starts a one-second countdown that blocks resending. The title-bar
 * save action runs isCodeValid and isOldPhoneValid, then bindNewPhone; on status 0 it updates and
 * saves the session user, posts UserInfoChangedEvent and leaves. The change button runs
 * isPhoneChangeValid, then submitPhoneChange. The validators fill oldPhone, newPhone and newCode,
 * which the requests then read, so each validator must run before its request.
 */
package com.soltebex.sports_medicine.personal.common.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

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
import com.soltebex.txutils.util.JsonUtils;
import com.soltebex.txutils.util.ToastUtils;
import com.soltebex.txutils_ui.progress.ProgressUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class ModifyPhoneActivity extends BaseTxTitleActivity {

    @BindView(R.id.et_old_phone)
    EditText etOldPhone;
    @BindView(R.id.et_new_phone)
    EditText etNewPhone;
    @BindView(R.id.ll_new_validate_send)
    TextView llNewValidateSend;
    @BindView(R.id.et_new_code)
    EditText etNewCode;

    /**
     * Pre-filled from the session user in initView and overwritten by each isOldPhoneValid call,
     * so the send and bind requests use the first field's text at the moment of validation.
     */
    String oldPhone;
    /**
     * Set only by isPhoneChangeValid; submitPhoneChange sends it and writes it into the session
     * user on success.
     */
    private String newPhone;
    /**
     * Session user read in initView; the save action changes and saves this same instance.
     */
    User user;
    /**
     * Set by isCodeValid just before bindNewPhone sends it.
     */
    private String newCode;


    @Override
    protected String getTitleText() {
        return "手机认证";
    }

    @Override
    public int getViewByXml() {
        return R.layout.activity_modify_phone;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        user = SessionManager.getInstance().getUserAs(User.class);

        oldPhone = user.getPhone();
        // Only an 11-character number is copied into the field; null or any other length leaves
        // the field as the layout defines it.
        if (oldPhone != null && oldPhone.length() == 11) {
            etOldPhone.setText(oldPhone);
            etOldPhone.setEnabled(true);
        }

        ModifyPhoneActivity activity = this;
        // The code check runs first, so an empty code is reported before any number error.
        // isOldPhoneValid then refreshes oldPhone, and that is the number sent with the code.
        setRightText("保存", v -> {
            if (!activity.isCodeValid()) {
                return;
            }
            if (!activity.isOldPhoneValid()) {
                return;
            }
            // Opened here because bindNewPhone shows no dialog itself; both callbacks below
            // dismiss it.
            ProgressUtils.showProgressDialog(activity, "绑定手机号中...");

            bindNewPhone(oldPhone, newCode, new SmsCallback() {
                @Override
                public void onResult(int status, String data) {
                    ProgressUtils.dismissProgressDialog();
                    // Status 0 means success; for any other status the server's data string is
                    // shown as the message.
                    if (status == 0) {
                        // The session copy gets the sent number and binding flag 1, and it is
                        // saved before the event is posted and the screen closes.
                        activity.user.setPhone(oldPhone);
                        activity.user.setBinding(1);
                        SessionManager.getInstance().saveUser(activity.user);
                        ToastUtils.showToast("绑定成功");
                        EventBus.getDefault().post(new UserInfoChangedEvent());
                        activity.goBack();
                    } else {
                        ToastUtils.showToast(data);
                    }
                }

                @Override
                public void onFailure() {
                    ProgressUtils.dismissProgressDialog();
                    ToastUtils.showToast("绑定出错");
                }
            });
        });
    }

    private boolean isCodeValid() {
        newCode = getText(etNewCode);
        if (TextUtils.isEmpty(newCode)) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    @OnClick({R.id.btn_change, R.id.ll_new_validate_send})
    public void onViewClicked(View view) {
        // The two ids are checked in separate ifs, and a click matches at most one of them.
        if (view.getId() == R.id.btn_change) {
            if (isPhoneChangeValid()) {
                submitPhoneChange();
            }
        }

        if (view.getId() == R.id.ll_new_validate_send) {
            if (isOldPhoneValid()) {
                // Disabled before the request to block repeat sends. It comes back on a non-zero
                // status or a failure, and after a success only when the countdown ends.
                llNewValidateSend.setEnabled(false);

                sendValidationCode(oldPhone, new SmsCallback() {
                    @Override
                    public void onResult(int status, String msg) {
                        // Dismisses the dialog that sendValidationCode opened; every outcome must
                        // do so.
                        ProgressUtils.dismissProgressDialog();
                        if (status == 0) {
                            startCountdown();
                            ToastUtils.showToast("发送验证码成功...");
                        } else {
                            ToastUtils.showToast(msg);
                            llNewValidateSend.setEnabled(true);
                        }
                    }

                    @Override
                    public void onFailure() {
                        llNewValidateSend.setEnabled(true);
                        ProgressUtils.dismissProgressDialog();
                    }
                });

            }
        }
    }


    /**
     * Unlike isOldPhoneValid, this reads oldPhone from the field only while it is still null, so a
     * number pre-filled or validated earlier is kept even if the field was edited since.
     */
    private boolean isPhoneChangeValid() {
        if (oldPhone == null) {
            oldPhone = getText(etOldPhone);
        }
        if (TextUtils.isEmpty(oldPhone)) {
            Toast.makeText(this, "请确认原手机号码", Toast.LENGTH_SHORT).show();
            return false;
        }

        newPhone = getText(etNewPhone);
        if (TextUtils.isEmpty(newPhone)) {
            Toast.makeText(this, "请输入新手机号码", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Accepts a 1 followed by exactly ten digits: 12345678901 passes, and the 10-digit
        // 1234567890 fails.
        if (!Pattern.matches("^1\\d{10}$", newPhone)) {
            Toast.makeText(this, "新号码格式不正确", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private boolean isOldPhoneValid() {
        oldPhone = getText(etOldPhone);
        if (TextUtils.isEmpty(oldPhone)) {
            Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!Pattern.matches("^1\\d{10}$", oldPhone)) {
            Toast.makeText(this, "号码格式不正确", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Sends the new number under key "phone" for the session user's uid. On success a freshly read
     * session user takes the number and is saved as JSON, then the event is posted before the
     * screen finishes.
     */
    private void submitPhoneChange() {
        Map<String, String> params = new HashMap<>(1);
        params.put("phone", newPhone);
        addCallList(MainApi.getPageData(user.getUid(), params, new HttpCallback<Object>(this) {

            @Override
            public void onSuccess(Object result) {
                handleResult((HttpResult) result);
            }

            @Override
            public void onError(TxException e) {

            }

            public void handleResult(HttpResult result) {
                toast("手机号码修改成功");
                User user = SessionManager.getInstance().getUserAs(User.class);
                user.setPhone(newPhone);
                SessionManager.getInstance().saveUserJson(JsonUtils.toJson(user));
                EventBus.getDefault().post(new UserInfoChangedEvent());
                finish();
            }
        }));
    }

    /**
     * Shared by the send and bind requests: onResult carries the server status and data string,
     * and onFailure is called from the HTTP error path.
     */
    interface SmsCallback {
        void onResult(int result, String msg);

        void onFailure();
    }


    /**
     * Opens the progress dialog itself, so callers must dismiss it in both callbacks.
     */
    private void sendValidationCode(String phone, SmsCallback callback) {
        ProgressUtils.showProgressDialog(this, "正在发送验证码...");
        addCallList(MainApi.getSmsCode(phone, new HttpCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                handleResult((HttpResult<String>) result);
            }

            @Override
            public void onError(TxException e) {
                callback.onFailure();
            }

            public void handleResult(HttpResult<String> result) {
                callback.onResult(result.getStatus(), result.getData());
            }
        }));
    }


    /**
     * Unlike sendValidationCode, this shows no dialog; the save action opens one before calling
     * it.
     */
    private void bindNewPhone(String phone, String code, SmsCallback callback) {
        addCallList(MainApi.uploadFile(phone, code, new HttpCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                handleResult((HttpResult<String>) result);
            }

            @Override
            public void onError(TxException e) {
                callback.onFailure();
            }

            public void handleResult(HttpResult<String> result) {
                callback.onResult(result.getStatus(), result.getData());
            }
        }));
    }


    /**
     * Counts elapsed countdown ticks from 0 to 60. The handler writes it on the main thread, and
     * CountdownTask reads it on the scheduler thread.
     */
    private int countdownSeconds = 0;
    /**
     * Non-null while a countdown runs; null lets startCountdown create a new scheduler.
     */
    private ScheduledExecutorService scheduler;

    // Updates the resend button once per tick of the countdown task
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Trace: tick 1 sets the count to 1 and shows 59s, and tick 60 shows 0s. Tick 61 sees
            // 60, re-enables the view, restores its text and shuts the scheduler down, about 61
            // seconds after the send succeeded.
            if (msg.what == 1) {
                if (countdownSeconds > 59) {
                    llNewValidateSend.setEnabled(true);
                    llNewValidateSend.setText("发送验证码");
                    if (scheduler != null) {
                        scheduler.shutdown();
                        scheduler = null;
                    }
                } else if (countdownSeconds < 60) {
                    countdownSeconds++;
                    llNewValidateSend.setText(60 - countdownSeconds + "s");
                }
            }
        }
    };

    private void startCountdown() {
        // A second successful send while a countdown runs only resets the count to 0. The display
        // restarts from 59s on the next tick, and no second scheduler is created.
        if (scheduler == null) {
            countdownSeconds = 0;
            scheduler = Executors.newScheduledThreadPool(10);
            // The first tick comes after one second, then one each second.
            scheduler.scheduleAtFixedRate(new CountdownTask(), 1, 1, TimeUnit.SECONDS);
        } else {
            countdownSeconds = 0;
        }
    }

    class CountdownTask implements Runnable {
        @Override
        public void run() {
            // Runs on the scheduler thread, so it only posts message 1. The handler, created on
            // the main thread with the activity, then updates the view there.
            if (countdownSeconds <= 60) {
                Message msg = countdownHandler.obtainMessage(1);
                msg.what = 1;
                countdownHandler.sendMessage(msg);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending ticks are dropped and the scheduler is stopped, so no tick reaches the views
        // after destruction.
        countdownHandler.removeCallbacksAndMessages(null);
        if (scheduler != null && !scheduler.isShutdown()) {
            scheduler.shutdown();
            scheduler = null;
        }
    }
}
