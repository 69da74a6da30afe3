/*
 * Binds TopicCommentFragment's only view, the list, by id. unbind() clears the field again and may
 * run only once.
 */
package com.soltebex.sports_medicine.group.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;

public class TopicCommentFragment_ViewBinding implements Unbinder {
  private TopicCommentFragment target;

  public TopicCommentFragment_ViewBinding(TopicCommentFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TopicCommentFragment target = this.target;
    // A second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
