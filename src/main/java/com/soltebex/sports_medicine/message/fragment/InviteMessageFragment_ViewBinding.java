/*
 * Fills the fragment's rv field from the root's R.id.rv view, which must exist and be a
 * RecyclerView; unbind clears rv and forgets the target, and a repeated unbind throws
 * IllegalStateException.
 */
package com.soltebex.sports_medicine.message.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;

public class InviteMessageFragment_ViewBinding implements Unbinder {
  private InviteMessageFragment target;

  public InviteMessageFragment_ViewBinding(InviteMessageFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InviteMessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
