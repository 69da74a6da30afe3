/*
 * Looks up R.id.rv under the root view and stores it in the fragment's rv field, failing fast on a
 * missing or wrongly typed view. unbind drops the target first, so only the first call succeeds.
 */
package com.soltebex.sports_medicine.message.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;

public class GroupMessageFragment_ViewBinding implements Unbinder {
  private GroupMessageFragment target;

  public GroupMessageFragment_ViewBinding(GroupMessageFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GroupMessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
