/*
 * Gives every screen a shared frame: onCreate loads activity_base, then either wires the toolbar's
 * back, title, right-action and progress views or hides the app bar, inflates the subclass layout
 * from getLayoutId into the ll_parent container, and calls initViews. Subclasses shape the frame
 * by overriding isToolbarEnabled and isTransparentStatusBar, and react to toolbar taps through
 * onBackClick and onRightClick. The toolbar fields are assigned only when the toolbar is enabled
 * and the status bar is not transparent, so in every other case they stay null.
 */
package com.soltebex.sports_medicine.common.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.soltebex.sports_medicine.R;

import java.lang.reflect.Field;

public abstract class BaseActivity extends AppCompatActivity {
    protected TextView titleView;
    protected TextView rightTextView;
    protected ImageView rightImageView;
    protected ImageView leftImageView;
    protected ProgressBar progressBar;
    protected Toolbar toolbar;

    private InputMethodManager inputMethodManager;

    protected String getTrimmedText(TextView tv) {
        return tv.getText().toString().trim();
    }

    /**
     * The argument is a color resource id, not an ARGB value, because it is resolved through
     * getResources().getColor; below Lollipop the call does nothing. Clearing the translucent flag
     * and asking the window to draw system bar backgrounds lets the new color show.
     */
    public void setStatusBarColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(color));
        }
    }

    /**
     * Default does nothing; both the right image and the right text route here through
     * RightClickListener.
     */
    protected void onRightClick() {
    }

    protected void onBackClick() {
        finish();
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected boolean isToolbarEnabled() {
        return true;
    }

    /**
     * 是否设置状态栏透明
     */
    protected boolean isTransparentStatusBar() {
        return false;
    }

    // 获取状态栏高度
    public int getStatusBarHeight() {
        Class<?> c = null;
        Object obj = null;
        Field field = null;
        // 38 is what the method returns when the reflective lookup below throws.
        int x = 0, statusBarHeight = 38;
        try {
            // Reads the resource id of the platform's status_bar_height dimension by reflection,
            // then converts that id to pixels for the current display.
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(1);
        // With no toolbar the content is laid out behind the status bar; the padding added further
        // down pushes it back below the bar.
        if (!isToolbarEnabled() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // A transparent status bar also lays content behind the bar, and the padding step skips
        // this case, so content draws under it.
        if (isTransparentStatusBar() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            setStatusBarColor(android.R.color.transparent);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        setContentView(R.layout.activity_base);
        // A transparent status bar hides the app bar even when isToolbarEnabled returns true.
        if (isToolbarEnabled() && !isTransparentStatusBar()) {
            toolbar = findViewById(R.id.toolbar);
            leftImageView = findViewById(R.id.iv_left);
            titleView = findViewById(R.id.base_title);
            rightTextView = findViewById(R.id.tv_right);
            rightImageView = findViewById(R.id.iv_right);
            progressBar = findViewById(R.id.progressBar);
            setSupportActionBar(toolbar);

            leftImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackClick();
                }
            });
            RightClickListener listener = new RightClickListener();

            rightImageView.setOnClickListener(listener);
            rightTextView.setOnClickListener(listener);
        } else {
            AppBarLayout appBarLayout = findViewById(R.id.abl_app_bar);
            appBarLayout.setVisibility(View.GONE);

        }
        LinearLayout parent = (LinearLayout) findViewById(R.id.ll_parent);
        // The child is inflated against the parent so its root layout parameters are resolved for
        // a LinearLayout, but it is not attached until addView below.
        View child = getLayoutInflater().inflate(getLayoutId(), parent, false);
        if (!isToolbarEnabled() && !isTransparentStatusBar()) {
            parent.setPadding(0, getStatusBarHeight(), 0, 0);
        }
        parent.addView(child);
        initViews();
        // Fetched only after initViews returns, so hideKeyboard needs onCreate to have finished.
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    }

    protected void hideKeyboard() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Nothing happens when the window's soft input mode is exactly SOFT_INPUT_STATE_HIDDEN or
        // when no view has focus, since a focused view supplies the window token.
        if (params.softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * One instance is shared by the right image and the right text, so both taps reach
     * onRightClick.
     */
    private class RightClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            onRightClick();
        }
    }
}
