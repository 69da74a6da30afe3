/*
 * Connects AddEventDurationActivity to its layout. The constructor finds the start and end time
 * views in source, stores them in the activity's fields and routes their clicks to the activity's
 * onClick through a listener that drops rapid repeat clicks. unbind reverses this and may run only
 * once.
 */
package com.soltebex.sports_medicine.event.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;

public class AddEventDurationActivity_ViewBinding implements Unbinder {
    private AddEventDurationActivity target;

    /**
     * Kept so that unbind can remove the click listeners it installed.
     */
    private View startTimeView;
    private View endTimeView;

    public AddEventDurationActivity_ViewBinding(final AddEventDurationActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks this id, so a layout change fails here
        // rather than later through a null field.
        view = Utils.findRequiredView(source, R.id.tv_startTime, "field 'tvStartTime' and method 'onClick'");
        target.tvStartTime = Utils.castView(view, R.id.tv_startTime, "field 'tvStartTime'", TextView.class);
        startTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_endTime, "field 'tvEndTime' and method 'onClick'");
        target.tvEndTime = Utils.castView(view, R.id.tv_endTime, "field 'tvEndTime'", TextView.class);
        endTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        AddEventDurationActivity target = this.target;
        // A second call to unbind fails here instead of touching views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStartTime = null;
        target.tvEndTime = null;

        startTimeView.setOnClickListener(null);
        startTimeView = null;
        endTimeView.setOnClickListener(null);
        endTimeView = null;
    }
}
