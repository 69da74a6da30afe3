// Stand-in for MPAndroidChart 3.0.0-beta (com.github.mikephil.charting), not served by any registry:
// the view drawn at the point the user touched, inflated from the given layout.
// Written from the app's calls.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public abstract class MarkerView extends RelativeLayout {

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    /** Fills the marker for the touched entry, before it is drawn. */
    public abstract void refreshContent(Entry e, Highlight highlight);

    /** How far left (negative) or right of the point the marker is drawn. */
    public abstract int getXOffset(float xpos);

    /** How far up (negative) or down of the point the marker is drawn. */
    public abstract int getYOffset(float ypos);
}
