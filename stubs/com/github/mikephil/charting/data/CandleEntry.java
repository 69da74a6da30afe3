// Stand-in for MPAndroidChart 3.0.0-beta (com.github.mikephil.charting), not served by any registry:
// one candle: its point sits halfway between the shadow's high and low. Written from the app's calls.
package com.github.mikephil.charting.data;

public class CandleEntry extends Entry {
    private final float shadowHigh;

    public CandleEntry(float x, float shadowH, float shadowL, float open, float close) {
        super(x, (shadowH + shadowL) / 2f);
        this.shadowHigh = shadowH;
    }

    public float getHigh() {
        return shadowHigh;
    }
}
