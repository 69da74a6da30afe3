// Stand-in for MPAndroidChart 3.0.0-beta (com.github.mikephil.charting), not served by any registry:
// a value axis at the chart's left or right, written from the app's calls.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
