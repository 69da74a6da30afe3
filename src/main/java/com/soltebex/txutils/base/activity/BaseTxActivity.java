/*
 * Base activity that runs a fixed setup sequence from onCreate and undoes it in onDestroy.
 * Subclasses supply the layout and fill in the optional hooks. ButterKnife binds views between
 * beforeBind and afterBind, so code in beforeBind must not touch bound fields. Requests registered
 * with addCallList and any EventBus registration made through setEventBusEnabled are released when
 * the activity is destroyed.
 */
package com.soltebex.txutils.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.soltebex.txutils.base.view.ViewInit;
import com.soltebex.txutils.network.CallWrapper;
import com.soltebex.txutils.util.KeyboardUtils;
import com.soltebex.txutils.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * Activity基类：init依次调用setContentView(getViewByXml())、getIntentData、beforeBind、
 * ButterKnife绑定、afterBind、initView、initData；onDestroy取消请求、解绑、注销EventBus
 */
public abstract class BaseTxActivity extends AppCompatActivity implements ViewInit {

    private Unbinder unbinder;
    /**
     * Requests to cancel on destroy; null entries are tolerated and skipped.
     */
    private List<CallWrapper> callList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    protected void init() {
        // The int overload, so ToolBarActivity can wrap the layout.
        setContentView(getViewByXml());
        // Intent data is read before binding and initView, so fields parsed here are ready when
        // the views are filled.
        getIntentData(getIntent());
        beforeBind();
        // Binding must follow setContentView, because ButterKnife looks up views in the content
        // just set.
        unbinder = ButterKnife.bind(this);
        afterBind();
        initView();
        initData();
    }

    public void getIntentData(Intent intent) {
    }

    public void beforeBind() {
    }

    public void afterBind() {
    }

    public void toast(String text) {
        ToastUtils.show(this, text);
    }

    public void toast(int resId) {
        ToastUtils.show(this, getString(resId));
    }

    public void addCallList(CallWrapper call) {
        callList.add(call);
    }

    /**
     * 取消并清空请求列表
     */
    public void clearCall() {
        for (CallWrapper call : callList) {
            if (call != null) {
                call.cancel();
            }
        }
        callList.clear();
    }

    /**
     * 注册EventBus，没有@Subscribe方法的类不注册
     */
    public void setEventBusEnabled() {
        // The check stops a second call from registering twice. EventBus throws when the class has
        // no @Subscribe method, and that exception is caught and only printed.
        if (!EventBus.getDefault().isRegistered(this)) {
            try {
                EventBus.getDefault().register(this);
            } catch (EventBusException e) {
                e.printStackTrace();
            }
        }
    }

    public void hideSoftKeyboard() {
        KeyboardUtils.hide(this);
    }

    public void startAnimActivity(Intent intent) {
        startActivity(intent);
        // The transition must be set right after startActivity so that it applies to this launch.
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    public void startAnimActivity(Class<?> clazz) {
        startAnimActivity(new Intent(this, clazz));
    }

    /**
     * 去掉首尾空格的文字
     */
    public String getText(TextView textView) {
        return textView.getText().toString().trim();
    }

    @Override
    protected void onDestroy() {
        // Requests are canceled before unbinding, so CallWrapper drops a response that arrives
        // later instead of passing it to unbound views.
        clearCall();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
