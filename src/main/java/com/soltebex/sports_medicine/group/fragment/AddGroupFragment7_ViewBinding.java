/*
 * Wires AddGroupFragment7's tab and four edit texts from a root view. It attaches a debounced
 * click listener to the next button that calls the no-argument onViewClicked. unbind clears those
 * fields and the listener, and it throws if called again.
 */
package com.soltebex.sports_medicine.group.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.group.view.CreatGroupTab;
import com.soltebex.txutils_ui.edittext.CleanableEditText;

public class AddGroupFragment7_ViewBinding implements Unbinder {
  private AddGroupFragment7 target;

  /**
   * The fragment has no field for the button; this reference exists so unbind can remove its
   * listener.
   */
  private View viewBtnNext;

  public AddGroupFragment7_ViewBinding(final AddGroupFragment7 target, View source) {
    this.target = target;

    View view;
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", CreatGroupTab.class);
    target.et1 = Utils.findRequiredViewAsType(source, R.id.et1, "field 'et1'", CleanableEditText.class);
    target.et2 = Utils.findRequiredViewAsType(source, R.id.et2, "field 'et2'", CleanableEditText.class);
    target.et3 = Utils.findRequiredViewAsType(source, R.id.et3, "field 'et3'", CleanableEditText.class);
    target.et4 = Utils.findRequiredViewAsType(source, R.id.et4, "field 'et4'", CleanableEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddGroupFragment7 target = this.target;
    // target is cleared on the first call, so a repeated unbind is reported as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.et1 = null;
    target.et2 = null;
    target.et3 = null;
    target.et4 = null;

    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
