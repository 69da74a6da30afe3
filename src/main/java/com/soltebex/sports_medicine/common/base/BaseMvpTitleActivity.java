/*
 * Ties a presenter to a titled activity: a subclass supplies it through createPresenter, init
 * creates and checks it, and each lifecycle callback of the activity is forwarded to it after the
 * base class has handled that callback. On destroy the presenter is first detached from its view
 * and then destroyed, so its pending work is dropped before teardown.
 */
package com.soltebex.sports_medicine.common.base;

import android.os.Bundle;

import com.soltebex.sports_medicine.common.mvp.MvpView;
import com.soltebex.sports_medicine.common.mvp.Presenter;
import com.soltebex.txutils.base.activity.BaseTxTitleActivity;

public abstract class BaseMvpTitleActivity<P extends Presenter> extends BaseTxTitleActivity implements MvpView {
    protected abstract P createPresenter();

    protected P presenter;

    @Override
    protected void init() {
        // Assigned before super.init() so that anything the base init leads to can already reach
        // the presenter; a null from createPresenter stops startup at once rather than failing
        // later at first use.
        presenter = createPresenter();
        if (presenter == null) {
            throw new NullPointerException("Presenter is null! Do you return null in createPresenter()?");
        }
        super.init();
    }

    @Override
    protected void onStart() {
        super.onStart();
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
            presenter.onDetachView(false);
            presenter.onDestroy();
        }
    }

    public P getPresenter() {
        return presenter;
    }
}
