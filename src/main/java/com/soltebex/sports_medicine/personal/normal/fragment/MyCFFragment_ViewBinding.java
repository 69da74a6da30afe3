/*
 * Sets the fragment's rv, header and loading fields from the views with those ids under the root
 * view, and nulls all three on unbind. findRequiredViewAsType throws if a view is missing or of
 * the wrong type.
 */
package com.soltebex.sports_medicine.personal.normal.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.utils.XRecyclerView;
import com.soltebex.txutils_ui.loadingview.LoadingLayout;

public class MyCFFragment_ViewBinding implements Unbinder {
  private MyCFFragment target;

  public MyCFFragment_ViewBinding(MyCFFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", XRecyclerView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    MyCFFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its view references after unbind.
    target.rv = null;
    target.header = null;
    target.loading = null;
  }
}
