// Stand-in for MPAndroidChart 3.0.0-beta (com.github.mikephil.charting), not served by any registry:
// the key of the data sets' colours and labels under the chart, written from the app's calls.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
