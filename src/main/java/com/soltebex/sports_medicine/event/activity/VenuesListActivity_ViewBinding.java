/*
 * Binds VenuesListActivity's tab strip and view pager from the inflated view, and nulls both
 * fields in unbind.
 */
package com.soltebex.sports_medicine.event.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.soltebex.sports_medicine.R;

public class VenuesListActivity_ViewBinding implements Unbinder {
  private VenuesListActivity target;

  public VenuesListActivity_ViewBinding(VenuesListActivity target, View source) {
    this.target = target;

    target.tl = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tl'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    VenuesListActivity target = this.target;
    // Guards against a second unbind, since target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl = null;
    target.vp = null;
  }
}
