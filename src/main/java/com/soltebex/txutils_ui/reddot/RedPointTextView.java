/*
 * Draws the text and, when turned on, puts a filled circle in the top-right corner on top of it.
 * The radius starts at 3 dp in pixels and the paint starts red. Colour and radius changes show on
 * the next draw, while setShowRedPoint redraws at once.
 */
package com.soltebex.txutils_ui.reddot;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.Log;

/**
 * 小红点
 **/
public class RedPointTextView extends AppCompatTextView {

    private int mRadius;
    private Paint mPaint;

    private boolean mShowRedPoint = false;

    private Context mContext;

    public RedPointTextView(Context context) {
        this(context, null);
    }

    public RedPointTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RedPointTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mRadius = dp2px(3);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        mPaint.setColor(Color.RED);
    }

    public void setColor(int color) {
        mPaint.setColor(color);
    }

    public void setRadius(int radius) {
        mRadius = radius;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (mShowRedPoint) {
            // Uses the view's own width, so the circle touches the top and right edges; a 120 px
            // wide view with radius 6 gets its centre at (114, 6).
            int cx = getWidth() - mRadius;
            int cy = mRadius;
            // Writes an error-level log entry on every draw while the dot is shown.
            Log.e("RedPointTextView", "控件调试:" +mShowRedPoint);
            canvas.drawCircle(cx, cy, mRadius, mPaint);
        }
    }

    protected int dp2px(float dp) {
        float density = mContext.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5 + 0.5 = 5.
        return (int) ((dp * density) + 0.5f);
    }

    public void setShowRedPoint(boolean mShowRedPoint) {
        this.mShowRedPoint = mShowRedPoint;
        // invalidate makes draw run again, so the dot shows or goes away without waiting for
        // another redraw.
        invalidate();
    }
}
