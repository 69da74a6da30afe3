// Stand-in for MPAndroidChart 3.0.0-beta (com.github.mikephil.charting), not served by any registry:
// what both axes have: grid lines, labels and a fixed minimum. Written from the app's calls.
package com.github.mikephil.charting.components;

public abstract class AxisBase extends ComponentBase {
    private boolean mDrawGridLines = true;
    private boolean mCustomAxisMin = false;
    private float mAxisMinimum;
    private int mLabelCount = 6;
    private boolean mForceLabels = false;

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isAxisMinCustom() {
        return mCustomAxisMin;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    /** The axis starts at this value instead of the data's lowest. */
    public void setAxisMinValue(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    public boolean isForceLabelsEnabled() {
        return mForceLabels;
    }

    /** About count labels at round values; with force, exactly count labels evenly spread. */
    public void setLabelCount(int count, boolean force) {
        mLabelCount = Math.max(2, count);
        mForceLabels = force;
    }
}
