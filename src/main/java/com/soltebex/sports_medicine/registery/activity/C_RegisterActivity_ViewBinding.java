/*
 * Binds C_RegisterActivity's seven form fields by id and connects the confirm button to
 * onViewClicked; unbind clears the fields and detaches the click listener.
 */
package com.soltebex.sports_medicine.registery.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;
import com.soltebex.txutils_ui.edittext.CleanableEditText;

public class C_RegisterActivity_ViewBinding implements Unbinder {
  private C_RegisterActivity target;

  /**
   * Kept only so unbind can remove the listener it attaches.
   */
  private View viewConfirm;

  public C_RegisterActivity_ViewBinding(final C_RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", CleanableEditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", CleanableEditText.class);
    target.etRepwd = Utils.findRequiredViewAsType(source, R.id.et_repwd, "field 'etRepwd'", CleanableEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", CleanableEditText.class);
    target.etShare = Utils.findRequiredViewAsType(source, R.id.et_share, "field 'etShare'", CleanableEditText.class);
    target.cbRule = Utils.findRequiredViewAsType(source, R.id.cb_rule, "field 'cbRule'", CheckBox.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    // Looked up without a type, because only a click listener is attached to it.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    viewConfirm = view;
    // The debouncing listener suppresses quick repeat clicks, so one double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    C_RegisterActivity target = this.target;
    // Calling unbind a second time throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccount = null;
    target.etPwd = null;
    target.etRepwd = null;
    target.etPhone = null;
    target.etShare = null;
    target.cbRule = null;
    target.tvRule = null;

    // Removing the listener stops the button from keeping a reference to the activity.
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
