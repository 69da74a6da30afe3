/*
 * Wires a PointActivity to its layout. The constructor finds the four required views for its
 * fields and attaches debouncing click listeners to the detail link and the share row. unbind
 * clears the fields and listeners, and it can run only once.
 */
package com.soltebex.sports_medicine.personal.common.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;

public class PointActivity_ViewBinding implements Unbinder {

    private PointActivity activity;

    private View pointDetailView;

    private View shareView;

    public PointActivity_ViewBinding(final PointActivity activity, View source) {
        this.activity = activity;

        activity.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'",
                TextView.class);

        // The detail link is both a field and a click target, so one lookup feeds both the cast
        // and the listener.
        View pointDetailItem = Utils.findRequiredView(source, R.id.tv_point_detail,
                "field 'tvPointDetail' and method 'onViewClicked'");
        activity.tvPointDetail = Utils.castView(pointDetailItem, R.id.tv_point_detail,
                "field 'tvPointDetail'", TextView.class);

        pointDetailView = pointDetailItem;

        // Repeated quick taps are dropped, so the history screen opens once per burst.
        pointDetailItem.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onViewClicked(clickedView);
            }
        });

        activity.ivPointLevel = Utils.findRequiredViewAsType(source, R.id.iv_point_level,
                "field 'ivPointLevel'", ImageView.class);
        activity.rvLevel = Utils.findRequiredViewAsType(source, R.id.rv_level, "field 'rvLevel'",
                RecyclerView.class);

        // The share row only gets a listener; its view is kept just so unbind can clear it.
        shareView = Utils.findRequiredView(source, R.id.ll_share, "method 'onViewClicked'");

        shareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        PointActivity activity = this.activity;
        // A second unbind call fails here, because the first call already cleared activity.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        activity.tvPoint = null;
        activity.tvPointDetail = null;
        activity.ivPointLevel = null;
        activity.rvLevel = null;

        // Removing the listeners stops clicks from reaching the activity once its fields are
        // cleared.
        pointDetailView.setOnClickListener(null);
        pointDetailView = null;

        shareView.setOnClickListener(null);
        shareView = null;
    }
}
