/*
 * Builds the fragment's view as a frame holding a toolbar and the layout from getLayoutByXml, and
 * stores that frame in mView.
 */
package com.soltebex.txutils.base.fragment;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soltebex.txutils.base.activity.ToolBarLayout;

/**
 * Toolbar作为标题栏
 */
public abstract class ToolBarFragment extends BaseTxFragment {

    protected Toolbar toolbar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ToolBarLayout layout = new ToolBarLayout(getActivity(), getLayoutByXml());
        mView = layout.getContentFrame();
        toolbar = layout.getToolbar();
        // The toolbar is configured before it becomes the host's action bar; the host must be an
        // AppCompatActivity or the cast below fails.
        setupToolbar(toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        return mView;
    }

    public void setupToolbar(Toolbar toolbar) {
        toolbar.setContentInsetsRelative(0, 0);
    }

}
