/*
 * Binds the comment input field to the activity and clears it again on unbind.
 */
package com.soltebex.sports_medicine.group.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;

public class TopicCommentActivity_ViewBinding implements Unbinder {
  private TopicCommentActivity target;

  public TopicCommentActivity_ViewBinding(TopicCommentActivity target, View source) {
    this.target = target;

    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", TextView.class);
  }

  @Override
  public void unbind() {
    TopicCommentActivity target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_content = null;
  }
}
