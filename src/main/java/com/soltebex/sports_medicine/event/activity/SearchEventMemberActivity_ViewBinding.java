/*
 * Binds SearchEventMemberActivity's container, editor and list fields, and wires the cancel view
 * to onViewClicked through a debouncing click listener. unbind nulls those fields and detaches the
 * listener.
 */
package com.soltebex.sports_medicine.event.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;
import com.soltebex.txutils_ui.edittext.CleanableEditText;

public class SearchEventMemberActivity_ViewBinding implements Unbinder {
  private SearchEventMemberActivity target;

  /**
   * Held so that unbind can clear the listener on the exact view it was attached to.
   */
  private View cancelView;

  public SearchEventMemberActivity_ViewBinding(final SearchEventMemberActivity target, View source) {
    this.target = target;

    View view;
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", CleanableEditText.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    cancelView = view;
    // The debouncing listener absorbs rapid repeated taps, so a double tap does not call finish
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SearchEventMemberActivity target = this.target;
    // Guards against a second unbind; target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.et = null;
    target.rv = null;

    // Clearing the listener drops its reference to the activity held by the anonymous class.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
