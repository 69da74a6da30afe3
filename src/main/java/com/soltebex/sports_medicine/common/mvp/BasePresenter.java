/*
 * Base for presenters that hold the host activity and a view, and that gather work to stop when
 * the view goes away: network calls registered with addTxCall and Rx subscriptions registered with
 * addDisposable. onDetachView cancels those calls, clears the subscriptions and drops the view
 * reference; the other lifecycle hooks do nothing and are there for subclasses to override.
 */
package com.soltebex.sports_medicine.common.mvp;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.soltebex.txutils.network.CallWrapper;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BasePresenter<V extends MvpView> implements Presenter {
    public Activity mActivity;
    public V mView;
    protected List<CallWrapper> txCallList = new ArrayList<>();
    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public BasePresenter(Activity activity) {
        this.mActivity = activity;
    }

    public BasePresenter(Activity activity, V mView) {
        this.mActivity = activity;
        this.mView = mView;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    public void onAttachView(){

    }

    @Override
    public void onDetachView(boolean isUserFinish) {
        cancelAllCalls();
        clearDisposable();
        mView = null;
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onDestroy() {

    }

    /**
     * Trims surrounding whitespace, so a field holding "  abc " yields "abc"; getTextNotTrim keeps
     * the whitespace.
     */
    public String getText(TextView textView){
        return textView.getText().toString().trim();
    }
    public String getTextNotTrim(TextView textView){
        return textView.getText().toString();
    }

    public void addTxCall(CallWrapper call) {
        txCallList.add(call);
    }

    /**
     * Cancels each registered call that is non-null and not yet canceled; the entries stay in the
     * list.
     */
    public void cancelAllCalls() {
        if (txCallList == null || txCallList.size() == 0) {
            return;
        }
        for (int i = 0; i < txCallList.size(); i++) {
            CallWrapper call = txCallList.get(i);
            if (call != null && !call.isCanceled()) {
                call.cancel();
            }
        }
    }

    public void addDisposable(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    public void clearDisposable() {
        if (mCompositeDisposable != null) {
            // clear() disposes every held subscription but keeps the container usable, so
            // addDisposable still works after a detach.
            mCompositeDisposable.clear();
        }
    }

}
