/*
 * Connects AppointActivity to its inflated layout. The constructor finds each view by id, assigns
 * it to the activity's matching field, and routes clicks on the time label and the submit button
 * to onViewClicked. The two clickable views are also kept here so unbind can detach their
 * listeners. unbind reverses all of this and may run only once.
 */
package com.soltebex.sports_medicine.personal.normal.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;

public class AppointActivity_ViewBinding implements Unbinder {
  private AppointActivity target;

  /**
   * Held only so unbind can clear the listener, since the activity's field is nulled first.
   */
  private View viewAppointTime;

  private View viewToAppoint;

  public AppointActivity_ViewBinding(final AppointActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so layout and fields must stay in step.
    target.ivAppointAvatar = Utils.findRequiredViewAsType(source, R.id.iv_appoint_avatar, "field 'ivAppointAvatar'", ImageView.class);
    target.tvAppointDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_appoint_doctor_name, "field 'tvAppointDoctorName'", TextView.class);
    target.tvAppointTitle = Utils.findRequiredViewAsType(source, R.id.tv_appoint_title, "field 'tvAppointTitle'", TextView.class);
    target.tvAppointHospital = Utils.findRequiredViewAsType(source, R.id.tv_appoint_hospital, "field 'tvAppointHospital'", TextView.class);
    target.tvAppointDept = Utils.findRequiredViewAsType(source, R.id.tv_appoint_dept, "field 'tvAppointDept'", TextView.class);
    target.tvAppointDate = Utils.findRequiredViewAsType(source, R.id.tv_appoint_date, "field 'tvAppointDate'", TextView.class);
    target.tvAppointFee = Utils.findRequiredViewAsType(source, R.id.tv_appoint_fee, "field 'tvAppointFee'", TextView.class);
    // The time label is both a bound field and a click target, so it is found once as a plain View
    // and then cast, rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_appoint_time, "field 'tvAppointTime' and method 'onViewClicked'");
    target.tvAppointTime = Utils.castView(view, R.id.tv_appoint_time, "field 'tvAppointTime'", TextView.class);
    viewAppointTime = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a fast double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAppointName = Utils.findRequiredViewAsType(source, R.id.tv_appoint_name, "field 'tvAppointName'", TextView.class);
    target.tvAppointCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_appoint_card_number, "field 'tvAppointCardNumber'", TextView.class);
    target.tvAppointPhone = Utils.findRequiredViewAsType(source, R.id.tv_appoint_phone, "field 'tvAppointPhone'", TextView.class);
    target.tvAppointType = Utils.findRequiredViewAsType(source, R.id.tv_appoint_type, "field 'tvAppointType'", TextView.class);
    // The submit button has no field in the activity; only its click is wired.
    view = Utils.findRequiredView(source, R.id.btn_to_appoint, "method 'onViewClicked'");
    viewToAppoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AppointActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching views that are
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppointAvatar = null;
    target.tvAppointDoctorName = null;
    target.tvAppointTitle = null;
    target.tvAppointHospital = null;
    target.tvAppointDept = null;
    target.tvAppointDate = null;
    target.tvAppointFee = null;
    target.tvAppointTime = null;
    target.tvAppointName = null;
    target.tvAppointCardNumber = null;
    target.tvAppointPhone = null;
    target.tvAppointType = null;

    viewAppointTime.setOnClickListener(null);
    viewAppointTime = null;
    viewToAppoint.setOnClickListener(null);
    viewToAppoint = null;
  }
}
