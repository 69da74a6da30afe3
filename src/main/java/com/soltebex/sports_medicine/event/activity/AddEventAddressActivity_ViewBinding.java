/*
 * Connects an AddEventAddressActivity to its layout by storing the required et and tv_num views on
 * the activity; unbind clears both and may run only once.
 */
package com.soltebex.sports_medicine.event.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;
import com.soltebex.txutils_ui.edittext.CleanableEditText;

public class AddEventAddressActivity_ViewBinding implements Unbinder {
  private AddEventAddressActivity target;

  public AddEventAddressActivity_ViewBinding(AddEventAddressActivity target, View source) {
    this.target = target;

    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", CleanableEditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  public void unbind() {
    AddEventAddressActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et = null;
    target.tvNum = null;
  }
}
