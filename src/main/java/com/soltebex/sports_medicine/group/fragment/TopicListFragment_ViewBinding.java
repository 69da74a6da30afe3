/*
 * Binds TopicListFragment's list by id and reads its two colour resources once from the view's
 * context. unbind() clears only the list; the colours are plain ints and stay set.
 */
package com.soltebex.sports_medicine.group.fragment;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;

public class TopicListFragment_ViewBinding implements Unbinder {
  private TopicListFragment target;

  public TopicListFragment_ViewBinding(TopicListFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // Colours are taken from the bound view's context, so they follow that context's theme and
    // configuration.
    Context context = source.getContext();
    target.default_bg = ContextCompat.getColor(context, R.color.default_bg);
    target.white = ContextCompat.getColor(context, R.color.white);
  }

  @Override
  public void unbind() {
    TopicListFragment target = this.target;
    // A second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
