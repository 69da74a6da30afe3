/*
 * Binds BodyInfoActivity's views and its gender click handler from a source view, and clears them
 * again on unbind. The constructor looks up each required view by id and stores it into the
 * activity's fields. It keeps the gender view itself so that unbind can detach the click listener.
 * Unbind must be called at most once.
 */
package com.soltebex.sports_medicine.personal.normal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;

public class BodyInfoActivity_ViewBinding implements Unbinder {
  private BodyInfoActivity target;

  /**
   * Kept so unbind can remove the click listener after the activity's tvGender field has been
   * nulled.
   */
  private View genderView;

  public BodyInfoActivity_ViewBinding(final BodyInfoActivity target, View source) {
    this.target = target;

    View view;
    target.etAge = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'etAge'", EditText.class);
    // A required lookup throws if the id is absent from the layout, so a layout without et_gender
    // fails at bind time.
    view = Utils.findRequiredView(source, R.id.et_gender, "field 'tvGender' and method 'onClick'");
    target.tvGender = Utils.castView(view, R.id.et_gender, "field 'tvGender'", TextView.class);
    genderView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap calls target.onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.etHeight = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'etHeight'", EditText.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
    target.etWaistline = Utils.findRequiredViewAsType(source, R.id.et_waistline, "field 'etWaistline'", EditText.class);
    target.llResult = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'llResult'", LinearLayout.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
  }

  @Override
  public void unbind() {
    BodyInfoActivity target = this.target;
    // The target reference is the only guard, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAge = null;
    target.tvGender = null;
    target.etHeight = null;
    target.etWeight = null;
    target.etWaistline = null;
    target.llResult = null;
    target.tvResult = null;

    genderView.setOnClickListener(null);
    genderView = null;
  }
}
