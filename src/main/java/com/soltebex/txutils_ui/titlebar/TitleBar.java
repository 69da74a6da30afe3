/*
 * Title bar that reads colours, texts, sizes, boldness and icons from XML attributes, inflates a
 * fixed layout and applies them to a left and right icon, a left and right text and a centred
 * title. The constructor keeps an order: attributes are read, then the layout is inflated, then
 * initLayout finds the views by id and styles them. After that the views are exposed through
 * getters, and setters attach click listeners or change text, colour and visibility at runtime.
 */
package com.soltebex.txutils_ui.titlebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltebex.txutils_ui.R;

public class TitleBar extends ConstraintLayout {

    private final Context mContext;
    /**
     * Defaults to 0, which as an ARGB colour is fully transparent.
     */
    private int mBackgroundColor;
    private String mLeftText;
    private int mLeftTextColor;
    private float mLeftTextSize;
    /**
     * 0 stands for no tint; initLayout applies a filter only for other values.
     */
    private int mLeftIconColor;
    private String mRightText;
    private int mRightTextColor;
    private float mRightTextSize;
    private int mRightIconColor;
    private String mCenterText;
    private int mCenterTextColor;
    private float mCenterTextSize;
    private boolean mLeftTextBold;
    private boolean mCenterTextBold;
    private int mLeftIcon;
    private int mRightIcon;

    private ImageView ivLeft;
    private ImageView ivRight;
    private TextView tvLeft;
    private TextView tvRight;
    private TextView tvCenter;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        setClipChildren(false);
        setClipToPadding(false);
        // Set before obtainAttributes because the sp2px defaults read resources through it.
        this.mContext = context;
        obtainAttributes(context, attrs);
        // Must precede initLayout, which looks up the inflated views by id.
        LayoutInflater.from(mContext).inflate(R.layout.title_bar, this);
        initLayout();
    }

    private void obtainAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        mBackgroundColor = a.getColor(R.styleable.TitleBar_title_bar_background, 0);
        // Text colours default to opaque black.
        mLeftTextColor = a.getColor(R.styleable.TitleBar_title_bar_left_textcolor, 0xff000000);
        mLeftIconColor = a.getColor(R.styleable.TitleBar_title_bar_left_iconcolor, 0);
        // Sizes come back in whole pixels; the defaults are 18 sp (16 sp for the right text)
        // converted and rounded by sp2px.
        mLeftTextSize = a.getDimensionPixelSize(R.styleable.TitleBar_title_bar_left_textsize, sp2px(18));
        mLeftTextBold = a.getBoolean(R.styleable.TitleBar_title_bar_left_textbold, false);
        mLeftText = a.getString(R.styleable.TitleBar_title_bar_left_text);
        mRightTextColor = a.getColor(R.styleable.TitleBar_title_bar_right_textcolor, 0xff000000);
        mRightIconColor = a.getColor(R.styleable.TitleBar_title_bar_right_iconcolor, 0);
        mRightTextSize = a.getDimensionPixelSize(R.styleable.TitleBar_title_bar_right_textsize, sp2px(16));
        mRightText = a.getString(R.styleable.TitleBar_title_bar_right_text);
        mCenterTextColor = a.getColor(R.styleable.TitleBar_title_bar_center_textcolor, 0xff000000);
        mCenterTextSize = a.getDimensionPixelSize(R.styleable.TitleBar_title_bar_center_textsize, sp2px(18));
        mCenterText = a.getString(R.styleable.TitleBar_title_bar_center_text);
        mCenterText = a.getString(R.styleable.TitleBar_title_bar_center_text);
        mCenterTextBold = a.getBoolean(R.styleable.TitleBar_title_bar_center_textbold, false);
        // Icon ids are 0 when the attribute is absent.
        mLeftIcon = a.getResourceId(R.styleable.TitleBar_title_bar_left_icon, 0);
        mRightIcon = a.getResourceId(R.styleable.TitleBar_title_bar_right_icon, 0);
        a.recycle();
    }

    /**
     * 初始化布局
     */
    public void initLayout() {
        // Minimum height follows the theme's action bar size, or 0 if the theme does not define
        // it.
        setMinHeight(getActionBarSize(mContext));
        setBackgroundColor(mBackgroundColor);
        ivLeft = (ImageView) findViewById(R.id.iv_left);
        tvLeft = (TextView) findViewById(R.id.tv_left);
        tvRight = (TextView) findViewById(R.id.tv_right);
        ivRight = (ImageView) findViewById(R.id.iv_right);
        tvCenter = (TextView) findViewById(R.id.tv_center_title);
        // Sizes are already pixels, so they are applied with COMPLEX_UNIT_PX instead of as sp.
        tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, mLeftTextSize);
        tvLeft.setTextColor(mLeftTextColor);
        tvLeft.setText(mLeftText);
        if (mLeftTextBold) {
            // Bold is drawn by the paint's synthetic emboldening rather than by a bold typeface.
            tvLeft.getPaint().setFakeBoldText(true);
        }
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, mRightTextSize);
        tvRight.setTextColor(mRightTextColor);
        tvRight.setText(mRightText);
        tvCenter.setTextSize(TypedValue.COMPLEX_UNIT_PX, mCenterTextSize);
        tvCenter.setTextColor(mCenterTextColor);
        tvCenter.setText(mCenterText);
        if (mCenterTextBold) {
            tvCenter.getPaint().setFakeBoldText(true);
        }
        ivLeft.setImageResource(mLeftIcon);
        ivRight.setImageResource(mRightIcon);
        // Tint is applied only for a non-zero colour, so leaving the attribute out keeps the
        // icon's own colours.
        if (mLeftIconColor != 0) {
            ivLeft.setColorFilter(mLeftIconColor);
        }
        if (mRightIconColor != 0) {
            ivRight.setColorFilter(mRightIconColor);
        }
    }

    /**
     * Resolves android.R.attr.actionBarSize from the context's theme in pixels; the finally block
     * recycles the TypedArray even though the value is returned inside try.
     */
    protected int getActionBarSize(Context context) {
        final int[] actionBarSize = new int[]{android.R.attr.actionBarSize};
        final TypedArray a = context.getTheme().obtainStyledAttributes(actionBarSize);
        try {
            return a.getDimensionPixelSize(0, 0);
        } finally {
            a.recycle();
        }

    }

    /**
     * dp px
     */
    protected int dp2px(float dpValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        // Rounds to nearest; e.g. 3 dp at density 1.5 gives 4.5 + 0.5 = 5.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * sp px
     */
    protected int sp2px(float spValue) {
        final float fontScale = mContext.getResources().getDisplayMetrics().scaledDensity;
        // Same rounding with the font scale; e.g. 18 sp at 2.625 gives 47.25 + 0.5, truncated to
        // 47.
        return (int) (spValue * fontScale + 0.5f);
    }

    public ImageView getIvLeft() {
        return ivLeft;
    }

    public ImageView getIvRight() {
        return ivRight;
    }

    public TextView getTvLeft() {
        return tvLeft;
    }

    public TextView getTvRight() {
        return tvRight;
    }

    /**
     * Makes the right icon visible as well as clickable, so it shows even if the layout starts it
     * hidden.
     */
    public void setRightIconClick(View.OnClickListener onClickListener){
        ivRight.setVisibility(VISIBLE);
        ivRight.setOnClickListener(onClickListener);
    }

    public void setLeftIconClick(View.OnClickListener onClickListener){
        ivLeft.setVisibility(VISIBLE);
        ivLeft.setOnClickListener(onClickListener);
    }

    /**
     * Only sets the listener; the text's visibility is left as it is.
     */
    public void setLeftTextClick(View.OnClickListener onClickListener){
        tvLeft.setOnClickListener(onClickListener);
    }

    public void setRightTextClick(View.OnClickListener onClickListener){
        tvRight.setOnClickListener(onClickListener);
    }

    public void setCenterText(String text) {
        tvCenter.setText(text);
    }

    public void setCenterTextColor(int color){
        tvCenter.setTextColor(color);
    }

    public void setRightTextColor(int color){
        tvRight.setTextColor(color);
    }

    /**
     * Unlike initLayout, this applies the filter for any value, 0 included.
     */
    public void setLeftIconColor(int color){
        ivLeft.setColorFilter(color);
    }

    /**
     * GONE also frees the space the icon took in the layout.
     */
    public void setRightIconGone(){
        ivRight.setVisibility(GONE);
    }

}
