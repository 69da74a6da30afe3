/*
 * Fills the tab layout, pager and list fields of a NewsCategoryFragment from an inflated layout,
 * and nulls them again on unbind.
 */
package com.soltebex.sports_medicine.health.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;

public class NewsCategoryFragment_ViewBinding implements Unbinder {
  private NewsCategoryFragment fragment;

  public NewsCategoryFragment_ViewBinding(NewsCategoryFragment fragment, View source) {
    this.fragment = fragment;
    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // hold all three.
    fragment.tl = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tl'", TabLayout.class);
    fragment.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    fragment.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewsCategoryFragment fragment = this.fragment;
    // A second unbind throws because the first call has already cleared the fragment reference.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;
    fragment.tl = null;
    fragment.vp = null;
    fragment.rv = null;
  }
}
