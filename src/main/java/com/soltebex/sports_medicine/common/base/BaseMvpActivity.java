/*
 * Gives an activity a presenter, created in init, and forwards each lifecycle event to it. The
 * presenter exists from init until onDestroy, which detaches, destroys and clears it.
 */
package com.soltebex.sports_medicine.common.base;

import android.os.Bundle;

import com.soltebex.sports_medicine.common.mvp.MvpView;
import com.soltebex.sports_medicine.common.mvp.Presenter;
import com.soltebex.txutils.base.activity.BaseTxActivity;

/**
 * 重写生命周期方法，在Activity的init里面创建指定的Presenter
 */

public abstract class BaseMvpActivity<P extends Presenter> extends BaseTxActivity implements MvpView {

    protected P presenter;

    @Override
    protected void init() {
        // Created before super.init runs, so anything the base init calls can already use
        // presenter.
        presenter = createPresenter();
        if (presenter == null){
            // A null from createPresenter stops start-up here instead of failing later.
            throw new NullPointerException("Presenter is null! Do you return null in createPresenter()?");
        }
        super.init();
    }
    // 重写生命周期方法
    @Override
    protected void onStart() {
        super.onStart();
        // These null checks matter once onDestroy has cleared presenter.
        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (presenter != null) {
            presenter.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Detaches, then destroys, then nulls the field, so any lifecycle call that comes
            // later skips it through the null checks.
            presenter.onDetachView(false);
            presenter.onDestroy();
            presenter = null;
        }
    }

    protected abstract P createPresenter();
}
