/*
 * Binds the views of ApplyEventSuccessActivity, whose ids use an underscore style such as tv_Name,
 * to its fields. It also routes two click views to its onClick method. unbind clears the fields
 * and removes both listeners, and a second call throws.
 */
package com.soltebex.sports_medicine.event.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;
import com.soltebex.txutils_ui.titlebar.TitleBar;

public class ApplyEventSuccessActivity_ViewBinding implements Unbinder {

    /**
     * A null value marks the bindings as cleared, and unbind checks for it.
     */
    private ApplyEventSuccessActivity target;
    /**
     * Kept so that unbind can detach the listener set in the constructor.
     */
    private View viewActivityCall;
    private View viewActivityShare;

    public ApplyEventSuccessActivity_ViewBinding(final ApplyEventSuccessActivity target, View source) {
        this.target = target;

        View view;
        // Field names differ from the ids (tvName from tv_Name). The quoted text uses the field
        // name in any lookup error.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_Name, "field 'tvName'", TextView.class);
        target.tvApplyCount = Utils.findRequiredViewAsType(source, R.id.tv_ApplyCount, "field 'tvApplyCount'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_Phone, "field 'tvPhone'", TextView.class);
        target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_Cost, "field 'tvCost'", TextView.class);
        target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_Duration, "field 'tvDuration'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_Address, "field 'tvAddress'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
        // A required lookup: if the view is absent, the error names the onClick method it was
        // meant to trigger.
        view = Utils.findRequiredView(source, R.id.activityCall, "method 'onClick'");
        viewActivityCall = view;
        // The debounced listener drops a repeat click until the main thread re-enables clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Both views pass themselves to the same handler.
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.activityShare, "method 'onClick'");
        viewActivityShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ApplyEventSuccessActivity target = this.target;
        // Makes a repeated unbind fail here, instead of at the null views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvApplyCount = null;
        target.tvPhone = null;
        target.tvCost = null;
        target.tvDuration = null;
        target.tvAddress = null;
        target.title = null;

        // Detaching the listener drops the anonymous listener that holds the activity.
        viewActivityCall.setOnClickListener(null);
        viewActivityCall = null;
        viewActivityShare.setOnClickListener(null);
        viewActivityShare = null;
    }
}
