/*
 * Binds AppointInfoActivity's four form fields to its layout and sends clicks on the visit-type
 * field to onViewClicked. unbind clears those fields and the listener, and throws if the bindings
 * were already cleared.
 */
package com.soltebex.sports_medicine.personal.normal.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;

public class AppointInfoActivity_ViewBinding implements Unbinder {
  private AppointInfoActivity target;

  private View viewInfoType;

  public AppointInfoActivity_ViewBinding(final AppointInfoActivity target, View source) {
    this.target = target;

    View view;
    target.etInfoName = Utils.findRequiredViewAsType(source, R.id.et_info_name, "field 'etInfoName'", TextView.class);
    target.etInfoNumber = Utils.findRequiredViewAsType(source, R.id.et_info_number, "field 'etInfoNumber'", TextView.class);
    target.etInfoPhone = Utils.findRequiredViewAsType(source, R.id.et_info_phone, "field 'etInfoPhone'", TextView.class);
    // The type field is needed both as a field and as a click target, so it is looked up once and
    // cast.
    view = Utils.findRequiredView(source, R.id.et_info_type, "field 'etInfoType' and method 'onViewClicked'");
    target.etInfoType = Utils.castView(view, R.id.et_info_type, "field 'etInfoType'", TextView.class);
    viewInfoType = view;
    // A tap arriving too soon after another is ignored, so the picker is not asked to show twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AppointInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInfoName = null;
    target.etInfoNumber = null;
    target.etInfoPhone = null;
    target.etInfoType = null;

    // The view is kept separately because the activity's field is already null at this point.
    viewInfoType.setOnClickListener(null);
    viewInfoType = null;
  }
}
