/*
 * Builds a title bar inside the toolbar. setupToolbar runs from the parent's setContentView; it
 * inflates a title layout into the toolbar, caches the title, right text, two right icons and back
 * icon, colors them from the TxSdk configuration, and fills the title from the subclass's
 * getTitleText. Subclasses then show the right-side text or icons through the setters, each of
 * which makes the view visible and routes clicks through a two-second throttle. The back icon
 * calls goBack, which finishes the activity.
 */
package com.soltebex.txutils.base.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltebex.txutils.R;
import com.soltebex.txutils.TxSdk;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * Toolbar作为标题栏
 */
public abstract class BaseTxTitleActivity extends ToolBarActivity {

    /**
     * These view fields stay null until setContentView(int) has run setupToolbar, so the getters
     * and setters below must be called after that.
     */
    private TextView titleView;
    private TextView rightText;
    private ImageView backIcon;
    private ImageView rightOneIcon;
    private ImageView rightTwoIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        super.setupToolbar(toolbar);
        // getToolbarColor yields a color resource id, which is resolved here; getTitleTextColor,
        // by contrast, already returns a resolved color value.
        toolbar.setBackgroundColor(ContextCompat.getColor(this, getToolbarColor()));
        // The title views can be looked up only after this inflate attaches them to the toolbar.
        getLayoutInflater().inflate(R.layout.tx_layout_title, toolbar);
        titleView = (TextView) toolbar.findViewById(R.id.tvTitle);
        rightText = (TextView) toolbar.findViewById(R.id.tvRight);
        rightOneIcon = (ImageView) toolbar.findViewById(R.id.ivRightOne);
        rightTwoIcon = (ImageView) toolbar.findViewById(R.id.ivRightTwo);
        backIcon = (ImageView) findViewById(R.id.ivBack);
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

        titleView.setTextColor(getTitleTextColor());
        rightText.setTextColor(getTitleTextColor());
        backIcon.setImageResource(R.drawable.back);
        backIcon.setColorFilter(getTitleTextColor());
        // Called last so that an overriding bindTitle sees every view already found and colored.
        bindTitle(titleView);
    }

    protected int getToolbarColor(){
        return TxSdk.getInstance().getConfiguration().getToolbarColorRes();
    }

    protected int getTitleTextColor(){
        return ContextCompat.getColor(this, TxSdk.getInstance().getConfiguration().getTitleColorRes());
    }

    public View getLeftView() {
        return backIcon;
    }

    protected ImageView getBackIcon() {
        return backIcon;
    }

    protected TextView getTitleView() {
        return titleView;
    }

    protected TextView getRightTextView() {
        return rightText;
    }

    protected ImageView getRightOneIcon() {
        return rightOneIcon;
    }

    protected ImageView getRightTwoIcon() {
        return rightTwoIcon;
    }

    protected void bindTitle(TextView titleView) {
        titleView.setText(getTitleText());
    }

    protected void setTitleTextColor(int color) {
        titleView.setTextColor(color);
    }

    protected void setRightTextColor(int color) {
        rightText.setTextColor(color);
    }

    protected void setRightText(String text, final View.OnClickListener listener) {
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(text);
        bindClickWithDebounce(rightText, listener, 2);
    }

    protected void setRightOneIcon(int iconRes, final View.OnClickListener listener) {
        rightOneIcon.setVisibility(View.VISIBLE);
        rightOneIcon.setImageResource(iconRes);
        bindClickWithDebounce(rightOneIcon, listener, 2);
    }

    protected void setRightOneIconListener(int iconRes, final View.OnClickListener listener) {
        rightOneIcon.setVisibility(View.VISIBLE);
        rightOneIcon.setImageResource(iconRes);
        bindClickWithDebounce(rightOneIcon, listener, 2);
    }

    protected void setRightTwoIcon(int iconRes, final View.OnClickListener listener) {
        rightTwoIcon.setVisibility(View.VISIBLE);
        rightTwoIcon.setImageResource(iconRes);
        bindClickWithDebounce(rightTwoIcon, listener, 2);
    }

    public void goBack() {
        finish();
    }

    /**
     * Only the first click in each window of time seconds reaches listener: with time 2, clicks at
     * 0 s, 1 s and 2.5 s deliver the ones at 0 s and 2.5 s. With a null listener, clicks do
     * nothing. The view passed to onClick is the bound view, not the emitted value.
     */
    private void bindClickWithDebounce(final View view, final View.OnClickListener listener, int time) {
        com.jakewharton.rxbinding2.view.RxView.clicks(view)
                .throttleFirst(time, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object v) throws Exception {
                        if(listener != null) {
                            listener.onClick(view);
                        }
                    }
                });
    }

    /**
     * 绑定标题
     */
    protected abstract String getTitleText();
}
