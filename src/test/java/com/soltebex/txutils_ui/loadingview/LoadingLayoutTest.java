/*
 * Drives one LoadingLayout, bound to a plain content view, through loading, error and success,
 * checking which of the progress bar, error text, content and layout itself are shown, and that
 * tapping the error text runs the retry listener.
 */
package com.soltebex.txutils_ui.loadingview;

import android.view.View;
import android.widget.TextView;

import com.soltebex.txutils_ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LoadingLayoutTest {

    @Test
    public void statesHideTheContentUntilSuccessAndErrorTapRetries() {
        LoadingLayout loading = new LoadingLayout(RuntimeEnvironment.getApplication());
        View content = new View(RuntimeEnvironment.getApplication());
        loading.setBindView(content);
        // A one-element array lets the lambda count taps, since a captured local must be
        // effectively final.
        int[] retries = {0};

        loading.showLoading();
        assertEquals(View.GONE, content.getVisibility());
        assertEquals(View.VISIBLE, loading.findViewById(R.id.pb_loading).getVisibility());

        loading.showError(v -> retries[0]++);
        TextView error = (TextView) loading.findViewById(R.id.tv_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(View.GONE, loading.findViewById(R.id.pb_loading).getVisibility());
        error.performClick();
        assertEquals(1, retries[0]);

        loading.showSuccess();
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals(View.GONE, loading.getVisibility());
    }
}
