/*
 * Sets the fragment's srl and rv fields from the views with those ids under the root view, and
 * nulls both on unbind. findRequiredViewAsType throws if a view is missing or of the wrong type,
 * so the layout must hold both ids.
 */
package com.soltebex.sports_medicine.personal.normal.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;

public class MyAppointFragment_ViewBinding implements Unbinder {
  private MyAppointFragment target;

  public MyAppointFragment_ViewBinding(MyAppointFragment target, View source) {
    this.target = target;

    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyAppointFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.rv = null;
  }
}
