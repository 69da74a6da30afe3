/*
 * Wraps each layout set by resource id in a frame that adds a toolbar, lets subclasses configure
 * that toolbar through setupToolbar, then installs it as the support action bar.
 */
package com.soltebex.txutils.base.activity;

import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;

/**
 * Toolbar作为标题栏
 */
public abstract class ToolBarActivity extends BaseTxActivity {

    private FrameLayout contentFrame;
    private Toolbar toolbar;

    @Override
    public void setContentView(int id) {
        ToolBarLayout layout = new ToolBarLayout(this, id);
        contentFrame = layout.getContentFrame();
        toolbar = layout.getToolbar();
        setContentView(contentFrame);

        setupToolbar(toolbar);
        setSupportActionBar(toolbar);
    }

    public void setupToolbar(Toolbar toolbar) {
        toolbar.setContentInsetsRelative(0, 0);
    }

}
