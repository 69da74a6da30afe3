package com.soltebex.txutils_ui.loadingview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.soltebex.txutils_ui.R;

/**
 * 加载状态布局: loading, empty and error states for a page. It sits beside the content named by
 * setBindView (over it in a FrameLayout or ConstraintLayout, or next to it in a LinearLayout):
 * the content is hidden while a state shows, and showSuccess brings it back.
 */
public class LoadingLayout extends FrameLayout {

    private View pbLoading;
    private View tvEmpty;
    private TextView tvError;
    private View bindView;
    private OnClickListener retryListener;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.loading_layout, this);
        pbLoading = findViewById(R.id.pb_loading);
        tvEmpty = findViewById(R.id.tv_empty);
        tvError = (TextView) findViewById(R.id.tv_error);
        // A tap anywhere on the error state retries, once a retry listener is set.
        tvError.setOnClickListener(v -> {
            if (retryListener != null) retryListener.onClick(v);
        });
        showLoading();
    }

    /**
     * 绑定内容视图
     */
    public void setBindView(View content) {
        this.bindView = content;
    }

    public void setOnRetryClickListener(OnClickListener listener) {
        this.retryListener = listener;
    }

    public void showLoading() {
        showState(pbLoading);
    }

    public void showEmpty() {
        showState(tvEmpty);
    }

    public void showError() {
        showError(getContext().getString(R.string.tx_loading_error));
    }

    public void showError(String message) {
        tvError.setText(message);
        showState(tvError);
    }

    public void showError(OnClickListener retry) {
        setOnRetryClickListener(retry);
        showError();
    }

    /**
     * 加载成功: the content shows and this layout is hidden.
     */
    public void showSuccess() {
        showGone();
        if (bindView != null) bindView.setVisibility(VISIBLE);
    }

    /**
     * Hides this layout and leaves the content as it is.
     */
    public void showGone() {
        setVisibility(GONE);
    }

    private void showState(View state) {
        pbLoading.setVisibility(state == pbLoading ? VISIBLE : GONE);
        tvEmpty.setVisibility(state == tvEmpty ? VISIBLE : GONE);
        tvError.setVisibility(state == tvError ? VISIBLE : GONE);
        setVisibility(VISIBLE);
        if (bindView != null) bindView.setVisibility(GONE);
    }
}
