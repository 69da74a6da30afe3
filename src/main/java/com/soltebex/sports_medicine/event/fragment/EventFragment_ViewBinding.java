/*
 * Butter Knife binder for EventFragment. The constructor finds each required view in source, casts
 * it and stores it in the fragment's package-visible fields. It also attaches debounced listeners
 * on ctl_title, iv_add and ll_search that forward to onViewClicked. unbind reverses this by
 * nulling the fields and detaching the listeners; it may run only once.
 */
package com.soltebex.sports_medicine.event.fragment;

import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soltebex.sports_medicine.R;

public class EventFragment_ViewBinding implements Unbinder {
    private EventFragment target;

    private View ctlTitleView;
    private View addView;
    private View searchView;

    public EventFragment_ViewBinding(final EventFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception, using the description string, when the id is
        // missing, so the layout must contain every id bound here.
        view = Utils.findRequiredView(source, R.id.ctl_title, "field 'ctlTitle' and method 'onViewClicked'");
        target.ctlTitle = Utils.castView(view, R.id.ctl_title, "field 'ctlTitle'", ConstraintLayout.class);
        // The three click views are kept in their own fields so unbind can clear their listeners
        // after the fragment fields are nulled. ctl_title is both a bound field and a click
        // target.
        ctlTitleView = view;
        // The debouncing listener ignores further clicks until the first has been handled, so a
        // quick double tap starts one screen, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.tl = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tl'", SlidingTabLayout.class);
        target.idAppbarlayout = Utils.findRequiredViewAsType(source, R.id.id_appbarlayout, "field 'idAppbarlayout'", AppBarLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", CoordinatorLayout.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
        view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
        addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EventFragment target = this.target;
        // target doubles as the bound flag: once nulled, any further unbind throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ctlTitle = null;
        target.rv = null;
        target.tl = null;
        target.idAppbarlayout = null;
        target.vp = null;
        target.scrollview = null;
        target.srl = null;
        target.banner = null;

        // Clearing the listeners drops their references to the fragment, so the views no longer
        // keep it reachable.
        ctlTitleView.setOnClickListener(null);
        ctlTitleView = null;
        addView.setOnClickListener(null);
        addView = null;
        searchView.setOnClickListener(null);
        searchView = null;

    }
}
