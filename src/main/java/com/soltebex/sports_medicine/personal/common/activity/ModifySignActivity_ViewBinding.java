/*
 * Butter Knife binding for ModifySignActivity. The constructor fills the input field and forwards
 * debounced clicks on the modify button to the no-argument onViewClicked. unbind clears both, and
 * it throws if called twice.
 */
package com.soltebex.sports_medicine.personal.common.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;

public class ModifySignActivity_ViewBinding implements Unbinder {
  private ModifySignActivity target;

  private View viewModify;

  public ModifySignActivity_ViewBinding(final ModifySignActivity target, View source) {
    this.target = target;

    View view;
    target.edtInput = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'edtInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_modify, "method 'onViewClicked'");
    viewModify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ModifySignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtInput = null;

    viewModify.setOnClickListener(null);
    viewModify = null;
  }
}
