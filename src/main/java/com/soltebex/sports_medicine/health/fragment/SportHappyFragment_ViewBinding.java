/*
 * Fills the fragment's list and banner from the views with ids rv and banner, and nulls both on
 * unbind; a missing view or a wrong type makes the constructor throw.
 */
package com.soltebex.sports_medicine.health.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.soltebex.sports_medicine.R;

public class SportHappyFragment_ViewBinding implements Unbinder {
  private SportHappyFragment fragment;

  public SportHappyFragment_ViewBinding(SportHappyFragment fragment, View source) {
    this.fragment = fragment;
    fragment.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    fragment.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
  }

  @Override
  public void unbind() {
    SportHappyFragment fragment = this.fragment;
    // Unbinding twice throws, since the first call clears the fragment reference.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;
    fragment.rv = null;
    fragment.banner = null;
  }
}
