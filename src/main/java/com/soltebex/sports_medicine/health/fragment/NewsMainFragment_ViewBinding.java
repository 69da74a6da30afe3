/*
 * Fills the fragment's list, banner and parent layout from the views with ids rv, banner and
 * ll_parent, and nulls all three on unbind. Each lookup throws if its view is missing or has the
 * wrong type.
 */
package com.soltebex.sports_medicine.health.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.soltebex.sports_medicine.R;

public class NewsMainFragment_ViewBinding implements Unbinder {
  private NewsMainFragment fragment;

  public NewsMainFragment_ViewBinding(NewsMainFragment fragment, View source) {
    this.fragment = fragment;
    fragment.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    fragment.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    fragment.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewsMainFragment fragment = this.fragment;
    // A second unbind throws, because the first call drops the fragment reference before nulling
    // its fields.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;
    fragment.rv = null;
    fragment.banner = null;
    fragment.llParent = null;
  }
}
