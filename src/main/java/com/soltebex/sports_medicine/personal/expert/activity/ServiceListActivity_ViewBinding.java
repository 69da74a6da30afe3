/*
 * Binds ServiceListActivity's tab strip and view pager from the inflated layout and clears both
 * fields on unbind; a second unbind throws IllegalStateException.
 */
package com.soltebex.sports_medicine.personal.expert.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.soltebex.sports_medicine.R;

public class ServiceListActivity_ViewBinding implements Unbinder {
    private ServiceListActivity target;

    public ServiceListActivity_ViewBinding(ServiceListActivity target, View source) {
        this.target = target;

        // Both views are required; a missing id or a wrong type fails here when the activity is
        // bound.
        target.tl = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tl'", SlidingTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ServiceListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tl = null;
        target.vp = null;
    }
}
