/*
 * Builds a view tree with a toolbar on top and an inflated layout below it, both stacked in a
 * vertical LinearLayout inside a FrameLayout that a caller can use as content. The frame and the
 * toolbar are exposed through getters.
 */
package com.soltebex.txutils.base.activity;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * 上面是Toolbar、下面是指定布局的根布局
 */
public class ToolBarLayout {
    private final FrameLayout contentFrame;
    private final Toolbar toolbar;

    public ToolBarLayout(Context context, int layoutRes) {
        contentFrame = new FrameLayout(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        contentFrame.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        toolbar = new Toolbar(context);
        TypedValue value = new TypedValue();
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The toolbar height is the theme's actionBarSize converted to pixels. When the theme
        // lacks that attribute, the toolbar wraps its content instead.
        if (context.getTheme().resolveAttribute(android.support.v7.appcompat.R.attr.actionBarSize, value, true)) {
            height = TypedValue.complexToDimensionPixelSize(value.data, context.getResources().getDisplayMetrics());
        }
        content.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        // The layout is attached to the LinearLayout, so its root is placed after the toolbar and
        // keeps its own layout params.
        LayoutInflater.from(context).inflate(layoutRes, content, true);
    }

    public FrameLayout getContentFrame() {
        return contentFrame;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }
}
