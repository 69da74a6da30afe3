/*
 * Binds the title bar and connects both choice buttons to the one onViewClicked handler; unbind
 * clears the field and detaches both listeners.
 */
package com.soltebex.sports_medicine.registery.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;
import com.soltebex.txutils_ui.titlebar.TitleBar;

public class ChooseIdentityActivity_ViewBinding implements Unbinder {
  private ChooseIdentityActivity target;

  private View viewCommon;

  private View viewExpert;

  public ChooseIdentityActivity_ViewBinding(final ChooseIdentityActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.btn_common, "method 'onViewClicked'");
    viewCommon = view;
    // The clicked view is passed on so onViewClicked can tell the two buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_expert, "method 'onViewClicked'");
    viewExpert = view;
    // Same handler as the common button; the view argument tells them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseIdentityActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    // Each button drops its listener so neither keeps a reference to the activity.
    viewCommon.setOnClickListener(null);
    viewCommon = null;
    viewExpert.setOnClickListener(null);
    viewExpert = null;
  }
}
