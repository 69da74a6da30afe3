/*
 * Assigns SearchMemberActivity's three view fields from the layout and attaches a debounced click
 * listener to the cancel text that calls onViewClicked(), which finishes the activity. A missing
 * id or a wrong view type makes the lookup throw IllegalStateException. unbind() nulls the target
 * first, so a repeat call throws; it then clears the fields and removes the cancel listener.
 */
package com.soltebex.sports_medicine.group.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;
import com.soltebex.txutils_ui.edittext.CleanableEditText;

public class SearchMemberActivity_ViewBinding implements Unbinder {
  private SearchMemberActivity target;

  /**
   * Held only so unbind() can remove the cancel listener.
   */
  private View viewTvCancel;

  public SearchMemberActivity_ViewBinding(final SearchMemberActivity target, View source) {
    this.target = target;

    View view;
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", CleanableEditText.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SearchMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.et = null;
    target.rv = null;

    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
