/*
 * Binds the tab strip, pager and category grid of the news list layout to the activity's fields by
 * required id lookup, and clears them on unbind. Unbinding twice throws, because the first call
 * drops the stored target.
 */
package com.soltebex.sports_medicine.health.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;

public class NewsCategoryDetailActivity_ViewBinding implements Unbinder {
    private NewsCategoryDetailActivity target;

    public NewsCategoryDetailActivity_ViewBinding(NewsCategoryDetailActivity target, View source) {
        this.target = target;

        target.tl = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tl'", TabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        NewsCategoryDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity must not touch tl, vp or rv until they are bound again.
        target.tl = null;
        target.vp = null;
        target.rv = null;
    }
}
