/*
 * Binds SearchGroupActivity's edit field and routes taps on the cancel text to its onViewClicked()
 * through a debounced listener. The cancel view is kept only so unbind() can detach that listener.
 * unbind() also nulls the edit field and throws IllegalStateException when called again after the
 * target has been cleared.
 */
package com.soltebex.sports_medicine.group.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;
import com.soltebex.txutils_ui.edittext.CleanableEditText;

public class SearchGroupActivity_ViewBinding implements Unbinder {
  private SearchGroupActivity target;

  private View viewTvCancel;

  public SearchGroupActivity_ViewBinding(final SearchGroupActivity target, View source) {
    this.target = target;

    View view;
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", CleanableEditText.class);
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
    SearchGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et = null;

    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
