/*
 * Binds the views of ApplyEventErrorActivity to its fields and routes two click views to its
 * onClick method. The constructor looks up seven views in the source hierarchy and attaches a
 * click listener to the two click views. unbind clears every bound field and removes both
 * listeners, and may run only once.
 */
package com.soltebex.sports_medicine.event.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;
import com.soltebex.txutils_ui.titlebar.TitleBar;

public class ApplyEventErrorActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind. A null here means the bindings have already been cleared.
     */
    private ApplyEventErrorActivity target;
    /**
     * Held only so that unbind can remove the listener it gets in the constructor.
     */
    private View viewActivityCall;
    private View viewActivityShare;

    public ApplyEventErrorActivity_ViewBinding(final ApplyEventErrorActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup: it throws, naming the field through the quoted text, if the id is
        // absent or the view is not a TextView.
        target.tvCurrentName = Utils.findRequiredViewAsType(source, R.id.tvCurrentName, "field 'tvCurrentName'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvCurrentLimit = Utils.findRequiredViewAsType(source, R.id.tvCurrentLimit, "field 'tvCurrentLimit'", TextView.class);
        target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tvLimit, "field 'tvLimit'", TextView.class);
        target.tvCurrentDuration = Utils.findRequiredViewAsType(source, R.id.tvCurrentDuration, "field 'tvCurrentDuration'", TextView.class);
        target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tvDuration, "field 'tvDuration'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
        // The description names the handler, so a missing view reports which method could not be
        // wired.
        view = Utils.findRequiredView(source, R.id.activityCall, "method 'onClick'");
        viewActivityCall = view;
        // Debounced listener: a repeat click is dropped until the main thread re-enables clicks,
        // so one quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Both views share this handler and pass the clicked view, which lets the handler
                // tell them apart.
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
        ApplyEventErrorActivity target = this.target;
        // Guards against a second unbind, which would otherwise dereference views that were
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCurrentName = null;
        target.tvName = null;
        target.tvCurrentLimit = null;
        target.tvLimit = null;
        target.tvCurrentDuration = null;
        target.tvDuration = null;
        target.title = null;

        // Removing the listener lets go of the anonymous listener that captures the activity.
        viewActivityCall.setOnClickListener(null);
        viewActivityCall = null;
        viewActivityShare.setOnClickListener(null);
        viewActivityShare = null;
    }
}
