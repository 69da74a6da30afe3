/*
 * Defers the subclass's initData until the view has been bound and the fragment is visible,
 * whichever comes last, and runs it once per created view. Visibility arrives through
 * setUserVisibleHint or onHiddenChanged, and view readiness through onActivityCreated; both paths
 * end in loadDataIfReady. When the view is destroyed, the fragment releases tracked network calls,
 * Rx disposables, its EventBus registration and its view bindings.
 */
package com.soltebex.txutils.base.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.soltebex.txutils.base.view.LayoutInit;
import com.soltebex.txutils.network.CallWrapper;
import com.soltebex.txutils.util.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseLazyFragment extends Fragment implements LayoutInit {

    private Unbinder unbinder;
    /**
     * True until initData runs; it is reset in onActivityCreated so that a recreated view loads
     * its data again.
     */
    private boolean dataPending = true;
    private boolean viewCreated;
    /**
     * Starts false, so initData waits until setUserVisibleHint(true) or onHiddenChanged(false) has
     * been received at least once.
     */
    private boolean userVisible;
    private boolean forceLoad = false;

    protected View rootView;
    private boolean eventBusEnabled = false;
    private List<CallWrapper> cancellables = new ArrayList<>();
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            onBecomeVisible();
        } else {
            onBecomeInvisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            onBecomeVisible();
        } else {
            onBecomeInvisible();
        }
    }

    protected void onBecomeVisible() {
        userVisible = true;
        loadDataIfReady();
    }

    protected void onBecomeInvisible() {
        userVisible = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached here; the framework adds rootView to container.
        // onRootViewInflated runs before the arguments are handed over, and an empty Bundle counts
        // as no arguments.
        rootView = inflater.inflate(getLayoutByXml(), container, false);
        onRootViewInflated();
        Bundle args = getArguments();
        if (args != null && args.size() > 0) {
            onArgumentsReceived(args);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        dataPending = true;
        // Binding comes before onViewBound and initView so both see the bound fields. viewCreated
        // is set only afterwards, so a visibility call that arrived earlier leaves the load to the
        // check below.
        unbinder = ButterKnife.bind(this, rootView);
        onViewBound();
        initView();
        viewCreated = true;
        loadDataIfReady();
        // enableEventBus must be called before this point, for example in onCreate, to take
        // effect.
        if (eventBusEnabled) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * load data if view created and user visibly & data is pending
     */
    protected void loadDataIfReady() {
        if (isViewCreated() && isUserVisible() && (forceLoad || isDataPending())) {
            forceLoad = false;
            // Cleared before initData so that a visibility change triggered from inside initData
            // cannot start a second load.
            dataPending = false;
            initData();
        }
    }

    public boolean isUserVisible() {
        return userVisible;
    }

    public boolean isViewCreated() {
        return viewCreated;
    }

    public boolean isDataPending() {
        return dataPending;
    }

    public void enableEventBus() {
        eventBusEnabled = true;
    }

    public void cancelRequests() {
        if(cancellables != null) {
            for(int i=0; i<cancellables.size(); i++) {
                CallWrapper request = cancellables.get(i);
                if(request != null) {
                    request.cancel();
                }
            }
        }
        // The list is dropped; addCancellable creates a fresh one on its next call.
        cancellables = null;
    }

    public void clearDisposables() {
        if(disposables != null) {
            // clear disposes every held subscription but keeps the container usable for a
            // recreated view.
            disposables.clear();
        }
    }

    @Override
    public void onDestroyView() {
        // Lowered first so that visibility changes after this point no longer call initData.
        viewCreated = false;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        cancelRequests();
        clearDisposables();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public View getView() {
        return rootView;
    }

    public void launchIntent(Intent intent) {
        getActivity().startActivity(intent);
    }

    public void showToast(String message) {
        ToastUtils.show(getActivity(), message);
    }

    public void onArgumentsReceived(Bundle args) {
    }

    public void onRootViewInflated() {
    }

    public void onViewBound() {
    }

    public void addCancellable(CallWrapper request) {
        if(cancellables == null) {
            cancellables = new ArrayList<>();
        }
        cancellables.add(request);
    }
}
