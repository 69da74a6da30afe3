/*
 * Butter Knife binding for ModifyPwdActivity. The constructor fills the three password fields and
 * sends clicks on the confirm button and the root layout to onViewClicked through debouncing
 * listeners. unbind clears the fields and listeners, and it throws if called a second time.
 */
package com.soltebex.sports_medicine.personal.common.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;
import com.soltebex.txutils_ui.edittext.CleanableEditText;

public class ModifyPwdActivity_ViewBinding implements Unbinder {
  private ModifyPwdActivity target;

  private View viewChangePassword;

  private View viewConfirm;

  public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
    this.target = target;

    View view;
    target.etOld = Utils.findRequiredViewAsType(source, R.id.et_old, "field 'etOld'", CleanableEditText.class);
    target.etNew = Utils.findRequiredViewAsType(source, R.id.et_new, "field 'etNew'", CleanableEditText.class);
    target.etConfirm = Utils.findRequiredViewAsType(source, R.id.et_confirm, "field 'etConfirm'", CleanableEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The root layout is clickable too, so a tap outside the inputs reaches onViewClicked and
    // hides the keyboard.
    view = Utils.findRequiredView(source, R.id.activity_change_password, "method 'onViewClicked'");
    viewChangePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOld = null;
    target.etNew = null;
    target.etConfirm = null;

    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewChangePassword.setOnClickListener(null);
    viewChangePassword = null;
  }
}
