/*
 * Connects MyExpertActivity's three view fields to views found in the layout and clears them again
 * on unbind; the activity can use those fields only between construction and unbind.
 */
package com.soltebex.sports_medicine.personal.normal.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soltebex.sports_medicine.R;
import com.soltebex.txutils_ui.loadingview.LoadingLayout;

public class MyExpertActivity_ViewBinding implements Unbinder {
  private MyExpertActivity target;

  /**
   * Each lookup throws if the id is missing or the view has another type; the quoted string names
   * the field in that message.
   */
  public MyExpertActivity_ViewBinding(MyExpertActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyExpertActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.loadingLayout = null;
    target.rv = null;
  }
}
