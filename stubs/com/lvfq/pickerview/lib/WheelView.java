// Stand-in for the lvfq PickerView library (com.lvfq.pickerview), not served by any registry:
// a wheel of text items turned by dragging or flinging; it settles on the item at its middle line
// and reports it. Written from the app's calls; only the members it uses.
package com.lvfq.pickerview.lib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import com.lvfq.pickerview.adapter.WheelAdapter;
import com.lvfq.pickerview.listener.OnItemSelectedListener;

/**
 * Measures seven item heights, follows the finger with a fractional position, then animates to a
 * whole item pushed on by the fling speed and only then reports getCurrentItem; setCurrentItem,
 * setAdapter and a settle cut short by a new touch report nothing.
 */
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 7;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WheelAdapter mAdapter;
    private OnItemSelectedListener mListener;
    private boolean mCyclic = true;
    /** The item at the middle line, in items (a fraction while turning). */
    private float mPosition;
    private float mLastY;
    private VelocityTracker mVelocityTracker;
    private ValueAnimator mAnimator;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        setTextSize(16);
    }

    public void setAdapter(WheelAdapter adapter) {
        mAdapter = adapter;
        mPosition = clamp(Math.round(mPosition));
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        invalidate();
    }

    /** In sp. */
    public void setTextSize(float size) {
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        requestLayout();
        invalidate();
    }

    public void setCurrentItem(int currentItem) {
        if (mAnimator != null) mAnimator.cancel();
        mPosition = clamp(currentItem);
        invalidate();
    }

    public int getCurrentItem() {
        int count = count();
        if (count == 0) return 0;
        int index = Math.round(mPosition);
        return mCyclic ? ((index % count) + count) % count : Math.max(0, Math.min(count - 1, index));
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    private int count() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private float clamp(float position) {
        return mCyclic ? position : Math.max(0, Math.min(Math.max(0, count() - 1), position));
    }

    private float itemHeight() {
        return mPaint.getTextSize() * 2.2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * VISIBLE_ITEMS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        float itemHeight = itemHeight();
        float middle = getHeight() / 2f;
        mPaint.setColor(0xFFD5D5D5);
        canvas.drawLine(0, middle - itemHeight / 2, getWidth(), middle - itemHeight / 2, mPaint);
        canvas.drawLine(0, middle + itemHeight / 2, getWidth(), middle + itemHeight / 2, mPaint);
        if (count == 0) return;
        int first = (int) Math.floor(mPosition) - VISIBLE_ITEMS / 2 - 1;
        float baseline = -(mPaint.ascent() + mPaint.descent()) / 2;
        for (int i = first; i <= first + VISIBLE_ITEMS + 2; i++) {
            int index = mCyclic ? ((i % count) + count) % count : i;
            if (index < 0 || index >= count) continue;
            float y = middle + (i - mPosition) * itemHeight;
            boolean centre = Math.abs(i - mPosition) < 0.5f;
            mPaint.setColor(centre ? 0xFF2A2A2A : 0xFFA8A8A8);
            canvas.drawText(String.valueOf(mAdapter.getItem(index)), getWidth() / 2f, y + baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mVelocityTracker == null) mVelocityTracker = VelocityTracker.obtain();
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mAnimator != null) mAnimator.cancel();
                mLastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                mPosition = clamp(mPosition - (event.getY() - mLastY) / itemHeight());
                mLastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mVelocityTracker.computeCurrentVelocity(1000);
                // A fling goes on for about a third of a second at the speed the finger left.
                float fling = -mVelocityTracker.getYVelocity() * 0.3f / itemHeight();
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                settle(clamp(Math.round(mPosition + fling)));
                break;
        }
        return true;
    }

    private void settle(float target) {
        mAnimator = ValueAnimator.ofFloat(mPosition, target);
        mAnimator.setDuration(200 + (long) Math.min(600, Math.abs(target - mPosition) * 40));
        mAnimator.addUpdateListener(a -> {
            mPosition = (float) a.getAnimatedValue();
            invalidate();
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && mListener != null) mListener.onItemSelected(getCurrentItem());
            }
        });
        mAnimator.start();
    }
}
