/*
 * A tab made of a label and an icon that switches between an active and an inactive colour and
 * flips its icon when a filter popup opens or closes. Styled attributes supply the title, icon and
 * both colours, which initView applies after the layout is inflated; the tab starts in the
 * inactive colour.
 */
package com.soltebex.sports_medicine.group.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltebex.sports_medicine.R;

/**
 * Description: 筛选 Tab
 */

public class FiltrateTab extends LinearLayout {

    private TextView nameView;
    private ImageView iconView;
    private int iconRes;
    private String title;
    private int activeColor;
    private int inactiveColor;
    private Context context;

    public FiltrateTab(Context context) {
        this(context, null);
    }

    public FiltrateTab(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FiltrateTab(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
        setClipChildren(false);
        setClipToPadding(false);
        this.context = context;
        readAttributes(context, attrs);
        LayoutInflater.from(this.context).inflate(R.layout.group_filter_tab, this);
        initView();
    }

    /**
     * Attribute indexes follow the FiltrateTab styleable: 0 icon, 1 title, 2 active colour, 3
     * inactive colour; unset colours fall back to the two grey defaults and an unset icon to
     * resource 0.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FiltrateTab);
        title = typedArray.getString(1);
        iconRes = typedArray.getResourceId(0, 0);
        activeColor = typedArray.getColor(2, Color.parseColor("#999999"));
        inactiveColor = typedArray.getColor(3, Color.parseColor("#333333"));
        typedArray.recycle();
    }

    public void initView() {
        setGravity(Gravity.CENTER);
        nameView = (TextView) findViewById(R.id.tv_tab);
        iconView = (ImageView) findViewById(R.id.iv_tab);
        nameView.setText(title);
        nameView.setTextColor(inactiveColor);
        iconView.setImageResource(iconRes);
    }

    /**
     * Returns the text as currently shown, so after setName it is the new title rather than the
     * attribute value.
     */
    public String getName() {
        return nameView.getText().toString();
    }

    // 设置选项卡显示名字
    public void setName(String title) {
        nameView.setText(title);
    }

    // 设置字体颜色
    public void setNameColor(boolean isActive) {
        nameView.setTextColor(isActive ? activeColor : inactiveColor);
    }

    // 设置图片颜色
    public void setIvColor(boolean isActive) {
        iconView.setColorFilter(isActive ? activeColor : inactiveColor);
    }

    // 设置箭头方向
    public void setUpState(boolean isActive) {
        // Applies both colours and then rotates the icon; each rotation starts from a fixed angle,
        // not the icon's current one.
        nameView.setTextColor(isActive ? activeColor : inactiveColor);
        iconView.setColorFilter(isActive ? activeColor : inactiveColor);
        rotateIcon(iconView, isActive);
    }

    /**
     * Active turns the icon from 0 to 180 degrees about its centre and inactive turns it back,
     * linearly over 300 ms; fillAfter keeps the final angle after the animation ends, since the
     * view itself is never rotated.
     */
    private void rotateIcon(ImageView icon, boolean isup) {
        RotateAnimation animation;
        animation = new RotateAnimation(isup ? 0 : 180, isup ? 180 : 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(300);
        animation.setFillAfter(true);
        icon.startAnimation(animation);
    }
}
