/*
 * Looks up the fragment's RecyclerView by id and throws if the layout lacks it. unbind nulls the
 * field and rejects a second call.
 */
package com.soltebex.sports_medicine.message.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;

public class ArticleMessageFragment_ViewBinding implements Unbinder {
  private ArticleMessageFragment target;

  public ArticleMessageFragment_ViewBinding(ArticleMessageFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ArticleMessageFragment target = this.target;
    // After the first unbind the target is null, so any repeated call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
