/*
 * Adds a title bar to the toolbar created by the parent. After the activity is created, it
 * inflates the title layout into that toolbar, hides the back icon, and sets the title from
 * getTitleText.
 */
package com.soltebex.txutils.base.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltebex.txutils.R;

/**
 * Toolbar作为标题栏
 */
public abstract class BaseTxTitleFragment extends ToolBarFragment {

    private TextView titleView;
    private ImageView backIcon;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // toolbar is set in the parent's onCreateView, which runs before this method.
        getLayoutInflater().inflate(R.layout.tx_layout_title, toolbar);
        titleView = (TextView) toolbar.findViewById(R.id.tvTitle);
        backIcon = (ImageView) toolbar.findViewById(R.id.ivBack);
        hideBackIcon();
        bindTitle(titleView);
    }

    protected void hideBackIcon() {
        backIcon.setVisibility(View.GONE);
    }

    protected void bindTitle(TextView titleView) {
        titleView.setText(getTitleText());
    }

    /**
     * 绑定标题
     */
    protected abstract String getTitleText();
}
