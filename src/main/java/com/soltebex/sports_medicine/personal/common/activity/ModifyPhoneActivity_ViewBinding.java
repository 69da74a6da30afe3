/*
 * Butter Knife binding for ModifyPhoneActivity. The constructor looks up four required views by id
 * into the activity's fields. It routes clicks on the send view and the change button to
 * onViewClicked through a debouncing listener that drops rapid repeat clicks. unbind clears those
 * fields and listeners, and it may run only once.
 */
package com.soltebex.sports_medicine.personal.common.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;

public class ModifyPhoneActivity_ViewBinding implements Unbinder {
  private ModifyPhoneActivity target;

  private View viewNewValidateSend;

  private View viewChange;

  public ModifyPhoneActivity_ViewBinding(final ModifyPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.etOldPhone = Utils.findRequiredViewAsType(source, R.id.et_old_phone, "field 'etOldPhone'", EditText.class);
    target.etNewPhone = Utils.findRequiredViewAsType(source, R.id.et_new_phone, "field 'etNewPhone'", EditText.class);
    // The send view is found once and serves both as the TextView field and as a click target;
    // castView checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.ll_new_validate_send, "field 'llNewValidateSend' and method 'onViewClicked'");
    target.llNewValidateSend = Utils.castView(view, R.id.ll_new_validate_send, "field 'llNewValidateSend'", TextView.class);
    viewNewValidateSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etNewCode = Utils.findRequiredViewAsType(source, R.id.et_new_code, "field 'etNewCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_change, "method 'onViewClicked'");
    viewChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPhoneActivity target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOldPhone = null;
    target.etNewPhone = null;
    target.llNewValidateSend = null;
    target.etNewCode = null;

    viewNewValidateSend.setOnClickListener(null);
    viewNewValidateSend = null;
    viewChange.setOnClickListener(null);
    viewChange = null;
  }
}
