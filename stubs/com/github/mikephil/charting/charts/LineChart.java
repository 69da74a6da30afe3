// Stand-in for MPAndroidChart 3.0.0-beta (com.github.mikephil.charting), not served by any registry:
// a chart that draws the lines of its data between its axes, with labels, grid, legend and
// description, and shows the marker at the point nearest a touch. It does not zoom or scroll.
// Written from the app's calls; only the members it uses.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

public class LineChart extends View {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Legend mLegend = new Legend();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private LineData mData;
    private String mDescription = "";
    private MarkerView mMarkerView;
    private Highlight mHighlight;
    private Entry mHighlightEntry;
    // Where the data was last drawn: the plot's edges and the value ranges they show.
    private float mLeft, mTop, mRight, mBottom, mXMin, mXMax, mYMin, mYMax;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
    }

    public void setDescription(String desc) {
        mDescription = desc;
        invalidate();
    }

    /** This chart never zooms, so this changes nothing. */
    public void setScaleEnabled(boolean enabled) {
    }

    public void setMarkerView(MarkerView v) {
        mMarkerView = v;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public Legend getLegend() {
        return mLegend;
    }

    /** null clears the chart. */
    public void setData(LineData data) {
        mData = data;
        notifyDataSetChanged();
    }

    public LineData getData() {
        return mData;
    }

    /** Drops the data and the marker. */
    public void clear() {
        setData(null);
    }

    /** Redraws after the data changed; a marker shown for the old data goes. */
    public void notifyDataSetChanged() {
        mHighlight = null;
        mHighlightEntry = null;
        invalidate();
    }

    private boolean hasPoints() {
        if (mData == null) return false;
        for (LineDataSet set : mData.getDataSets()) {
            if (!set.getValues().isEmpty()) return true;
        }
        return false;
    }

    /** Axis label values: about count at round steps, or exactly count evenly spread if forced. */
    private static float[] labels(float min, float max, AxisBase axis) {
        int count = axis.getLabelCount();
        float[] values;
        if (axis.isForceLabelsEnabled()) {
            values = new float[count];
            for (int i = 0; i < count; i++) values[i] = min + i * (max - min) / (count - 1);
            return values;
        }
        double raw = (max - min) / (count - 1);
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double f = raw / magnitude;
        double step = (f <= 1 ? 1 : f <= 2 ? 2 : f <= 5 ? 5 : 10) * magnitude;
        double first = Math.ceil(min / step) * step;
        int n = (int) Math.floor((max - first) / step + 1e-6) + 1;
        values = new float[Math.max(0, n)];
        for (int i = 0; i < values.length; i++) values[i] = (float) (first + i * step);
        return values;
    }

    private static int digits(float[] values) {
        if (values.length < 2) return 0;
        float step = Math.abs(values[1] - values[0]);
        return step >= 1 || step == 0 ? 0 : (int) Math.ceil(-Math.log10(step));
    }

    private void textStyle(int color, float sizeDp) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(color);
        mPaint.setTextSize(sizeDp * mDensity);
    }

    private float px(float x) {
        return mLeft + (x - mXMin) / (mXMax - mXMin) * (mRight - mLeft);
    }

    private float py(float y) {
        return mBottom - (y - mYMin) / (mYMax - mYMin) * (mBottom - mTop);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float d = mDensity;
        if (!hasPoints()) {
            textStyle(0xFFF7BD33, 12);
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        mXMin = mData.getXMin();
        mXMax = mData.getXMax() > mXMin ? mData.getXMax() : mXMin + 1;
        // The right axis gets no range of its own here: it repeats the left axis's labels, and its
        // own minimum and top space are ignored, while MPAndroidChart sizes each axis separately.
        // No space is added below the data either, unlike MPAndroidChart, whose space bottom (10%
        // by default) lowers an axis minimum that was not set.
        mYMin = mAxisLeft.isAxisMinCustom() ? mAxisLeft.getAxisMinimum() : mData.getYMin();
        mYMax = mData.getYMax() > mYMin ? mData.getYMax() : mYMin + 1;
        mYMax += (mYMax - mYMin) * mAxisLeft.getSpaceTop() / 100f;
        float[] yLabels = labels(mYMin, mYMax, mAxisLeft);
        float[] xLabels = labels(mXMin, mXMax, mXAxis);

        mLeft = 8 * d;
        mTop = 8 * d;
        mRight = getWidth() - 8 * d;
        mBottom = getHeight() - 8 * d;
        float yLabelWidth = 0;
        textStyle(mAxisLeft.getTextColor(), mAxisLeft.getTextSize());
        for (float v : yLabels) {
            yLabelWidth = Math.max(yLabelWidth, mPaint.measureText(Utils.formatNumber(v, digits(yLabels), true)));
        }
        if (mAxisLeft.isEnabled()) mLeft += yLabelWidth + 4 * d;
        if (mAxisRight.isEnabled()) mRight -= yLabelWidth + 4 * d;
        textStyle(mXAxis.getTextColor(), mXAxis.getTextSize());
        float xLabelHeight = mPaint.getTextSize() + 4 * d;
        boolean xAtBottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        if (mXAxis.isEnabled()) {
            if (xAtBottom) mBottom -= xLabelHeight;
            else mTop += xLabelHeight;
        }
        textStyle(Color.BLACK, mLegend.getTextSize());
        float legendHeight = mPaint.getTextSize() + 6 * d;
        if (mLegend.isEnabled()) mBottom -= legendHeight;

        // grid and labels of the y axes
        for (float v : yLabels) {
            float y = py(v);
            String label = Utils.formatNumber(v, digits(yLabels), true);
            if (mAxisLeft.isDrawGridLinesEnabled()) {
                mPaint.setColor(0xFFE0E0E0);
                canvas.drawLine(mLeft, y, mRight, y, mPaint);
            }
            textStyle(mAxisLeft.getTextColor(), mAxisLeft.getTextSize());
            if (mAxisLeft.isEnabled()) {
                mPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(label, mLeft - 4 * d, y + mPaint.getTextSize() / 3, mPaint);
            }
            textStyle(mAxisRight.getTextColor(), mAxisRight.getTextSize());
            if (mAxisRight.isEnabled()) {
                mPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(label, mRight + 4 * d, y + mPaint.getTextSize() / 3, mPaint);
            }
        }
        // grid and labels of the x axis
        for (float v : xLabels) {
            float x = px(v);
            if (mXAxis.isDrawGridLinesEnabled()) {
                mPaint.setColor(0xFFE0E0E0);
                canvas.drawLine(x, mTop, x, mBottom, mPaint);
            }
            if (mXAxis.isEnabled()) {
                textStyle(mXAxis.getTextColor(), mXAxis.getTextSize());
                mPaint.setTextAlign(Paint.Align.CENTER);
                float y = xAtBottom ? mBottom + xLabelHeight - 2 * d : mTop - 4 * d;
                canvas.drawText(Utils.formatNumber(v, digits(xLabels), true), x, y, mPaint);
            }
        }

        for (LineDataSet set : mData.getDataSets()) {
            drawDataSet(canvas, set);
        }

        if (mLegend.isEnabled()) {
            float x = mLeft;
            float y = getHeight() - 8 * d;
            textStyle(mLegend.getTextColor(), mLegend.getTextSize());
            mPaint.setTextAlign(Paint.Align.LEFT);
            for (LineDataSet set : mData.getDataSets()) {
                if (set.getLabel() == null || set.getLabel().isEmpty()) continue;
                float box = mPaint.getTextSize();
                mPaint.setColor(set.getColor());
                canvas.drawRect(x, y - box, x + box, y, mPaint);
                mPaint.setColor(mLegend.getTextColor());
                canvas.drawText(set.getLabel(), x + box + 4 * d, y, mPaint);
                x += box + 12 * d + mPaint.measureText(set.getLabel());
            }
        }
        if (mDescription != null && !mDescription.isEmpty()) {
            textStyle(Color.BLACK, 8);
            mPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription, getWidth() - 8 * d, getHeight() - 8 * d, mPaint);
        }
        drawMarker(canvas);
    }

    private void drawDataSet(Canvas canvas, LineDataSet set) {
        List<Entry> values = set.getValues();
        if (values.isEmpty()) return;
        float d = mDensity;
        Path line = new Path();
        float lastX = 0, lastY = 0;
        for (int i = 0; i < values.size(); i++) {
            float x = px(values.get(i).getX());
            float y = py(values.get(i).getY());
            if (i == 0) {
                line.moveTo(x, y);
            } else if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                // Control points sit halfway between neighbouring points and no cubic intensity is
                // read, while MPAndroidChart shapes the curve by the set's cubic intensity.
                float middle = (lastX + x) / 2;
                line.cubicTo(middle, lastY, middle, y, x, y);
            } else {
                line.lineTo(x, y);
            }
            lastX = x;
            lastY = y;
        }
        if (set.isDrawFilledEnabled()) {
            // The fill takes the line's color here; MPAndroidChart fills with the set's separate
            // fill color.
            Path fill = new Path(line);
            fill.lineTo(lastX, mBottom);
            fill.lineTo(px(values.get(0).getX()), mBottom);
            fill.close();
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getColor());
            mPaint.setAlpha(85);
            canvas.drawPath(fill, mPaint);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(1.5f * d);
        mPaint.setColor(set.getColor());
        canvas.drawPath(line, mPaint);
        mPaint.setStrokeWidth(0);
        mPaint.setStyle(Paint.Style.FILL);
        for (Entry e : values) {
            if (set.isDrawCirclesEnabled()) canvas.drawCircle(px(e.getX()), py(e.getY()), 4 * d, mPaint);
        }
        if (set.isDrawValuesEnabled()) {
            textStyle(Color.DKGRAY, 9);
            mPaint.setTextAlign(Paint.Align.CENTER);
            for (Entry e : values) {
                int digits = e.getY() == Math.round(e.getY()) ? 0 : 1;
                canvas.drawText(Utils.formatNumber(e.getY(), digits, true), px(e.getX()), py(e.getY()) - 6 * d, mPaint);
            }
        }
    }

    private void drawMarker(Canvas canvas) {
        if (mHighlight == null || mHighlightEntry == null) return;
        float x = px(mHighlightEntry.getX());
        float y = py(mHighlightEntry.getY());
        mPaint.setColor(0xFFBBBBBB);
        // Only a grey vertical line marks the point here; MPAndroidChart by default draws both a
        // vertical and a horizontal line in the set's highlight color.
        canvas.drawLine(x, mTop, x, mBottom, mPaint);
        if (mMarkerView == null) return;
        mMarkerView.refreshContent(mHighlightEntry, mHighlight);
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        mMarkerView.measure(unspecified, unspecified);
        mMarkerView.layout(0, 0, mMarkerView.getMeasuredWidth(), mMarkerView.getMeasuredHeight());
        canvas.save();
        canvas.translate(x + mMarkerView.getXOffset(x), y + mMarkerView.getYOffset(y));
        mMarkerView.draw(canvas);
        canvas.restore();
    }

    /** A touch marks the data point whose x is nearest the finger. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!hasPoints() || mRight <= mLeft) return false;
        int action = event.getActionMasked();
        // The mark follows the finger from the first touch and stays after it lifts, while
        // MPAndroidChart highlights on a tap and clears the mark when the same value is tapped
        // again.
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) return true;
        float x = mXMin + (event.getX() - mLeft) / (mRight - mLeft) * (mXMax - mXMin);
        List<LineDataSet> sets = mData.getDataSets();
        mHighlightEntry = null;
        for (int i = 0; i < sets.size(); i++) {
            for (Entry e : sets.get(i).getValues()) {
                // Only distance along x counts and the earlier set wins a tie, while
                // MPAndroidChart also weighs the touch's distance in y when it chooses between
                // sets.
                if (mHighlightEntry == null || Math.abs(e.getX() - x) < Math.abs(mHighlightEntry.getX() - x)) {
                    mHighlightEntry = e;
                    mHighlight = new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        invalidate();
        return true;
    }
}
