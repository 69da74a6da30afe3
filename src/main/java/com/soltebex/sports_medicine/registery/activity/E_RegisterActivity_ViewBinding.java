/*
 * Binds E_RegisterActivity's eight fields by id and connects the add-certificate view and the
 * confirm button to onViewClicked; unbind clears the fields and detaches both listeners.
 */
package com.soltebex.sports_medicine.registery.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;
import com.soltebex.txutils_ui.edittext.CleanableEditText;

public class E_RegisterActivity_ViewBinding implements Unbinder {
  private E_RegisterActivity target;

  /**
   * Kept, like viewConfirm, only so unbind can remove the listener attached to it.
   */
  private View viewAddCertificate;

  private View viewConfirm;

  public E_RegisterActivity_ViewBinding(final E_RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", CleanableEditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", CleanableEditText.class);
    target.etRepwd = Utils.findRequiredViewAsType(source, R.id.et_repwd, "field 'etRepwd'", CleanableEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", CleanableEditText.class);
    target.etShare = Utils.findRequiredViewAsType(source, R.id.et_share, "field 'etShare'", CleanableEditText.class);
    target.ivPreview = Utils.findRequiredViewAsType(source, R.id.iv_preview, "field 'ivPreview'", ImageView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    target.cbRule = Utils.findRequiredViewAsType(source, R.id.cb_rule, "field 'cbRule'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_add_certificate, "method 'onViewClicked'");
    viewAddCertificate = view;
    // The debouncing listener suppresses quick repeat taps, and the tapped view is passed on so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    viewConfirm = view;
    // Same handler as the certificate view; the id decides between submitting and picking an
    // image.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    E_RegisterActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUsername = null;
    target.etPwd = null;
    target.etRepwd = null;
    target.etPhone = null;
    target.etShare = null;
    target.ivPreview = null;
    target.tvRule = null;
    target.cbRule = null;

    // Removing both listeners stops the clickable views from keeping a reference to the activity.
    viewAddCertificate.setOnClickListener(null);
    viewAddCertificate = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
