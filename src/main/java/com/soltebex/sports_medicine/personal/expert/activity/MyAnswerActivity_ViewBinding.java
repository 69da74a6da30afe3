/*
 * Binds MyAnswerActivity's segmented tab bar and view pager by id and type, and clears both fields
 * again in unbind. A missing or wrong-typed view throws while binding.
 */
package com.soltebex.sports_medicine.personal.expert.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.soltebex.sports_medicine.R;

public class MyAnswerActivity_ViewBinding implements Unbinder {
  private MyAnswerActivity target;

  public MyAnswerActivity_ViewBinding(MyAnswerActivity target, View source) {
    this.target = target;

    target.stl = Utils.findRequiredViewAsType(source, R.id.stl, "field 'stl'", SegmentTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyAnswerActivity target = this.target;
    // A second unbind throws here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stl = null;
    target.vp = null;
  }
}
