/*
 * Binds HealthFragment's views by id and routes taps on openMenu and healthLink to its onClick.
 * openMenu is both a field and a click target, while healthLink is only a click target. The
 * binding therefore keeps its own reference to each clickable view so unbind can detach both
 * listeners, after nulling the fragment's fields.
 */
package com.soltebex.sports_medicine.health.fragment;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.soltebex.sports_medicine.R;

public class HealthFragment_ViewBinding implements Unbinder {
    private HealthFragment target;

    /**
     * These exist only so unbind can remove the click listeners. healthLink has no matching field
     * in the fragment.
     */
    private View openMenuView;
    private View healthLinkView;

    public HealthFragment_ViewBinding(final HealthFragment target, View source) {
        this.target = target;

        target.tl = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tl'", SlidingTabLayout.class);
        target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", NestedScrollView.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        target.drawerlayout = Utils.findRequiredViewAsType(source, R.id.drawerlayout, "field 'drawerlayout'", DrawerLayout.class);
        View view;
        // The view is fetched untyped so the same instance can be cast for the field and also
        // receive the listener. The description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.openMenu, "field 'openMenu' and method 'onClick'");
        target.openMenu = Utils.castView(view, R.id.openMenu, "field 'openMenu'", ImageView.class);
        openMenuView = view;
        // DebouncingOnClickListener ignores taps that arrive before the previous one has been
        // handled, so a double tap does not start the picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.healthLink, "method 'onClick'");
        healthLinkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        HealthFragment target = this.target;
        // A second unbind throws. Clearing target first drops the reference to the fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tl = null;
        target.sv = null;
        target.vp = null;
        target.drawerlayout = null;
        target.openMenu = null;

        // Removing the listeners means these views no longer call into the fragment after
        // unbinding.
        openMenuView.setOnClickListener(null);
        openMenuView = null;
        healthLinkView.setOnClickListener(null);
        healthLinkView = null;
    }
}
