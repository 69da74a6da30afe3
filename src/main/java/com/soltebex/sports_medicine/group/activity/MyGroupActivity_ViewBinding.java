/*
 * Looks up MyGroupActivity's seven view fields by id in the inflated layout and assigns them, with
 * no click listeners. Each lookup throws IllegalStateException naming the field if the id is
 * missing or the view has another type, so initView can use the fields without null checks.
 * unbind() nulls its target first, so a second call throws; it then clears all seven fields.
 */
package com.soltebex.sports_medicine.group.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;
import com.soltebex.txutils_ui.loadingview.LoadingLayout;

public class MyGroupActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null here marks the bindings as already released.
   */
  private MyGroupActivity target;

  public MyGroupActivity_ViewBinding(MyGroupActivity target, View source) {
    this.target = target;

    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RecyclerView.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", NestedScrollView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    MyGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loading = null;
    target.tv1 = null;
    target.rv1 = null;
    target.tv2 = null;
    target.rv2 = null;
    target.sv = null;
    target.tv = null;
  }
}
