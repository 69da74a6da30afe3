/*
 * Builds a settings row by inflating its layout into this horizontal LinearLayout. The constructor
 * then fills the left text, right text, right icon and arrow from XML attributes, once. After
 * that, only the two texts change through the setters, while the getters hand out the right text
 * and icon views for direct changes.
 */
package com.soltebex.txutils_ui.setting;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltebex.txutils_ui.R;

/**
 * 设置条目: a row with a label on the left and a value, an icon and an arrow on the right, set
 * from the siv_* XML attributes. The icon shows only when siv_right_icon is given.
 */
public class SettingItemView extends LinearLayout {

    private TextView tvLeftTitle;
    private TextView tvRightTitle;
    private ImageView ivRightIcon;

    public SettingItemView(Context context) {
        this(context, null);
    }

    public SettingItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Inflating with this view as root attaches the layout's children here, which must happen
        // before the findViewById lookups below can find them.
        LayoutInflater.from(context).inflate(R.layout.setting_item_view, this);
        tvLeftTitle = (TextView) findViewById(R.id.tv_left_title);
        tvRightTitle = (TextView) findViewById(R.id.tv_right_title);
        ivRightIcon = (ImageView) findViewById(R.id.iv_right_icon);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SettingItemView);
        tvLeftTitle.setText(a.getString(R.styleable.SettingItemView_siv_left_text));
        tvRightTitle.setText(a.getString(R.styleable.SettingItemView_siv_right_text));
        // A resource id of 0 means the attribute was not set. The icon then keeps whatever
        // visibility the layout gives it.
        int icon = a.getResourceId(R.styleable.SettingItemView_siv_right_icon, 0);
        if (icon != 0) {
            ivRightIcon.setImageResource(icon);
            ivRightIcon.setVisibility(VISIBLE);
        }
        // The arrow defaults to shown and is removed only when siv_show_arrow is set to false.
        if (!a.getBoolean(R.styleable.SettingItemView_siv_show_arrow, true)) {
            findViewById(R.id.iv_arrow).setVisibility(GONE);
        }
        // All attribute reads must come before recycle, because the TypedArray must not be used
        // after it.
        a.recycle();
    }

    public void setLeftText(String text) {
        tvLeftTitle.setText(text);
    }

    public void setRightText(String text) {
        tvRightTitle.setText(text);
    }

    public TextView getTvRightTitle() {
        return tvRightTitle;
    }

    public ImageView getIvRightIcon() {
        return ivRightIcon;
    }
}
