/*
 * A NestedScrollView whose interception of drag moves can be switched off through a flag.
 */
package com.soltebex.sports_medicine.group.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomNestedScrollView extends NestedScrollView {
    private boolean needScroll = true;
    public CustomNestedScrollView(Context context) {
        super(context);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Down, up and other non-move events go to the parent implementation; for move events the flag
     * alone decides: true intercepts every move so the children stop receiving it, false never
     * intercepts so the children receive every move.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() != MotionEvent.ACTION_MOVE) {
            return super.onInterceptTouchEvent(ev);
        }
        return needScroll;
    }

    public void setNeedScroll(boolean needScroll) {
        this.needScroll = needScroll;
    }

}
