/*
 * Binds SearchEventActivity's editor field and routes cancel-link clicks through a debouncing
 * listener to onViewClicked. unbind clears the field and detaches the listener.
 */
package com.soltebex.sports_medicine.event.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;
import com.soltebex.txutils_ui.edittext.CleanableEditText;

public class SearchEventActivity_ViewBinding implements Unbinder {
  private SearchEventActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View cancelView;

  public SearchEventActivity_ViewBinding(final SearchEventActivity target, View source) {
    this.target = target;

    View view;
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", CleanableEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SearchEventActivity target = this.target;
    // A second unbind throws because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
