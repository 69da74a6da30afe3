/*
 * EditText with a clear icon at the right end and an optional shake animation. The icon comes from
 * the XML right drawable, or else a default resource, and is sized from a styled attribute that
 * falls back to 15dp. The focus listener and the text watcher together keep the icon shown only
 * while the field has focus and holds text. A tap released over the icon's area empties the field,
 * and the watcher then hides the icon again.
 */
package com.soltebex.txutils_ui.edittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import com.soltebex.txutils_ui.R;

/**
 * 可以点击右边删除内容的EditText
 */

public class CleanableEditText extends AppCompatEditText {

    /**
     * Icon size in dp, used only when the styled attribute is not set.
     */
    private final int defaultIconSize = 15;
    private int clearIconSize;

    public int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel by adding 0.5 before truncating: 15dp at density 1.5 gives
        // 22.5 + 0.5 = 23, and at density 3 gives 45.5, truncated to 45.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private Drawable clearDrawable;
    private boolean focused;

    public CleanableEditText(Context context) {
        super(context);
        init(context, null);
    }

    public CleanableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CleanableEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // With null attrs, as from the one-argument constructor, the default size is used.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CleanableEditText);
        clearIconSize = a.getDimensionPixelSize(1, dpToPx(context, defaultIconSize));
        a.recycle();

        // A right drawable set in XML is taken over as the clear icon before the field hides it.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = context.getResources().getDrawable(R.drawable.tx_ic_clear);
        }
        // setCompoundDrawables draws with the drawable's own bounds, so without this line the icon
        // would have no size.
        clearDrawable.setBounds(0, 0, clearIconSize, clearIconSize);

        setOnFocusChangeListener(new ClearFocusListener());
        addTextChangedListener(new ClearTextWatcher());
        // Starts hidden, since the field has no focus yet.
        setClearDrawableVisible(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The hit zone is the strip between the inner edge of the right padding and the text
            // area: with width 300, paddingRight 10 and total right padding 55, an x between 245
            // and 290 clears the field.
            boolean isClear = (event.getX() > getWidth() - getTotalPaddingRight())
                    && (event.getX() < getWidth() - getPaddingRight());
            if (isClear) {
                // setText fires the watcher, which hides the icon when the field is focused.
                setText("");
            }
        }
        // The event still goes to super, so cursor placement and focus handling keep working after
        // a clear.
        return super.onTouchEvent(event);
    }

    protected void setClearDrawableVisible(boolean isVisible) {
        Drawable rightDrawable;
        if (isVisible) {
            rightDrawable = clearDrawable;
        } else {
            rightDrawable = null;
        }
        //使用代码设置该控件left, top, right, bottom处的图标
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1],
                rightDrawable,
                getCompoundDrawables()[3]);
    }

    public void setShakeAnimation() {
        // Five cycles over the 1000 ms duration give one shake every 200 ms.
        this.setAnimation(createShakeAnimation(5));
    }

    // 晃动动画
    public Animation createShakeAnimation(int counts) {
        // Moves up to 10 px on both axes; the cycle interpolator swings it back and forth around
        // the start position.
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 10);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }


    private class ClearFocusListener implements OnFocusChangeListener {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Losing focus always hides the icon; gaining focus shows it only if text is present.
            focused = hasFocus;
            if (focused) {
                boolean isVisible = getText().toString().length() >= 1;
                setClearDrawableVisible(isVisible);
            } else {
                setClearDrawableVisible(false);
            }
        }
    }


    private class ClearTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            boolean isVisible = getText().toString().length() >= 1;
            // The check is skipped without focus, so text set in code on an unfocused field never
            // shows the icon.
            if (hasFocus()) {
                setClearDrawableVisible(isVisible);
            }
        }

    }

}
