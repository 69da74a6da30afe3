/*
 * Finds the activity's views by id, assigns them to its fields, and wires the category row's click
 * to onViewClicked; unbind reverses all of this.
 */
package com.soltebex.sports_medicine.group.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.ninegridimageview.NineGridImageView;

public class AddTopicActivity_ViewBinding implements Unbinder {
    private AddTopicActivity target;

    /**
     * The row view is kept here, not on the target, so unbind can remove its click listener.
     */
    private View llView;

    public AddTopicActivity_ViewBinding(AddTopicActivity target, View source) {
        this.target = target;

        View view;
        target.ivNineGrid = Utils.findRequiredViewAsType(source, R.id.iv_nine_grid, "field 'ivNineGrid'", NineGridImageView.class);
        target.et1 = Utils.findRequiredViewAsType(source, R.id.et1, "field 'et1'", TextView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", TextView.class);
        // The method name in the message appears only in the error thrown when the layout lacks
        // this id.
        view = Utils.findRequiredView(source, R.id.ll, "method 'onViewClicked'");
        llView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not open the
        // picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        AddTopicActivity target = this.target;
        // A second unbind throws, because the target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivNineGrid = null;
        target.et1 = null;
        target.etContent = null;

        // The listener is removed because it holds the target, and would otherwise keep the
        // activity reachable through the row view.
        llView.setOnClickListener(null);
        llView = null;
    }
}
