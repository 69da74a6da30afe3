/*
 * Binds the views of AddEventSuccessActivity to its fields and routes two click views to its
 * onClick method. The constructor fills eight fields from the source view hierarchy and attaches a
 * click listener to each of the two click views. unbind reverses this: it clears every bound field
 * and removes both listeners. unbind may run only once per binding, and the target's fields are
 * usable only between construction and unbind.
 */
package com.soltebex.sports_medicine.event.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;
import com.soltebex.txutils_ui.titlebar.TitleBar;

public class AddEventSuccessActivity_ViewBinding implements Unbinder {

    /**
     * Activity whose fields are filled. It is set back to null by unbind, and that null is what
     * marks the binding as already cleared.
     */
    private AddEventSuccessActivity target;
    /**
     * Kept only so that unbind can later detach the listener set on this view; the lookup result
     * is not otherwise reachable after the constructor.
     */
    private View viewActivityCall;
    private View viewActivityShare;

    public AddEventSuccessActivity_ViewBinding(final AddEventSuccessActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent from source or the view is not a TextView; the quoted
        // description names the field in that error.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tvCategory, "field 'tvCategory'", TextView.class);
        target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tvDuration, "field 'tvDuration'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        target.tvCost = Utils.findRequiredViewAsType(source, R.id.tvCost, "field 'tvCost'", TextView.class);
        target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tvLimit, "field 'tvLimit'", TextView.class);
        target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tvApplyTime, "field 'tvApplyTime'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
        // The description names the handler method, so a missing click view reports which method
        // could not be wired.
        view = Utils.findRequiredView(source, R.id.activityCall, "method 'onClick'");
        viewActivityCall = view;
        // A debouncing listener ignores a repeat click until the main thread re-enables clicks, so
        // a fast double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Both click views call the same handler, and each passes its own view so the
                // handler can tell which was pressed.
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
        AddEventSuccessActivity target = this.target;
        // A second unbind call fails loudly here instead of dereferencing views that are already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before nulling the fields means any later unbind call hits the
        // check above.
        this.target = null;

        target.tvName = null;
        target.tvCategory = null;
        target.tvDuration = null;
        target.tvAddress = null;
        target.tvCost = null;
        target.tvLimit = null;
        target.tvApplyTime = null;
        target.title = null;

        // Removing the listener releases the anonymous listener, which captures target, so the
        // view stops referring to the activity.
        viewActivityCall.setOnClickListener(null);
        viewActivityCall = null;
        viewActivityShare.setOnClickListener(null);
        viewActivityShare = null;
    }
}
