/*
 * Connects the views of an inflated layout to the fields of a NormalCFBaseInfosActivity and sends
 * its input events back to that activity. The constructor looks up every view by id and stores
 * typed references in the activity's fields. It routes check changes from eleven checkboxes to the
 * activity's onCheckedChanged, and clicks from the submit button and three root views to its
 * onClick. Views that carry listeners are also kept in this object's own fields, so unbind can
 * detach each listener and then clear every reference; unbind may be called at most once.
 */
package com.soltebex.sports_medicine.personal.normal.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;
import com.soltebex.sports_medicine.personal.normal.View.ChildClickableLinearLayout;

public class NormalCFBaseInfosActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null and uses that as the marker that bindings were
   * already cleared.
   */
  private NormalCFBaseInfosActivity target;

  /**
   * Views with listeners are held here as well as in the activity, because unbind nulls the
   * activity fields first and still needs these references to remove the listeners.
   */
  private View checkBoxJb1;

  private View checkBoxJb2;

  private View checkBoxJb3;

  private View checkBoxJb4;

  private View checkBoxJb5;

  private View checkBoxJb6;

  private View checkBoxJb7;

  private View checkBoxJb8;

  private View checkBoxJb9;

  private View checkBoxJb10;

  private View checkBoxJb11;

  /**
   * The submit button as a plain View, kept only so unbind can remove its click listener.
   */
  private View submitView;

  /**
   * The three root views get no activity field at all, so these are the only references through
   * which their click listeners can later be removed.
   */
  private View xyRootView;

  private View xtRootView;

  private View xzRootView;

  /**
   * Expects source to be the root of the activity's inflated layout. A missing id, or a view of
   * the wrong type, makes the lookup throw an IllegalStateException whose message includes the
   * quoted description, leaving the binding half done.
   */
  public NormalCFBaseInfosActivity_ViewBinding(NormalCFBaseInfosActivity target, View source) {
    this.target = target;

    View view;
    // Views with no listener are fetched and cast in one call.
    target.cfBaseInfoSelectName = Utils.findRequiredViewAsType(source, R.id.cf_base_info_select_name, "field 'cfBaseInfoSelectName'", TextView.class);
    target.cfBaseInfoSelectAge = Utils.findRequiredViewAsType(source, R.id.cf_base_info_select_age, "field 'cfBaseInfoSelectAge'", EditText.class);
    target.cfBaseInfoSelectGrow = Utils.findRequiredViewAsType(source, R.id.cf_base_info_select_grow, "field 'cfBaseInfoSelectGrow'", EditText.class);
    target.cfBaseInfoSelectTZ = Utils.findRequiredViewAsType(source, R.id.cf_base_info_select_tz, "field 'cfBaseInfoSelectTZ'", EditText.class);
    target.cfBaseInfoSelectXL = Utils.findRequiredViewAsType(source, R.id.cf_base_info_select_xl, "field 'cfBaseInfoSelectXL'", EditText.class);
    target.cfBaseInfoSelectXY = Utils.findRequiredViewAsType(source, R.id.cf_base_info_select_xy, "field 'cfBaseInfoSelectXY'", TextView.class);
    target.cfBaseInfoSelectXT = Utils.findRequiredViewAsType(source, R.id.cf_base_info_select_xt, "field 'cfBaseInfoSelectXT'", TextView.class);
    target.cfBaseInfoSelectXZ = Utils.findRequiredViewAsType(source, R.id.cf_base_info_select_xz, "field 'cfBaseInfoSelectXZ'", TextView.class);
    // For views that also get a listener, the lookup and the cast are split. The same View can
    // then be stored in the activity as a CheckBox and kept here untyped for unbind.
    view = Utils.findRequiredView(source, R.id.cf_base_info_select_jb1, "field 'cfBaseInfoSelectJb1' and method 'onCheckedChanged'");
    target.cfBaseInfoSelectJb1 = Utils.castView(view, R.id.cf_base_info_select_jb1, "field 'cfBaseInfoSelectJb1'", CheckBox.class);
    // Kept untyped; unbind casts it back to CompoundButton to clear the check listener.
    checkBoxJb1 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Every checkbox forwards to the same handler, so the activity must tell them apart
        // through buttonView. The listener captures the constructor parameter rather than
        // this.target, so it keeps calling the activity even after unbind unless it is removed
        // there.
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cf_base_info_select_jb2, "field 'cfBaseInfoSelectJb2' and method 'onCheckedChanged'");
    target.cfBaseInfoSelectJb2 = Utils.castView(view, R.id.cf_base_info_select_jb2, "field 'cfBaseInfoSelectJb2'", CheckBox.class);
    checkBoxJb2 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cf_base_info_select_jb3, "field 'cfBaseInfoSelectJb3' and method 'onCheckedChanged'");
    target.cfBaseInfoSelectJb3 = Utils.castView(view, R.id.cf_base_info_select_jb3, "field 'cfBaseInfoSelectJb3'", CheckBox.class);
    checkBoxJb3 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cf_base_info_select_jb4, "field 'cfBaseInfoSelectJb4' and method 'onCheckedChanged'");
    target.cfBaseInfoSelectJb4 = Utils.castView(view, R.id.cf_base_info_select_jb4, "field 'cfBaseInfoSelectJb4'", CheckBox.class);
    checkBoxJb4 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cf_base_info_select_jb5, "field 'cfBaseInfoSelectJb5' and method 'onCheckedChanged'");
    target.cfBaseInfoSelectJb5 = Utils.castView(view, R.id.cf_base_info_select_jb5, "field 'cfBaseInfoSelectJb5'", CheckBox.class);
    checkBoxJb5 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cf_base_info_select_jb6, "field 'cfBaseInfoSelectJb6' and method 'onCheckedChanged'");
    target.cfBaseInfoSelectJb6 = Utils.castView(view, R.id.cf_base_info_select_jb6, "field 'cfBaseInfoSelectJb6'", CheckBox.class);
    checkBoxJb6 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cf_base_info_select_jb7, "field 'cfBaseInfoSelectJb7' and method 'onCheckedChanged'");
    target.cfBaseInfoSelectJb7 = Utils.castView(view, R.id.cf_base_info_select_jb7, "field 'cfBaseInfoSelectJb7'", CheckBox.class);
    checkBoxJb7 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cf_base_info_select_jb8, "field 'cfBaseInfoSelectJb8' and method 'onCheckedChanged'");
    target.cfBaseInfoSelectJb8 = Utils.castView(view, R.id.cf_base_info_select_jb8, "field 'cfBaseInfoSelectJb8'", CheckBox.class);
    checkBoxJb8 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cf_base_info_select_jb9, "field 'cfBaseInfoSelectJb9' and method 'onCheckedChanged'");
    target.cfBaseInfoSelectJb9 = Utils.castView(view, R.id.cf_base_info_select_jb9, "field 'cfBaseInfoSelectJb9'", CheckBox.class);
    checkBoxJb9 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cf_base_info_select_jb10, "field 'cfBaseInfoSelectJb10' and method 'onCheckedChanged'");
    target.cfBaseInfoSelectJb10 = Utils.castView(view, R.id.cf_base_info_select_jb10, "field 'cfBaseInfoSelectJb10'", CheckBox.class);
    checkBoxJb10 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cf_base_info_select_jb11, "field 'cfBaseInfoSelectJb11' and method 'onCheckedChanged'");
    target.cfBaseInfoSelectJb11 = Utils.castView(view, R.id.cf_base_info_select_jb11, "field 'cfBaseInfoSelectJb11'", CheckBox.class);
    checkBoxJb11 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    // The sex group and its two buttons are bound without any listener from this class.
    target.cfBaseInfoSelectSex = Utils.findRequiredViewAsType(source, R.id.cf_base_info_select_sex, "field 'cfBaseInfoSelectSex'", RadioGroup.class);
    target.sexMale = Utils.findRequiredViewAsType(source, R.id.sex_male, "field 'sexMale'", RadioButton.class);
    target.sexFemale = Utils.findRequiredViewAsType(source, R.id.sex_female, "field 'sexFemale'", RadioButton.class);
    target.rootTouch = Utils.findRequiredViewAsType(source, R.id.rootTouch, "field 'rootTouch'", ChildClickableLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run its queued
    // re-enable, so a fast double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // tips has no listener; lookup order only decides which missing view is reported first.
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    // Only the click handler is wanted for the three root views, so findRequiredView is used
    // without a cast and the description names just the method.
    view = Utils.findRequiredView(source, R.id.cf_base_info_select_xy_root, "method 'onClick'");
    xyRootView = view;
    // Submit and all three root views share onClick, so the activity must branch on the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cf_base_info_select_xt_root, "method 'onClick'");
    xtRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cf_base_info_select_xz_root, "method 'onClick'");
    xzRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Detaches the activity from this binding. It drops the target reference, nulls every view field
   * in the activity, then removes each listener the constructor installed and forgets its view.
   */
  @Override
  public void unbind() {
    NormalCFBaseInfosActivity target = this.target;
    // A second call throws, since the first already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work, so a repeated call fails at the check above even if the
    // nulling below stops partway.
    this.target = null;

    // Once these are null, any later use of these fields in the activity meets null instead of a
    // detached view.
    target.cfBaseInfoSelectName = null;
    target.cfBaseInfoSelectAge = null;
    target.cfBaseInfoSelectGrow = null;
    target.cfBaseInfoSelectTZ = null;
    target.cfBaseInfoSelectXL = null;
    target.cfBaseInfoSelectXY = null;
    target.cfBaseInfoSelectXT = null;
    target.cfBaseInfoSelectXZ = null;
    target.cfBaseInfoSelectJb1 = null;
    target.cfBaseInfoSelectJb2 = null;
    target.cfBaseInfoSelectJb3 = null;
    target.cfBaseInfoSelectJb4 = null;
    target.cfBaseInfoSelectJb5 = null;
    target.cfBaseInfoSelectJb6 = null;
    target.cfBaseInfoSelectJb7 = null;
    target.cfBaseInfoSelectJb8 = null;
    target.cfBaseInfoSelectJb9 = null;
    target.cfBaseInfoSelectJb10 = null;
    target.cfBaseInfoSelectJb11 = null;
    target.cfBaseInfoSelectSex = null;
    target.sexMale = null;
    target.sexFemale = null;
    target.rootTouch = null;
    target.submit = null;
    target.tips = null;

    ((CompoundButton) checkBoxJb1).setOnCheckedChangeListener(null);
    // The listener must be removed first. Once this field is null, nothing here still points at
    // the view, and the old listener, which holds the activity, would stay attached to it.
    checkBoxJb1 = null;
    ((CompoundButton) checkBoxJb2).setOnCheckedChangeListener(null);
    checkBoxJb2 = null;
    ((CompoundButton) checkBoxJb3).setOnCheckedChangeListener(null);
    checkBoxJb3 = null;
    ((CompoundButton) checkBoxJb4).setOnCheckedChangeListener(null);
    checkBoxJb4 = null;
    ((CompoundButton) checkBoxJb5).setOnCheckedChangeListener(null);
    checkBoxJb5 = null;
    ((CompoundButton) checkBoxJb6).setOnCheckedChangeListener(null);
    checkBoxJb6 = null;
    ((CompoundButton) checkBoxJb7).setOnCheckedChangeListener(null);
    checkBoxJb7 = null;
    ((CompoundButton) checkBoxJb8).setOnCheckedChangeListener(null);
    checkBoxJb8 = null;
    ((CompoundButton) checkBoxJb9).setOnCheckedChangeListener(null);
    checkBoxJb9 = null;
    ((CompoundButton) checkBoxJb10).setOnCheckedChangeListener(null);
    checkBoxJb10 = null;
    ((CompoundButton) checkBoxJb11).setOnCheckedChangeListener(null);
    checkBoxJb11 = null;

    // Same order for the click views: detach the listener, then drop the only reference this
    // object holds.
    submitView.setOnClickListener(null);
    submitView = null;
    xyRootView.setOnClickListener(null);
    xyRootView = null;
    xtRootView.setOnClickListener(null);
    xtRootView = null;
    xzRootView.setOnClickListener(null);
    xzRootView = null;
  }
}
