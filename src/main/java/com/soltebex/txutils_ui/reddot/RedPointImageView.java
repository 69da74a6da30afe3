/*
 * Draws the image and, when turned on, puts a filled circle in the top-right corner on top of it.
 * The radius starts at 3 dp converted to pixels and the paint starts red. setShowRedPoint asks for
 * a redraw so that the dot appears or disappears at once.
 */
package com.soltebex.txutils_ui.reddot;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class RedPointImageView extends AppCompatImageView {

    private int mRadius;
    private Paint mPaint;

    private boolean mShowRedPoint = false;

    private Context mContext;

    public RedPointImageView(Context context) {
        this(context, null);
    }

    public RedPointImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RedPointImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mRadius = dp2px(3);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        mPaint.setColor(Color.RED);
    }

    public void setColor(int color) {
        mPaint.setColor(color);
    }

    /**
     * The value is in pixels, not dp, and this does not redraw by itself, so the new size shows on
     * the next draw.
     */
    public void setRadius(int radius) {
        mRadius = radius;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // The centre sits one radius in from the right edge and one radius down from the top, so
        // the dot touches both edges; on a 100 px canvas with radius 9 the centre is at (91, 9).
        if (mShowRedPoint)
            canvas.drawCircle(canvas.getWidth() - mRadius, mRadius, mRadius, mPaint);
    }

    protected int dp2px(float dp) {
        float density = mContext.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 2.75 gives
        // 8.25 + 0.5 = 8.75, which becomes 8.
        return (int) ((dp * density) + 0.5f);
    }

    public void setShowRedPoint(boolean mShowRedPoint) {
        this.mShowRedPoint = mShowRedPoint;
        invalidate();
    }
}
