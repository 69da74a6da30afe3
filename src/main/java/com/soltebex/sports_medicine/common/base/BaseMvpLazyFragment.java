/*
 * Gives a lazily loaded fragment a presenter that lives only while its root view exists. It is
 * created in onRootViewInflated before the base handling runs and released in onDestroyView before
 * the base teardown, with lifecycle events forwarded in between.
 */
package com.soltebex.sports_medicine.common.base;

import android.os.Bundle;

import com.soltebex.sports_medicine.common.mvp.MvpView;
import com.soltebex.sports_medicine.common.mvp.Presenter;
import com.soltebex.txutils.base.fragment.BaseLazyFragment;

public abstract class BaseMvpLazyFragment<P extends Presenter> extends BaseLazyFragment implements MvpView {

    protected P presenter;

    @Override
    public void onRootViewInflated() {
        // Created before super.onRootViewInflated, so code run by the base class can already use
        // it.
        presenter = createPresenter();
        if (presenter == null) {
            throw new NullPointerException("Presenter is null! Do you return null in createPresenter()?");
        }
        super.onRootViewInflated();
    }
    @Override
    public void onStart() {
        super.onStart();
        // Lifecycle calls can arrive after onDestroyView has released the presenter, hence the
        // guards.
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
    public void onDestroyView() {
        // Released when the view is torn down, not when the fragment is destroyed; if
        // onRootViewInflated runs again it creates a fresh presenter.
        if (presenter != null) {
            presenter.onDetachView(false);
            presenter.onDestroy();
            presenter = null;
        }
        super.onDestroyView();
    }

    protected abstract P createPresenter();

}
