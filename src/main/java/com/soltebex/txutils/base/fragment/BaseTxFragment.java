/*
 * Base fragment that inflates its layout into mView and runs its setup hooks once the view exists.
 * When the view is destroyed it releases requests, bindings and the EventBus registration. Unlike
 * the activity, beforeBind runs before arguments are read. Cleanup happens per view rather than
 * per fragment, so a fragment that returns from the back stack runs the whole sequence again.
 */
package com.soltebex.txutils.base.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.soltebex.txutils.base.view.LayoutInit;
import com.soltebex.txutils.network.CallWrapper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * Fragment基类：onCreateView加载mView；onViewCreated依次调用beforeBind、initArguments、
 * ButterKnife绑定、afterBind、initView、initData；onDestroyView取消请求、解绑、注销EventBus
 */
public abstract class BaseTxFragment extends Fragment implements LayoutInit {

    protected View mView;
    private Unbinder unbinder;
    private List<CallWrapper> callList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the returned view to the
        // container.
        mView = inflater.inflate(getLayoutByXml(), container, false);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The hooks run here, since ToolBarFragment replaces onCreateView.
        beforeBind();
        Bundle args = getArguments();
        // Missing or empty arguments skip initArguments entirely.
        if (args != null && args.size() > 0) {
            initArguments(args);
        }
        // Binds against mView rather than the view parameter, so a subclass that replaces
        // onCreateView must still set mView.
        unbinder = ButterKnife.bind(this, mView);
        afterBind();
        initView();
        initData();
    }

    public void initArguments(Bundle arguments) {
    }

    public void beforeBind() {
    }

    public void afterBind() {
    }

    public void addCallList(CallWrapper call) {
        callList.add(call);
    }

    /**
     * 注册EventBus，没有@Subscribe方法的类不注册
     */
    public void setEventBusEnabled() {
        // Registers only once. An EventBusException from a class without @Subscribe methods is
        // printed, not thrown.
        if (!EventBus.getDefault().isRegistered(this)) {
            try {
                EventBus.getDefault().register(this);
            } catch (EventBusException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 去掉首尾空格的文字
     */
    public String getText(TextView textView) {
        return textView.getText().toString().trim();
    }

    @Override
    public void onDestroyView() {
        // Pending requests are canceled before unbinding, so late responses are dropped instead of
        // reaching unbound views.
        for (CallWrapper call : callList) {
            if (call != null) {
                call.cancel();
            }
        }
        callList.clear();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }
}
