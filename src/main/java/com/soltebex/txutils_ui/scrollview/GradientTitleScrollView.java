/*
 * Turns each scroll position into a fraction of the distance over which a header view scrolls away
 * beneath a title view, and passes that fraction to a listener. setTitleAndHead has to be called
 * before the first scroll event, because onScrollChanged reads the measured height of both views.
 */
package com.soltebex.txutils_ui.scrollview;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class GradientTitleScrollView extends NestedScrollView {
    private ViewGroup title;
    private View headView;
    public static final String TAG = "AlphaTitleScrollView";
    private scrollChangeListener mScrollChangeListener;

    public GradientTitleScrollView(Context context) {
        this(context, null);
    }

    public GradientTitleScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradientTitleScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

    }

    public void setTitleAndHead(ViewGroup title, View headView, scrollChangeListener scrollChangeListener) {
        this.title = title;
        this.headView = headView;
        this.mScrollChangeListener = scrollChangeListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The fraction is the scroll offset divided by header height minus title height: with a
        // 600 px header and a 150 px title, t = 225 gives 0.5. It is not clamped, so it goes past
        // 1 once the header has scrolled away. Equal heights give Infinity, or NaN at t = 0.
        float ratio = t / (float) (headView.getMeasuredHeight() - title.getMeasuredHeight());
        if (mScrollChangeListener != null) {
            mScrollChangeListener.onScrollChanged(ratio);
        }
        // The listener runs before the base class handles the scroll change.
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public interface scrollChangeListener {
        void onScrollChanged(float scrollFraction);
    }
}
