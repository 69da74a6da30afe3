/*
 * Binds RuleActivity's single text view by id and clears it in unbind, which throws if it is
 * called a second time.
 */
package com.soltebex.sports_medicine.registery.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.sports_medicine.R;

public class RuleActivity_ViewBinding implements Unbinder {
  private RuleActivity target;

  public RuleActivity_ViewBinding(RuleActivity target, View source) {
    this.target = target;

    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
  }

  @Override
  public void unbind() {
    RuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRule = null;
  }
}
