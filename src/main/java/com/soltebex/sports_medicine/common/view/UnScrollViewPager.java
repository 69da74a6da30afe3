/*
 * Wraps ViewPager so that swiping can be switched off without blocking page changes made from
 * code. While scanScrollEnabled is false, both touch hooks return false: the pager never
 * intercepts or consumes a gesture, so the touch passes on to other views and no drag starts.
 * setScanScroll(true) restores normal swiping.
 */
package com.soltebex.sports_medicine.common.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class UnScrollViewPager extends ViewPager {

    /**
     * Starts false, so a new pager cannot be swiped until setScanScroll(true) is called.
     */
    private boolean scanScrollEnabled = false;

    public UnScrollViewPager(Context context) {
        super(context);
    }

    public UnScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(scanScrollEnabled){
            return super.onInterceptTouchEvent(ev);
        }else{
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(scanScrollEnabled){
            return super.onTouchEvent(ev);
        }else{
            return false;
        }
    }

    /**
     * 设置为true表示可以滑动
     *
     * @param isCanScroll
     */
    public void setScanScroll(boolean isCanScroll) {
        this.scanScrollEnabled = isCanScroll;
    }

    /**
     * scrollTo and both setCurrentItem overloads pass straight to ViewPager, so selecting a page
     * from code works whatever the flag is.
     */
    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }
}
