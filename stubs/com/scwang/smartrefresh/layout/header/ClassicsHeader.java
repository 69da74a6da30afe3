// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh), not served by any registry:
// the header above the content, a line of text that SmartRefreshLayout sets to the pull state.
// Written from the app's calls.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class ClassicsHeader extends TextView {

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setMinHeight((int) (60 * getResources().getDisplayMetrics().density));
        setTextColor(Color.GRAY);
        setText("下拉刷新");
    }

    /** The colour of the header's text. */
    public ClassicsHeader setAccentColor(int accentColor) {
        setTextColor(accentColor);
        return this;
    }
}
