/*
 * Fills the fragment's two RecyclerView fields, rv and vp, from an inflated layout and nulls both
 * on unbind; the lookup throws if either id is missing or is not a RecyclerView.
 */
package com.soltebex.sports_medicine.health.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;

public class NewsCategoryMainFragment_ViewBinding implements Unbinder {
  private NewsCategoryMainFragment fragment;

  public NewsCategoryMainFragment_ViewBinding(NewsCategoryMainFragment fragment, View source) {
    this.fragment = fragment;
    fragment.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    fragment.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewsCategoryMainFragment fragment = this.fragment;
    // Calling unbind twice throws, since the first call clears the fragment reference.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;
    fragment.rv = null;
    fragment.vp = null;
  }
}
