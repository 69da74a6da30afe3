/*
 * Binds the tab layout, the pager and the submit and add-plan buttons onto CFSportDetailActivity,
 * and sends their clicks to its shared onClick. A separate weeks view is bound only for clicks.
 * unbind clears the fields and the three listeners, and may be called only once.
 */
package com.soltebex.sports_medicine.personal.normal.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;

/**
 * Each listener is attached to the view found in the constructor, and those same views are the
 * ones detached in unbind.
 */
public class CFSportDetailActivity_ViewBinding implements Unbinder {
    private CFSportDetailActivity target;

    private View addPlaneView;
    private View submitView;
    private View weeksView;

    public CFSportDetailActivity_ViewBinding(final CFSportDetailActivity target, View source) {
        this.target = target;

        View view;
        target.tl = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tl'", TabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
        target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_plane, "field 'addPlane' and method 'onClick'");
        target.addPlane = Utils.castView(view, R.id.add_plane, "field 'addPlane'", TextView.class);
        addPlaneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The weeks view has no field on the activity, so this saved reference is the only way to
        // remove its listener later.
        view = Utils.findRequiredView(source, R.id.weeks, "method 'onClick'");
        weeksView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * A second call throws. The field nulling and the listener removal must both happen so the
     * views no longer reference the activity.
     */
    @Override
    public void unbind() {
        CFSportDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tl = null;
        target.vp = null;
        target.submit = null;
        target.addPlane = null;

        submitView.setOnClickListener(null);
        submitView = null;
        addPlaneView.setOnClickListener(null);
        addPlaneView = null;
        weeksView.setOnClickListener(null);
        weeksView = null;
    }
}
