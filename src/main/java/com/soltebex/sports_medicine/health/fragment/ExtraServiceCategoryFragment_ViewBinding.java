/*
 * Connects ExtraServiceCategoryFragment's tl and vp fields to the views with matching ids under a
 * root view, and clears them again in unbind.
 */
package com.soltebex.sports_medicine.health.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;

public class ExtraServiceCategoryFragment_ViewBinding implements Unbinder {
    private ExtraServiceCategoryFragment target;

    public ExtraServiceCategoryFragment_ViewBinding(ExtraServiceCategoryFragment target, View source) {
        this.target = target;

        // Throws an exception naming the field if the id is missing from the layout or the view
        // has another type.
        target.tl = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tl'", TabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ExtraServiceCategoryFragment target = this.target;
        // A second unbind throws. Clearing target first drops this object's reference to the
        // fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tl = null;
        target.vp = null;
    }
}
