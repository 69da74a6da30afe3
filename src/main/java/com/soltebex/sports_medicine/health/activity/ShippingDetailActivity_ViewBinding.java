/*
 * Connects the web screen's WebView, progress bar, loading overlay, error panel and GIF image to
 * the activity's fields by required id lookup, and nulls them on unbind. Field names differ from
 * the ids: progressBar1 feeds mPbLoading, start feeds linearLayout, end feeds webviewError and
 * started_gif feeds imageView.
 */
package com.soltebex.sports_medicine.health.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;

public class ShippingDetailActivity_ViewBinding implements Unbinder {
    private ShippingDetailActivity target;

    public ShippingDetailActivity_ViewBinding(ShippingDetailActivity target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.mPbLoading = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'mPbLoading'", ProgressBar.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.start, "field 'linearLayout'", LinearLayout.class);
        target.webviewError = Utils.findRequiredViewAsType(source, R.id.end, "field 'webviewError'", LinearLayout.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.started_gif, "field 'imageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        ShippingDetailActivity target = this.target;
        // A repeat unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.mPbLoading = null;
        target.linearLayout = null;
        target.webviewError = null;
        target.imageView = null;
    }
}
