/*
 * Wires AddGroupFragment8's tab, rule checkbox and rule text from a root view. It adds a debounced
 * click listener to the next button that calls onViewClicked. unbind clears the three fields and
 * the listener, and a second call throws.
 */
package com.soltebex.sports_medicine.group.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.group.view.CreatGroupTab;

public class AddGroupFragment8_ViewBinding implements Unbinder {
  private AddGroupFragment8 target;

  /**
   * Kept only so unbind can detach the next button's listener, since the fragment has no field for
   * that view.
   */
  private View viewBtnNext;

  public AddGroupFragment8_ViewBinding(final AddGroupFragment8 target, View source) {
    this.target = target;

    View view;
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", CreatGroupTab.class);
    target.cbRule = Utils.findRequiredViewAsType(source, R.id.cb_rule, "field 'cbRule'", CheckBox.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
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
    AddGroupFragment8 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.cbRule = null;
    target.tv = null;

    // The anonymous listener captures the fragment, so removing it stops the button from holding a
    // reference to the fragment.
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
