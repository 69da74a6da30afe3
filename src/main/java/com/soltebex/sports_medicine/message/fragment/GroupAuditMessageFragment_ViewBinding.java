/*
 * Sets the fragment's rv field from the R.id.rv view under the given root, throwing if it is
 * missing or not a RecyclerView; unbind nulls the field and target, so a second unbind throws.
 */
package com.soltebex.sports_medicine.message.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;

public class GroupAuditMessageFragment_ViewBinding implements Unbinder {
  private GroupAuditMessageFragment target;

  public GroupAuditMessageFragment_ViewBinding(GroupAuditMessageFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GroupAuditMessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
