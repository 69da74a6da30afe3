/*
 * Binds the rv RecyclerView into NewListActivity by id and clears it on unbind.
 * findRequiredViewAsType fails binding if the layout lacks R.id.rv.
 */
package com.soltebex.sports_medicine.news.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;

public class NewListActivity_ViewBinding implements Unbinder {
  private NewListActivity target;

  public NewListActivity_ViewBinding(NewListActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewListActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
