/*
 * Chart marker that shows the touched entry's value as a whole number in the tvContent text view.
 * For candle entries it shows the high value, for all others the y value. The offsets put the
 * marker centered horizontally, just above the touched point.
 */
package com.soltebex.sports_medicine.sports.view;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.Utils;
import com.soltebex.sports_medicine.R;

public class StepMarkerView extends MarkerView {


    private TextView contentView;

    public StepMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        contentView = (TextView) findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (e instanceof CandleEntry) {
            CandleEntry ce = (CandleEntry) e;
            contentView.setText("" + Utils.formatNumber(ce.getHigh(), 0, true));
        } else {
            contentView.setText("" + Utils.formatNumber(e.getY(), 0, true));
        }
    }

    @Override
    public int getXOffset(float xpos) {
        // Shifting left by half the width centers the marker on the point; a 120-pixel-wide marker
        // moves 60 pixels left.
        return -(getWidth() / 2);
    }

    @Override
    public int getYOffset(float ypos) {
        // Shifting up by the full height puts the marker's bottom edge at the point, so it draws
        // above it.
        return -getHeight();
    }
}
