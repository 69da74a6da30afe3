/*
 * Gives a fragment a presenter, created in beforeBind, and forwards lifecycle events to it until
 * onDestroy releases it. Because release happens in onDestroy rather than onDestroyView, the
 * presenter outlives the fragment's view.
 */
package com.soltebex.sports_medicine.common.base;

import android.os.Bundle;

import com.soltebex.sports_medicine.common.mvp.MvpView;
import com.soltebex.sports_medicine.common.mvp.Presenter;
import com.soltebex.txutils.base.fragment.BaseTxFragment;

/**
 * 重写生命周期方法，在Fragment的beforeBind方法里面创建指定的Presenter
 */

public abstract class BaseMvpFragment<P extends Presenter> extends BaseTxFragment implements MvpView {

    protected P presenter;

    @Override
    public void beforeBind() {
        // super.beforeBind runs before the presenter exists, so anything it calls sees presenter
        // as null; BaseMvpRefreshFragment looks up its views before calling this.
        super.beforeBind();
        presenter = createPresenter();
        if (presenter == null){
            // A null from createPresenter fails here, before any binding continues.
            throw new NullPointerException("Presenter is null! Do you return null in createPresenter()?");
        }
    }

    // 重写生命周期方法

    @Override
    public void onStart() {
        super.onStart();
        // Guarded because presenter is cleared in onDestroy.
        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (presenter != null) {
            presenter.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Same teardown order as the activity: detach, destroy, then clear the field.
            presenter.onDetachView(false);
            presenter.onDestroy();
            presenter = null;
        }
    }

    protected abstract P createPresenter();
}
