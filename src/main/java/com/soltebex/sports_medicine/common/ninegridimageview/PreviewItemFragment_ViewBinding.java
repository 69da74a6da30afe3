/*
 * Binds PreviewItemFragment's four @BindView fields. The constructor finds each view by id in
 * source and assigns it, and unbind sets them back to null.
 */
package com.soltebex.sports_medicine.common.ninegridimageview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.soltebex.sports_medicine.R;

public class PreviewItemFragment_ViewBinding implements Unbinder {
    private PreviewItemFragment target;

    public PreviewItemFragment_ViewBinding(PreviewItemFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if a view is missing or of another type, naming the field
        // in the message.
        target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.pvImage = Utils.findRequiredViewAsType(source, R.id.pv_image, "field 'pvImage'", PhotoView.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        PreviewItemFragment target = this.target;
        // A second unbind is rejected, since target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivThumb = null;
        target.progressBar = null;
        target.pvImage = null;
        target.layout = null;
    }
}
