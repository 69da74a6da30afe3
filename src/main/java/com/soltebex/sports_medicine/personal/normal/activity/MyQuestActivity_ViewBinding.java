/*
 * Connects MyQuestActivity's refreshLayout, loadingLayout and rv fields to views in the layout and
 * sets them back to null on unbind; the fields are usable only between construction and unbind.
 */
package com.soltebex.sports_medicine.personal.normal.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soltebex.sports_medicine.R;
import com.soltebex.txutils_ui.loadingview.LoadingLayout;

public class MyQuestActivity_ViewBinding implements Unbinder {
  private MyQuestActivity target;

  /**
   * Each lookup throws if the id is missing or holds a view of another type, naming the field from
   * the quoted string.
   */
  public MyQuestActivity_ViewBinding(MyQuestActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyQuestActivity target = this.target;
    // A repeated unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.loadingLayout = null;
    target.rv = null;
  }
}
