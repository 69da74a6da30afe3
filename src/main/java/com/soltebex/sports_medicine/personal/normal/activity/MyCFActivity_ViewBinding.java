/*
 * Binds the SlidingTabLayout with id tl and the ViewPager with id vp to MyCFActivity and clears
 * both on unbind. There are no click bindings.
 */
package com.soltebex.sports_medicine.personal.normal.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.soltebex.sports_medicine.R;

public class MyCFActivity_ViewBinding implements Unbinder {
    private MyCFActivity target;

    public MyCFActivity_ViewBinding(MyCFActivity target, View source) {
        this.target = target;

        target.tl = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tl'", SlidingTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MyCFActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tl = null;
        target.vp = null;
    }
}
