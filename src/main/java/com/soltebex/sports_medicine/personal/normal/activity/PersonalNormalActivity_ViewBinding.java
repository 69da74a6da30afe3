/*
 * Binds the three setting rows to the activity's fields and sends clicks on any of them to
 * onViewClicked, which tells them apart by view id. unbind clears the fields and detaches each
 * listener.
 */
package com.soltebex.sports_medicine.personal.normal.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;
import com.soltebex.txutils_ui.setting.SettingItemView;

public class PersonalNormalActivity_ViewBinding implements Unbinder {
  private PersonalNormalActivity target;

  /**
   * view2131297049, view2131297037 and view2131297075 each keep one row so that unbind can remove
   * its click listener.
   */
  private View view2131297049;

  private View view2131297037;

  private View view2131297075;

  public PersonalNormalActivity_ViewBinding(final PersonalNormalActivity target, View source) {
    this.target = target;

    View view;
    // Each row is looked up once, then used both as the field, after a checked cast to
    // SettingItemView, and as the click target. A missing view or a wrong type throws here.
    view = Utils.findRequiredView(source, R.id.siv_gender, "field 'sivGender' and method 'onViewClicked'");
    target.sivGender = Utils.castView(view, R.id.siv_gender, "field 'sivGender'", SettingItemView.class);
    view2131297049 = view;
    // The debounced listener ignores taps that arrive before the main thread re-enables it, so a
    // quick double tap on the age row normally opens ModifyAgeActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.siv_age, "field 'sivAge' and method 'onViewClicked'");
    target.sivAge = Utils.castView(view, R.id.siv_age, "field 'sivAge'", SettingItemView.class);
    view2131297037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.siv_sign, "field 'sivSign' and method 'onViewClicked'");
    target.sivSign = Utils.castView(view, R.id.siv_sign, "field 'sivSign'", SettingItemView.class);
    view2131297075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalNormalActivity target = this.target;
    // Calling unbind twice throws IllegalStateException, because the first call sets target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sivGender = null;
    target.sivAge = null;
    target.sivSign = null;

    // Detaches each row's listener before dropping its reference, so later taps cannot reach the
    // activity.
    view2131297049.setOnClickListener(null);
    view2131297049 = null;
    view2131297037.setOnClickListener(null);
    view2131297037 = null;
    view2131297075.setOnClickListener(null);
    view2131297075 = null;
  }
}
