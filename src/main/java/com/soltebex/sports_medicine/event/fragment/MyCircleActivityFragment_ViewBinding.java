/*
 * Connects the annotated view fields of MyCircleActivityFragment to views in the inflated layout,
 * and clears them again. The constructor looks up rv, header and loading by id under source and
 * fails if any is missing or of another type. unbind sets those fields and its own target to null,
 * so a second unbind throws IllegalStateException.
 */
package com.soltebex.sports_medicine.event.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.utils.XRecyclerView;
import com.soltebex.txutils_ui.loadingview.LoadingLayout;

public class MyCircleActivityFragment_ViewBinding implements Unbinder {
  private MyCircleActivityFragment target;

  public MyCircleActivityFragment_ViewBinding(MyCircleActivityFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", XRecyclerView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    MyCircleActivityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.header = null;
    target.loading = null;
  }
}
