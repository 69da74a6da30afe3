/*
 * Fills the five view fields of NewsCategoryActivity from the inflated source by id, and nulls
 * them again on unbind. Each lookup is required, so a layout that is missing any of these ids
 * fails binding.
 */
package com.soltebex.sports_medicine.news.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;

public class NewsCategoryActivity_ViewBinding implements Unbinder {
    private NewsCategoryActivity target;

    public NewsCategoryActivity_ViewBinding(NewsCategoryActivity target, View source) {
        this.target = target;

        // Each field is set on its own from its own id, so the order of these lookups has no
        // effect.
        target.tl = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tl'", TabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    }

    @Override
    public void unbind() {
        NewsCategoryActivity target = this.target;
        // Clearing target before the fields makes unbind one-shot: a second call finds null and
        // throws instead of touching the activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tl = null;
        target.vp = null;
        target.tvName = null;
        target.rv = null;
        target.drawerLayout = null;
    }
}
