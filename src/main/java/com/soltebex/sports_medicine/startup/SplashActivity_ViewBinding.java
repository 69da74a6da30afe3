/*
 * Connects SplashActivity's ButterKnife fields and click handler to the inflated view. The timer
 * text and GIF view are found by id and cast, and the skipping view gets a listener that calls
 * target.onClick. That view is kept in a field so unbind can detach its listener.
 */
package com.soltebex.sports_medicine.startup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.utils.GifComponent.GifView;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    private View viewSkipping;

    public SplashActivity_ViewBinding(final SplashActivity target, View source) {
        this.target = target;

        View view;
        target.timeDuration = Utils.findRequiredViewAsType(source, R.id.timeDuration, "field 'timeDuration'", TextView.class);
        target.gifTst = Utils.findRequiredViewAsType(source, R.id.gifTst, "field 'gifTst'", GifView.class);
        view = Utils.findRequiredView(source, R.id.skipping, "method 'onClick'");
        viewSkipping = view;
        // The debouncing listener ignores clicks arriving too close after one another, so quick
        // repeated taps on skip don't call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SplashActivity target = this.target;
        // A second unbind throws, since target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.timeDuration = null;
        target.gifTst = null;

        // The listener holds a reference to the activity, so it is removed along with the view
        // reference.
        viewSkipping.setOnClickListener(null);
        viewSkipping = null;
    }
}
