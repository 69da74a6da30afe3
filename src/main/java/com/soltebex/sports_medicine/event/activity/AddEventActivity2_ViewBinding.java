/*
 * Connects an AddEventActivity2 to its layout by storing four required views on the activity's
 * fields; no listeners are attached, and unbind clears the fields again.
 */
package com.soltebex.sports_medicine.event.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.common.ninegridimageview.NineGridImageView;

public class AddEventActivity2_ViewBinding implements Unbinder {
  private AddEventActivity2 target;

  public AddEventActivity2_ViewBinding(AddEventActivity2 target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or if the view found has a different
    // class.
    target.cbRule = Utils.findRequiredViewAsType(source, R.id.cb_rule, "field 'cbRule'", CheckBox.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.ivNineGrid = Utils.findRequiredViewAsType(source, R.id.iv_nine_grid, "field 'ivNineGrid'", NineGridImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  public void unbind() {
    AddEventActivity2 target = this.target;
    // Only one unbind is allowed; the target reference is dropped before its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbRule = null;
    target.etContent = null;
    target.ivNineGrid = null;
    target.tvNum = null;
  }
}
